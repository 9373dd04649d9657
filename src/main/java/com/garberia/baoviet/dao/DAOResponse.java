/*
 * Top-level configuration response: script and data-source versions with their URLs, fan page ids,
 * a status number, video settings and the theme.
 */
package com.garberia.baoviet.dao;

public class DAOResponse {
    int js_version=0;
    String js_web_url="";
    int data_source_version=0;
    String data_source_src="";
    String fanpage="";
    String fanpage_fb_id="";
    int rev_status=0;

    /**
     * Both nested objects are created here, so their getters return non-null objects unless
     * package code replaces the fields.
     */
    DAOResponseConfigVideo config_video=new DAOResponseConfigVideo();
    DAOConfigTheme theme=new DAOConfigTheme();

    public int getRev_status() {
        return rev_status;
    }

    public int getJs_version(){
        return js_version;
    }
    public String getJs_web_url(){
        return js_web_url;
    }
    public int getData_source_version(){
        return data_source_version;
    }
    public String getData_source_src(){
        return data_source_src;
    }
    public DAOConfigTheme getTheme(){
        return theme;
    }
    public DAOResponseConfigVideo getConfig_video(){
        return config_video;
    }
    public String getFanpage(){
        return fanpage;
    }
    public String getFanpage_fb_id(){return fanpage_fb_id;}
}
