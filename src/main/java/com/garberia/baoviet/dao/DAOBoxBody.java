/*
 * Holds a body box's type and content, both empty strings until filled; FragmentImage uses content
 * as the image URL.
 */
package com.garberia.baoviet.dao;

/**
 * One box of an article body: type "text" holds the text, type "image" an image URL.
 */
public class DAOBoxBody {
    String type = "";
    String content = "";

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }
}
