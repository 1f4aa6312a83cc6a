/*
 * Lists chat rooms by name in a RecyclerView. On a row tap it first runs the caller's onclick
 * callback and then starts chatlist from the adapter's context. The room that was tapped is not
 * passed along, so every row leads to the same list.
 */
package com.seldelix.ankitapp7.Videocallandchat;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.ankitapp7.Ads.onclick;
import com.seldelix.ankitapp7.R;
import com.seldelix.ankitapp7.chatlist;

import java.util.ArrayList;

/**
 * A row per chat room. A tap tells the listener and opens the chat list.
 */
public class ChatRoomAdapter extends RecyclerView.Adapter<ChatRoomAdapter.ViewHolder> {

    ArrayList<ChatRoomModel> chatroom;
    Context context;
    onclick onclick;

    /**
     * The context is used to start chatlist, so it must be one that can start activities; a
     * context that is not an activity needs FLAG_ACTIVITY_NEW_TASK for that.
     */
    public ChatRoomAdapter(ArrayList<ChatRoomModel> chatroom, Context context, onclick onclick) {
        this.chatroom = chatroom;
        this.context = context;
        this.onclick = onclick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat_room, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.name.setText(chatroom.get(position).getName());
        holder.itemView.setOnClickListener(view -> {
            // The callback runs before the new screen starts, so whatever it triggers begins
            // first.
            onclick.btnclick();
            context.startActivity(new Intent(context, chatlist.class));
        });
    }

    @Override
    public int getItemCount() {
        return chatroom.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.roomname);
        }
    }
}
