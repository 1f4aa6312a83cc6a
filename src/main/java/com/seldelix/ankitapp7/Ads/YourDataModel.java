/*
 * Holds one person as returned by ApiService.getData; the three fields are read through getters
 * only and stay null when their key is absent.
 */
package com.seldelix.ankitapp7.Ads;

/**
 * One person of the chat list: a picture, a video and the text "name-city".
 */
public class YourDataModel {

    private String img;
    private String video;
    private String text;

    public String getImg() {
        return img;
    }

    public String getVideo() {
        return video;
    }

    public String getText() {
        return text;
    }
}
