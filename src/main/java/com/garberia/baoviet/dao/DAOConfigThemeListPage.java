/*
 * Pairs light and dark list-page styles; DAOConfigTheme.getList_pageItem returns one of them
 * according to its flag.
 */
package com.garberia.baoviet.dao;

public class DAOConfigThemeListPage {
    DAOConfigThemeListPageItem light=new DAOConfigThemeListPageItem();
    DAOConfigThemeListPageItem dark=new DAOConfigThemeListPageItem();

    public DAOConfigThemeListPageItem getLight(){
        return this.light;
    }
    public DAOConfigThemeListPageItem getDark(){
        return this.dark;
    }

}
