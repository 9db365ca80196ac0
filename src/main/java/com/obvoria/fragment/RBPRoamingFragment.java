/*
 * Lists the roaming plans passed in through the arguments and returns the picked plan's amount to
 * the hosting activity. newInstance stores the list as a Serializable under "listRoamingInfo",
 * onCreateView restores it into listRoamingInfo, and initView binds it to a BrowsePlanNewAdapter
 * with a click listener. No network call happens here; the data comes only through newInstance.
 * Tapping a row sets RESULT_OK with that row's rs as "amount" and finishes the activity.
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

import androidx.annotation.Nullable;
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

public class RBPRoamingFragment extends Fragment {

    public View rootView;
    public ListView lvBrowsePlan;
    public BrowsePlanNewAdapter adapter;
    public TextView tvEmpty;
    public AlertMessages alertMessages;
    /**
     * Read from the "listRoamingInfo" argument in onCreateView; null when there are no arguments.
     */
    public List<BPRechInfo> listRoamingInfo;

    private void initView(View view) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Utils.disableAutoFill(getActivity());
            }
            lvBrowsePlan = view.findViewById(R.id.lvBrowsePlan);
            tvEmpty = view.findViewById(android.R.id.empty);
            // tvEmpty shows in place of the list whenever the adapter is empty, for example when
            // an empty list was passed.
            lvBrowsePlan.setEmptyView(tvEmpty);
            adapter = new BrowsePlanNewAdapter(this.getActivity());
            lvBrowsePlan.setAdapter(adapter);
            // The raw cast needs the stored list to be an ArrayList at runtime. Otherwise
            // ClassCastException is thrown and reported by the catch below.
            adapter.addAll((ArrayList) listRoamingInfo);
            lvBrowsePlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Debug.e("call", "onItemClick--amount:" + adapter.getItem(position).rs);
                    Intent data = new Intent();
                    // rs becomes text through concatenation, so 299 is returned as the string
                    // "299".
                    data.putExtra("amount", "" + adapter.getItem(position).rs);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
    }

    public static RBPRoamingFragment newInstance(List<BPRechInfo> browseRoamingPlanInfo) {
        RBPRoamingFragment fragment = new RBPRoamingFragment();
        Bundle args = new Bundle();
        // Casting to Serializable means the caller must pass a serializable list, such as an
        // ArrayList, or the call fails at this line.
        args.putSerializable("listRoamingInfo", (Serializable) browseRoamingPlanInfo);
        fragment.setArguments(args);
        return fragment;
    }

    public RBPRoamingFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_recharge_browse_plan, container, false);
        alertMessages = new AlertMessages(getActivity());
        try {
            if (getArguments() != null) {
                // When the key is missing, the list is null and the size call below throws. The
                // catch shows the error and initView is not called, so the list gets no adapter.
                listRoamingInfo = (List<BPRechInfo>) getArguments().getSerializable("listRoamingInfo");
                Debug.e("call", "listRoamingInfo size:"+ listRoamingInfo.size());
            }

            initView(rootView);
        } catch (Exception e) {
            e.printStackTrace();
            alertMessages.showCustomErrorMessage("" + e.getMessage());
        }
        return rootView;
    }
}
