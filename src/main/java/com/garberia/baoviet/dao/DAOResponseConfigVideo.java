/*
 * Video settings as two lists, links and integer itag values; the getters return the live lists,
 * so changes made through them stick.
 */
package com.garberia.baoviet.dao;

import java.util.ArrayList;

public class DAOResponseConfigVideo {
    ArrayList<String> list_link=new ArrayList<>();
    ArrayList<Integer> itag_play=new ArrayList<>();
    public ArrayList<Integer> getItag_play(){
        return this.itag_play;
    }
    public ArrayList<String> getList_link(){
        return this.list_link;
    }
}
