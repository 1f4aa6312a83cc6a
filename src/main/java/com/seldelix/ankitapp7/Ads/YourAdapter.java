/*
 * Binds a list of people to grid cells. Each cell loads the person's picture with Picasso, splits
 * their text into a name and a city, and on a tap opens ConnectionVideoActivity with the picture
 * URL, the video URL and the name as extras. The list is kept by reference, so the item count
 * always follows whatever dataList holds at that moment.
 */
package com.seldelix.ankitapp7.Ads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelix.ankitapp7.ConnectionVideoActivity;
import com.seldelix.ankitapp7.R;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * The chat list's grid: one person a cell. A tap starts the video call with that person.
 */
public class YourAdapter extends RecyclerView.Adapter<YourAdapter.ViewHolder> {

    Context context;
    List<YourDataModel> dataList;
    Activity activity;

    public YourAdapter(Context context, List<YourDataModel> dataList, Activity activity) {
        this.context = context;
        this.dataList = dataList;
        this.activity = activity;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the cell's layout params
        // while leaving the attaching to RecyclerView.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        YourDataModel data = dataList.get(position);
        // Picasso loads the picture asynchronously into the ImageView.
        Picasso.with(context).load(data.getImg()).into(holder.img);
        // text is "name-city".
        String[] sp = data.getText().split("-");
        // For "Asha-Pune", sp is [Asha, Pune] and both fields are set. For "Asha" with no dash, sp
        // has length 1 and the city is empty. For "A-B-C", sp has length 3, so the city is also
        // empty.
        holder.name.setText(sp[0]);
        holder.city.setText(sp.length == 2 ? sp[1] : "");
        // The listener captures this bind's data and sp, and each bind replaces it, so a recycled
        // cell opens the person it now shows.
        holder.itemView.setOnClickListener(view -> {
            // The call screen is started from activity rather than context.
            Intent intent = new Intent(activity, ConnectionVideoActivity.class);
            intent.putExtra("img", data.getImg());
            intent.putExtra("video", data.getVideo());
            intent.putExtra("name", sp[0]);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name, city;

        ViewHolder(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.personimg);
            name = itemView.findViewById(R.id.personname);
            city = itemView.findViewById(R.id.personcity);
        }
    }
}
