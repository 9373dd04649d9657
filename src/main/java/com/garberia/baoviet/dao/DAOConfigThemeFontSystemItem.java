/*
 * System font style with read-only accessors for family, size, text color, background and
 * foreground.
 */
package com.garberia.baoviet.dao;

public class DAOConfigThemeFontSystemItem {
    String font_family="Roboto-Regular";
    /**
     * Size is kept as a string, so callers must parse it before any numeric use.
     */
    String font_size="15";
    String color="#ffffff";
    String background="#ffffff";
    String foreground="#ebebf4";

    public String getFont_family() {
        return font_family;
    }

    public String getFont_size() {
        return font_size;
    }

    public String getColor() {
        return color;
    }

    public String getBackground(){return background;}
    public String getForeground(){return foreground;}
}
