/*
 * Style for the list page: background and foreground colors plus separate text styles for title,
 * content and source.
 */
package com.garberia.baoviet.dao;

public class DAOConfigThemeListPageItem {
    String background="#FFFFFF";
    String foreground="#FFFFFF";

    /**
     * Each element gets its own instance, so writing to one style leaves the others unchanged.
     */
    DAOConfigThemeItem title=new DAOConfigThemeItem();

    DAOConfigThemeItem content=new DAOConfigThemeItem();

    DAOConfigThemeItem source=new DAOConfigThemeItem();

    public String getBackground(){return background;}
    public String getForeground(){return foreground;}
    public DAOConfigThemeItem getTitle(){return title;}
    public DAOConfigThemeItem getContent(){return content;}
    public DAOConfigThemeItem getSource(){return source;}
}
