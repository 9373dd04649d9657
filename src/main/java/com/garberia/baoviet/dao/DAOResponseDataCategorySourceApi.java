/*
 * A news source category entry with id, name, code, icon, priority, URL and list and detail
 * function names, all strings that default to "".
 */
package com.garberia.baoviet.dao;

import java.io.Serializable;

public class DAOResponseDataCategorySourceApi implements Serializable {
    String source_id="";
    String name="";
    String code="";
    String icon="";
    /**
     * Priority is a string, so sorting by it compares text: "10" comes before "9" unless it is
     * parsed first.
     */
    String priority="";
    String url="";
    String function_list="";
    String function_details="";

    public DAOResponseDataCategorySourceApi(){

    }

    public String getSource_id() {
        return source_id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getIcon() {
        return icon;
    }

    public String getPriority() {
        return priority;
    }

    public String getUrl() {
        return url;
    }

    public String getFunction_list() {
        return function_list;
    }

    public String getFunction_details() {
        return function_details;
    }
}
