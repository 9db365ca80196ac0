package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Spinner adapter whose first item is a prompt ("Select ..."): it is shown grey and cannot be
 * picked from the drop-down.
 */
public class SpinnerArrayAdapter extends ArrayAdapter<String> {

    public SpinnerArrayAdapter(Context context, int resource, String[] objects) {
        super(context, resource, objects);
    }

    /**
     * Position 0 holds the prompt, so it can never be chosen from the drop-down.
     */
    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);
        // The check guards layouts whose drop-down row is not a TextView; those rows keep their
        // own colours.
        if (view instanceof TextView) {
            ((TextView) view).setTextColor(position == 0 ? Color.GRAY : Color.BLACK);
        }
        return view;
    }
}
