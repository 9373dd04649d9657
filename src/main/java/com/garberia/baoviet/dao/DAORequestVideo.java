/*
 * Mutable holder that video loading fills field by field. The url, method, header, header_response
 * and content accessors forward to the embedded request object, the other fields are kept here,
 * and page starts at 1.
 */
package com.garberia.baoviet.dao;

/**
 * Request state for the video scripts: the same request part as DAORequestBao, with the loader
 * function, the category code and an int page.
 */
public class DAORequestVideo {
    /**
     * ObjRequestDAO is an inner class, so a throwaway DAORequestBao is made only to own it; each
     * DAORequestVideo gets its own request object.
     */
    DAORequestBao.ObjRequestDAO request = new DAORequestBao().new ObjRequestDAO();
    String network_type = "";
    String function = "";
    String code = "";
    String temp_data = "";
    int page = 1;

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

    public void setRequest_header(String request_header) {
        request.setHeader(request_header);
    }

    public void setRequest_header_response(String request_header_response) {
        request.setHeader_response(request_header_response);
    }

    public String getRequest_content() {
        return request.getContent();
    }

    public void setRequest_content(String request_content) {
        request.setContent(request_content);
    }

    public void setNetwork_type(String network_type) {
        this.network_type = network_type;
    }

    public String getFunction() {
        return function;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setTemp_data(String temp_data) {
        this.temp_data = temp_data;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
