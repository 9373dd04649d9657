/*
 * Holds the loaded news categories and video categories. Both lists start empty, and the getters
 * hand out the live lists, not copies.
 */
package com.garberia.baoviet.dao;

import java.util.ArrayList;

/**
 * The data source: news categories and the video categories.
 */
public class DAOResponseData {
    ArrayList<DAOResponseDataCategory> category = new ArrayList<>();
    ArrayList<DAOResponseDataVideo> category_video = new ArrayList<>();

    public ArrayList<DAOResponseDataCategory> getCategory() {
        return category;
    }

    public ArrayList<DAOResponseDataVideo> getCategory_video() {
        return category_video;
    }
}
