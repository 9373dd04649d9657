/*
 * One video tab: name, code, status, list and detail function names, icon and color, all read-only
 * strings defaulting to "".
 */
package com.garberia.baoviet.dao;

public class DAOResponseDataVideoChild {
    String name_tab="";
    String code="";
    /**
     * Status is a string with no parsing here, so comparisons against it are text comparisons.
     */
    String status="";
    String function_list="";
    String function_detail="";
    String icon="";
    String color="";
    public DAOResponseDataVideoChild(){

    }

    public String getName_tab() {
        return name_tab;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public String getFunction_list() {
        return function_list;
    }

    public String getFunction_detail() {
        return function_detail;
    }

    public String getIcon() {
        return icon;
    }

    public String getColor(){
        return color;
    }
}
