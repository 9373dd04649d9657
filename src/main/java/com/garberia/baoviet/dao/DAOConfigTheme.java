/*
 * Holds theme settings: a flag choosing light or dark, and font, list-page and detail-page styles
 * that each keep both variants.
 */
package com.garberia.baoviet.dao;

public class DAOConfigTheme {
    boolean LightOrDark=true;
    DAOConfigThemeFontSystem font_system=new DAOConfigThemeFontSystem();
    DAOConfigThemeListPage list_page=new DAOConfigThemeListPage();
    DAOConfigThemeDetailPage detail_page=new DAOConfigThemeDetailPage();

    public boolean isLightOrDark() {
        return LightOrDark;
    }
    public void setLightOrDark(boolean lightOrDark){
        this.LightOrDark=lightOrDark;
    }

    public DAOConfigThemeFontSystem getFont_system() {
        return font_system;
    }

    /**
     * True gives the light item and false the dark one; font_system, by contrast, is returned
     * whole and not chosen by the flag.
     */
    public DAOConfigThemeListPageItem getList_pageItem() {
        return this.LightOrDark?list_page.getLight():list_page.getDark();
    }
    public DAOConfigThemeDetailPageItem getDetail_pageItem() {
        return this.LightOrDark?detail_page.getLight():detail_page.getDark();
    }
}
