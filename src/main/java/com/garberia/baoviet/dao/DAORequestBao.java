/*
 * Describes one request to a news source: an ObjRequestDAO holding URL, method, headers and body,
 * plus string parameters such as topic, news id, page and last time. The request_* accessors
 * forward to that inner object, so they always act on whichever ObjRequestDAO is currently set.
 */
package com.garberia.baoviet.dao;

public class DAORequestBao {
    /**
     * Created eagerly so the forwarding accessors work on a fresh instance; every field in it
     * starts as "".
     */
    ObjRequestDAO request = new ObjRequestDAO();

    String network_type = "";
    String url_source_api = "";
    String code_child = "";
    String code_source_api = "";
    String temp_data = "";
    String topic_id = "";
    String news_id = "";
    /**
     * Page and time_last are strings; callers must convert them before any arithmetic.
     */
    String page = "";
    String topic_id_end = "";
    String time_last="";

    public ObjRequestDAO getRequest() {
        return request;
    }

    /**
     * Replaces the object the request_* accessors forward to; values set earlier are not carried
     * over, and passing null makes those accessors throw NullPointerException.
     */
    public void setRequest(ObjRequestDAO request) {
        this.request = request;
    }

    /**
     * Reads from the current request object; after setRequest_url("a") followed by
     * setRequest(other), this returns other's URL, not "a".
     */
    public String getRequest_url() {
        return request.getUrl();
    }

    public void setRequest_url(String request_url) {
        request.setUrl(request_url);
    }

    public String getRequest_method() {
        return request.getMethod();
    }

    public void setRequest_method(String request_method) {
        request.setMethod(request_method);
    }

    public String getRequest_header() {
        return request.getHeader();
    }

    public void setRequest_header(String request_header) {
        request.setHeader(request_header);
    }

    public String getRequest_header_response() {
        return request.getHeader_response();
    }

    /**
     * Sets header_response, a field separate from header; writing one leaves the other unchanged.
     */
    public void setRequest_header_response(String request_header_response) {
        request.setHeader_response(request_header_response);
    }

    public String getRequest_content() {
        return request.getContent();
    }

    public void setRequest_content(String request_content) {
        request.setContent(request_content);
    }

    public String getNetwork_type() {
        return network_type;
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getUrl_source_api() {
        return url_source_api;
    }

    public void setUrl_source_api(String url_source_api) {
        this.url_source_api = url_source_api;
    }

    public String getCode_child() {
        return code_child;
    }

    public void setCode_child(String code_child) {
        this.code_child = code_child;
    }

    public String getCode_source_api() {
        return code_source_api;
    }

    public void setCode_source_api(String code_source_api) {
        this.code_source_api = code_source_api;
    }

    public String getTemp_data() {
        return temp_data;
    }

    public void setTemp_data(String temp_data) {
        this.temp_data = temp_data;
    }

    public String getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public String getNews_id() {
        return news_id;
    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getTopic_id_end() {
        return topic_id_end;
    }

    public void setTopic_id_end(String topic_id_end) {
        this.topic_id_end = topic_id_end;
    }

    public String getTime_last(){return this.time_last;}
    public void setTime_last(String t){this.time_last=t;}

    /**
     * Inner (non-static) class with package-private access: an instance belongs to one enclosing
     * DAORequestBao and can be created outside it only as bao.new ObjRequestDAO() from within the
     * package.
     */
    class ObjRequestDAO {
        /**
         * All five values default to "", never null, until a setter stores something else.
         */
        String url = "";
        String method = "";
        String header = "";
        String header_response = "";
        String content = "";

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getMethod() {
            return method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        public String getHeader() {
            return header;
        }

        public void setHeader(String header) {
            this.header = header;
        }

        public String getHeader_response() {
            return header_response;
        }

        public void setHeader_response(String header_response) {
            this.header_response = header_response;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
