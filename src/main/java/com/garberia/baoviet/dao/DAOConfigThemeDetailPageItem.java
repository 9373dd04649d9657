/*
 * Style for the detail page: background and foreground hex colors plus a text style each for
 * title, content, source, and bold, normal and italic content.
 */
package com.garberia.baoviet.dao;

public class DAOConfigThemeDetailPageItem {
    String background="#ffffff";
    String foreground="#ebebf4";

    /**
     * Each text style is its own DAOConfigThemeItem with the same defaults; there are no setters
     * here, so values change only through the package-private fields.
     */
    DAOConfigThemeItem title=new DAOConfigThemeItem();

    DAOConfigThemeItem content=new DAOConfigThemeItem();

    DAOConfigThemeItem source=new DAOConfigThemeItem();

    DAOConfigThemeItem content_bold=new DAOConfigThemeItem();
    DAOConfigThemeItem content_normal=new DAOConfigThemeItem();
    DAOConfigThemeItem content_italic=new DAOConfigThemeItem();

    public String getBackground(){return background;}
    public String getForeground(){return foreground;}
    public DAOConfigThemeItem getTitle(){return title;}
    public DAOConfigThemeItem getContent(){return content;}
    public DAOConfigThemeItem getSource(){return source;}
    public DAOConfigThemeItem getContent_bold(){return content_bold;}
    public DAOConfigThemeItem getContent_normal(){return content_normal;}
    public DAOConfigThemeItem getContent_italic(){return content_italic;}
}
