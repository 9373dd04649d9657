/*
 * Video item: id, title, image, description, update time, view count, detail function and path.
 * Only id, path and function_detail have setters; the rest stay "" unless package code writes the
 * fields.
 */
package com.garberia.baoviet.dao;

public class DAOVideo {
    String vod_id="";
    String vod_title="";
    String vod_image="";
    String vod_desc="";
    String vod_update="";
    /**
     * View count and update time are strings, so numeric sorting needs a parse; as text, "900"
     * sorts after "1200".
     */
    String vod_view="";
    String function_detail="";
    String path="";
    public void setFunction_detail(String functionDetail){
        this.function_detail=functionDetail;
    }
    public DAOVideo(){

    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVod_id(String vod_id) {
        this.vod_id = vod_id;
    }

    public String getVod_id() {
        return vod_id;
    }

    public String getVod_title() {
        return vod_title;
    }

    public String getVod_image() {
        return vod_image;
    }

    public String getVod_desc() {
        return vod_desc;
    }

    public String getVod_update() {
        return vod_update;
    }

    public String getVod_view() {
        return vod_view;
    }

    public String getFunction_detail() {
        return function_detail;
    }
}
