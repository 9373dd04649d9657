/*
 * Text style of one element, shared by list and detail page items; every value, including sizes
 * and spacing, is a string with a default.
 */
package com.garberia.baoviet.dao;

public class DAOConfigThemeItem {
    String font_family="Roboto-Regular";
    String font_style="normal";
    String font_weight="normal";
    /**
     * Numeric-looking values such as size, line height, letter spacing and box space stay strings;
     * "0.4" needs a decimal parse, so an integer parse of it fails.
     */
    String font_size="16";
    String color="#000000";
    String text_align="left";
    String line_height="22";
    String white_space="normal";
    String letter_spacing="0.4";
    String box_space="15";

    public String getFont_family() {
        return font_family;
    }

    public String getFont_style() {
        return font_style;
    }

    public String getFont_weight(){return font_weight;}
    public String getFont_size() {
        return font_size;
    }

    public String getColor() {
        return color;
    }

    public String getText_align(){return text_align;}
    public String getLine_height(){return line_height;}
    public String getWhite_space() {
        return white_space;
    }

    public String getLetter_spacing() {
        return letter_spacing;
    }
    public String getBox_space() {
        return box_space;
    }

}
