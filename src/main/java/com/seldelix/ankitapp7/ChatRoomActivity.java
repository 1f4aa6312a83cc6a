package com.seldelix.ankitapp7;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.ankitapp7.Ads.applovin;
import com.seldelix.ankitapp7.Ads.bannerad;
import com.seldelix.ankitapp7.Ads.onclick;
import com.seldelix.ankitapp7.Videocallandchat.ChatRoomAdapter;
import com.seldelix.ankitapp7.Videocallandchat.ChatRoomModel;

import java.util.ArrayList;

public class ChatRoomActivity extends AppCompatActivity {
    private RecyclerView recView;

    Boolean adSwitch = false;

    FrameLayout nativeframlaout;
    FrameLayout nativeframlaout2;
    FrameLayout bannerframlayout;
    applovin applovinads;
    protected final static String TAG = ChatRoomActivity.class.getSimpleName();
    ChatRoomAdapter chatRoomAdapter;
    ArrayList<ChatRoomModel> chatroom = new ArrayList<>();


    @Override
    public void onBackPressed()
    {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_chat_room);

        new bannerad(ChatRoomActivity.this)
                .Native_Ad(findViewById(R.id.nativead),findViewById(R.id.my_template));

        new bannerad(ChatRoomActivity.this)
                .Banner_Ad(findViewById(R.id.nativead2));
        recView=findViewById(R.id.rec_list);

        chatroom.add(new ChatRoomModel(0,"Chat Room 1",1));
        chatroom.add(new ChatRoomModel(0,"Chat Room 2",2));
        chatroom.add(new ChatRoomModel(0,"Chat Room 3",3));
        chatroom.add(new ChatRoomModel(0,"Chat Room 4",4));
        chatroom.add(new ChatRoomModel(0,"Chat Room 5",5));
        chatroom.add(new ChatRoomModel(0,"Chat Room 6",6));
        chatroom.add(new ChatRoomModel(0,"Chat Room 7",7));
        chatroom.add(new ChatRoomModel(0,"Chat Room 8",8));
        chatroom.add(new ChatRoomModel(0,"Chat Room 9",9));
        chatroom.add(new ChatRoomModel(0,"Chat Room 10",10));
        chatroom.add(new ChatRoomModel(0,"Chat Room 11",1));
        chatroom.add(new ChatRoomModel(0,"Chat Room 12",2));
        chatroom.add(new ChatRoomModel(0,"Chat Room 13",3));
        chatroom.add(new ChatRoomModel(0,"Chat Room 14",4));
        chatroom.add(new ChatRoomModel(0,"Chat Room 15",5));
        chatroom.add(new ChatRoomModel(0,"Chat Room 16",6));
        chatroom.add(new ChatRoomModel(0,"Chat Room 17",7));
        chatroom.add(new ChatRoomModel(0,"Chat Room 18",8));
        chatroom.add(new ChatRoomModel(0,"Chat Room 19",9));
        chatroom.add(new ChatRoomModel(0,"Chat Room 20",10));
        chatRoomAdapter=new ChatRoomAdapter(chatroom, this, new onclick() {
            @Override
            public void btnclick() {

            }});
        recView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        recView.setItemAnimator(new DefaultItemAnimator());
        recView.setAdapter(chatRoomAdapter);
        recView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

    }
}
