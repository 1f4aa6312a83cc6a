/*
 * Opens ChatRoomActivity and checks that its list adapter reports 20 rooms, that the first
 * laid-out row is a TextView reading "Chat Room 1", that tapping it starts chatlist, and that back
 * leaves the room list running.
 */
package com.seldelix.ankitapp7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

public class ChatRoomTest extends AppTestBase {

    @Test
    public void listsTwentyRoomsAndATapOpensTheChatList() {
        ChatRoomActivity rooms = open(ChatRoomActivity.class);
        RecyclerView list = rooms.findViewById(R.id.rec_list);
        assertEquals(20, list.getAdapter().getItemCount());
        TextView first = (TextView) list.getChildAt(0);
        assertEquals("Chat Room 1", first.getText().toString());

        first.performClick();
        assertOpens(chatlist.class);
        rooms.onBackPressed();
        assertFalse(rooms.isFinishing());
    }
}
