/*
 * Holds a tab's name, code, colour and sources. The colour starts as a hex string because the list
 * fragment passes it to Color.parseColor, and that fragment reads only the first source.
 */
package com.garberia.baoviet.dao;

import java.util.ArrayList;

/**
 * One tab of a category, with the sources its news come from.
 */
public class DAOResponseDataCategoryChild {
    String name = "";
    String code = "";
    String color = "#000000";
    ArrayList<DAOResponseDataCategorySourceApi> source_api = new ArrayList<>();

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getColor() {
        return color;
    }

    public ArrayList<DAOResponseDataCategorySourceApi> getSource_api() {
        return source_api;
    }
}
