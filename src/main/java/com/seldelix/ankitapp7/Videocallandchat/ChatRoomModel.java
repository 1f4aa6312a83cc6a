/*
 * Holds one chat room's image resource, name and id; of these, ChatRoomAdapter reads only the
 * name.
 */
package com.seldelix.ankitapp7.Videocallandchat;

public class ChatRoomModel {

    int image;
    String name;
    int id;

    public ChatRoomModel(int image, String name, int id) {
        this.image = image;
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }
}
