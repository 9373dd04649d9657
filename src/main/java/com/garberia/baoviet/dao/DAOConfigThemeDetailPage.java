/*
 * Pairs a light and a dark detail-page style; DAOConfigTheme picks one by its flag. Both start
 * with identical defaults.
 */
package com.garberia.baoviet.dao;

public class DAOConfigThemeDetailPage {
    DAOConfigThemeDetailPageItem light=new DAOConfigThemeDetailPageItem();
    DAOConfigThemeDetailPageItem dark=new DAOConfigThemeDetailPageItem();

    public DAOConfigThemeDetailPageItem getLight(){
        return this.light;
    }
    public DAOConfigThemeDetailPageItem getDark(){
        return this.dark;
    }

}
