/*
 * Child entry of a group, holding id, name, newspaper code and icon as strings that default to ""
 * and have no setters.
 */
package com.garberia.baoviet.dao;

public class DAOResponseDataGroupChild {
    String id="";
    String name="";
    String code_news_paper="";
    String icon="";

    public DAOResponseDataGroupChild(){

    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode_news_paper() {
        return code_news_paper;
    }

    public String getIcon() {
        return icon;
    }
}
