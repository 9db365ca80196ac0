/*
 * Shows the messages of a complaint conversation as cards, one per ComplainConversationInfo. add
 * appends a message and addAll replaces the list; both skip null and then refresh the view.
 * getView writes the query text and creation time, then styles the card by IsRequest. Requests are
 * left-aligned on the txt_hint color, and other messages are right-aligned on white.
 */
package com.obvoria.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.obvoria.R;
import com.obvoria.databinding.ListItemComplainConversationBinding;
import com.obvoria.gson.resp.ComplainConversationInfo;

import java.util.ArrayList;

public class ComplainConverationAdapter extends BaseAdapter{

    private final LayoutInflater inflater;
    public ArrayList<ComplainConversationInfo> conversations = new ArrayList<>();
    public Activity activity;

    public ComplainConverationAdapter(Activity activity) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
    }

    public void add(ComplainConversationInfo object) {
        if (object == null) {
            return;
        }
        try {
            conversations.add(object);
        } catch (Exception e)  {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<ComplainConversationInfo> objectsArray) {
        if (objectsArray == null) {
            return;
        }
        try {
            // Clearing before adding makes this a full replace, so passing the whole thread each
            // time does not duplicate messages.
            conversations.clear();
            conversations.addAll(objectsArray);
        } catch (Exception e)  {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return conversations.size();
    }

    @Override
    public ComplainConversationInfo getItem(int position) {
        return conversations.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in conversations, not anything from the message itself.
        return position;
    }

    public static class ViewHolder {
        public ListItemComplainConversationBinding binding;
        public ViewHolder(ListItemComplainConversationBinding binding){
            this.binding = binding;
        }
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            ListItemComplainConversationBinding listItemComplainConversationBinding = ListItemComplainConversationBinding.inflate(inflater, parent, false);
            View view = listItemComplainConversationBinding.getRoot();
            holder = new ViewHolder(listItemComplainConversationBinding);
            view.setTag(holder);
            convertView = view;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        try {
            // Concatenating with "" turns the value into a string for setText.
            holder.binding.tvQuery.setText(""+conversations.get(position).Query);
            holder.binding.tvDateTime.setText(""+conversations.get(position).Createddatetime);
            // Both branches set gravity and background, so a recycled row never keeps the
            // alignment or color of the message it showed before.
            if(conversations.get(position).IsRequest){
                holder.binding.tvQuery.setGravity(Gravity.LEFT);
                holder.binding.tvDateTime.setGravity(Gravity.LEFT);
                holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.txt_hint));
            }
            else {
                holder.binding.tvQuery.setGravity(Gravity.RIGHT);
                holder.binding.tvDateTime.setGravity(Gravity.RIGHT);
                holder.binding.cardView.setCardBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

}
