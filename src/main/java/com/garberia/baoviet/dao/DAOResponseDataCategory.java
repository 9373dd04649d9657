/*
 * Holds one category's fields, all starting as empty strings, and its child tabs. code_news_paper
 * is the key the side menus pass on and the one favourites are matched against.
 */
package com.garberia.baoviet.dao;

import java.util.ArrayList;

/**
 * One news category (a paper) with its tabs.
 */
public class DAOResponseDataCategory {
    String cat_id = "";
    String name = "";
    String icon = "";
    String code_news_paper = "";
    ArrayList<DAOResponseDataCategoryChild> child = new ArrayList<>();

    public String getCat_id() {
        return cat_id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCode_news_paper() {
        return code_news_paper;
    }

    public ArrayList<DAOResponseDataCategoryChild> getChild() {
        return child;
    }
}
