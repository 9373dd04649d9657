/*
 * News article record, Serializable so a whole article can be written out and read back. The full
 * constructor fills the fields given as arguments and turns on use_content and use_desc_detail;
 * the empty one leaves every field at its default. Fields such as categoryName, desc, publisherId
 * and list_img have no setter and are only readable here.
 */
package com.garberia.baoviet.dao;

import java.io.Serializable;
import java.util.ArrayList;

public class DAONew implements Serializable {
    String news_id="";
    String title="";
    String url_share="";
    String content="";
    String thumbnail="";
    /**
     * Thumbnail size starts at 0 and changes only through setThumbnailWidth and
     * setThumbnailHeight; neither constructor fills it.
     */
    int thumbnailWidth=0;
    int thumbnailHeight=0;
    String date="";
    String categoryName="";
    String parentCategoryName="";
    String publisherName="";
    String publisherIcon="";
    String publisherId="";
    /**
     * Starts empty and getList_img returns this same list object, so callers that add to it change
     * this record.
     */
    ArrayList<ListIMG> list_img=new ArrayList<>();
    String topic_id="";
    String desc="";
    boolean use_content=false;
    boolean is_parser_xml=false;
    boolean use_desc_detail=false;
    int timezone=0;
    /**
     * Flag kept apart from the thumbnail string; setThumbnail(boolean) and isThumbnail() touch
     * only this flag.
     */
    boolean isThumbnail=false;
    String functionName="";
    String color="#000000";


    /**
     * Arguments are stored as given, so a null argument replaces the "" default with null. Both
     * use flags are forced true here, which the no-argument constructor does not do.
     */
    public DAONew(String news_id,String title,String url_share,String content,String thumbnail,String date,String parentCategoryName,String publisherName,String topic_id,int time_zone,String function_name,String color_name){
            this.news_id=news_id;
            this.title=title;
            this.url_share=url_share;
            this.content=content;
            this.thumbnail=thumbnail;
            this.date=date;
            this.parentCategoryName=parentCategoryName;
            this.publisherName=publisherName;
            this.topic_id=topic_id;
            this.use_content=true;
            this.use_desc_detail=true;
            this.timezone=time_zone;
            this.functionName=function_name;
            this.color=color_name;
    }

    /**
     * Sets the boolean flag only; the thumbnail string stays as it was.
     */
    public void setThumbnail(boolean isThumbnail) {
        this.isThumbnail = isThumbnail;
    }
    public boolean isThumbnail() {
        return isThumbnail;
    }
    /**
     * Leaves all strings "", numbers 0, flags false and color "#000000".
     */
    public DAONew(){

    }

    public void setNews_id(String news_id) {
        this.news_id = news_id;
    }
    public int getTimezone(){return timezone;}
    public String getNews_id() {
        return news_id;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl_share() {
        return url_share;
    }

    public String getContent() {
        return content;
    }
    public void setContent(String c){
        this.content=c;
    }
    public String getThumbnail() {
        return thumbnail;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getParentCategoryName() {
        return parentCategoryName;
    }

    public String getPublisherName() {
        return publisherName;
    }

    public String getPublisherIcon() {
        return publisherIcon;
    }

    public String getPublisherId() {
        return publisherId;
    }

    public ArrayList<ListIMG> getList_img() {
        return list_img;
    }

    public String getTopic_id(){
        return topic_id;
    }
    public String getDesc(){return desc;}
    public boolean isUse_content() {
        return use_content;
    }

    /**
     * Stays false unless package code writes the field, since no constructor or setter here
     * changes it.
     */
    public boolean is_parser_xml() {
        return is_parser_xml;
    }

    public boolean isUse_desc_detail() {
        return use_desc_detail;
    }
    public void setFunctionName(String f){
        this.functionName=f;
    }
    public void setColor(String color){
        this.color=color;
    }
    public String getColor(){
        return color;
    }
    public String getFunctionName(){
        return functionName;
    }
    /**
     * Inner (non-static) class: each instance holds a reference to its enclosing DAONew, so it can
     * only be created through one, and serializing it also serializes that article. Height and
     * width are strings, unlike the int thumbnail size.
     */
    class ListIMG implements Serializable {
        String height="";
        String width="";
        String src="";
        /**
         * Position of the image; nothing here keeps indexes unique or in step with list order.
         */
        int index=0;
        public ListIMG(){

        }

        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getWidth() {
            return width;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
