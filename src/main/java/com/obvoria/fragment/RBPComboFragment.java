/*
 * Presents the combo BPRechInfo plans passed under listComboInfo and returns the chosen plan's
 * amount to the host activity. newInstance saves the list as a Serializable argument, onCreateView
 * restores it, and initView then loads it into a BrowsePlanNewAdapter. A row tap returns RESULT_OK
 * with the row's rs value as the string extra amount and finishes the activity.
 */
package com.obvoria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvoria.R;
import com.obvoria.adapter.BrowsePlanNewAdapter;
import com.obvoria.gson.resp.BPRechInfo;
import com.obvoria.utils.AlertMessages;
import com.obvoria.utils.Debug;
import com.obvoria.utils.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RBPComboFragment extends Fragment {

    public View rootView;
    public ListView browsePlanList;

    public BrowsePlanNewAdapter adapter;

    public List<BPRechInfo> rechargeInfos;

    public AlertMessages alertMessages;

    public TextView emptyView;
    /**
     * The ListView falls back to the layout's android.R.id.empty view when the adapter has no
     * items.
     */
    private void initView(View view) {
        try{
            if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                Utils.disableAutoFill(getActivity());
            }

            browsePlanList = view.findViewById(R.id.lvBrowsePlan);
            emptyView = view.findViewById((android.R.id.empty));
            browsePlanList.setEmptyView(emptyView);

            adapter = new BrowsePlanNewAdapter(getActivity());

            browsePlanList.setAdapter(adapter);
            // This works only when newInstance received an ArrayList. Any other List type raises
            // ClassCastException, which the catch shows as an error.
            adapter.addAll((ArrayList<BPRechInfo>) rechargeInfos);

            browsePlanList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Debug.e("call","onItemClick--amount:"+adapter.getItem(position).rs);
                    Intent data = new Intent();
                    // rs is appended to "" so that amount is always stored as a String extra.
                    data.putExtra("amount", "" + adapter.getItem(position).rs);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            });

        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage()+"");
        }
    }

    /**
     * Stores the list as Serializable under the key that onCreateView reads back.
     */
    public static RBPComboFragment newInstance(List<BPRechInfo> info) {
        RBPComboFragment fragment = new RBPComboFragment();
        Bundle args = new Bundle();
        args.putSerializable("listComboInfo", (Serializable) info);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recharge_browse_plan, container, false);
        alertMessages = new AlertMessages(getActivity());

        try{
            if(getArguments() != null){
                // With no arguments, rechargeInfos keeps its null value before initView runs.
                rechargeInfos = (List<BPRechInfo>) getArguments().getSerializable("listComboInfo");
                Debug.e("call","listComboInfo size:"+rechargeInfos.size());
            }
            initView(rootView);
        }catch (Exception e){
            e.printStackTrace();
            alertMessages.showCustomErrorMessage(e.getMessage()+"");
        }

        return rootView;
    }
}
