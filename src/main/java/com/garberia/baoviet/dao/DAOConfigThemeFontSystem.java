/*
 * Keeps a light and a dark system-font style; DAOConfigTheme returns this container whole, so
 * callers choose the variant themselves.
 */
package com.garberia.baoviet.dao;

public class DAOConfigThemeFontSystem {
    DAOConfigThemeFontSystemItem light=new DAOConfigThemeFontSystemItem();
    DAOConfigThemeFontSystemItem dark=new DAOConfigThemeFontSystemItem();

    public DAOConfigThemeFontSystemItem getLight(){
        return this.light;
    }
    public DAOConfigThemeFontSystemItem getDark(){
        return this.dark;
    }
}
