/*
 * Video category with its id, name and newspaper code plus a list of child tabs.
 */
package com.garberia.baoviet.dao;

import java.util.ArrayList;

public class DAOResponseDataVideo {
    String cat_id="";
    String name_news="";
    String code_news_paper="";
    ArrayList<DAOResponseDataVideoChild> list_child=new ArrayList<>();
    public DAOResponseDataVideo(){

    }

    public String getCat_id() {
        return cat_id;
    }

    public String getName_news() {
        return name_news;
    }

    public String getCode_news_paper() {
        return code_news_paper;
    }

    /**
     * Returns the stored list itself, empty by default, so additions by callers persist.
     */
    public ArrayList<DAOResponseDataVideoChild> getList_child() {
        return list_child;
    }
}
