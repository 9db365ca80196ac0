/*
 * Backs the bank picker's ListView with its own copy of the banks, shown by name in reusable row
 * bindings. addAll replaces the contents with a full list, and filter rebuilds them from a source
 * list the caller passes in, so that source must be kept outside the adapter.
 */
package com.obvoria.dmtsor;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obvoria.databinding.ListItemSearchCityDailogBinding;
import com.obvoria.dmtsor.gson.resp.DMTYBSORBankListResp;

import java.util.ArrayList;

public class BankListDMTYBSORAdapter extends BaseAdapter {
	public Activity activity;
	private final LayoutInflater inflater;
	public ArrayList<DMTYBSORBankListResp.BankInfo> bankList = new ArrayList<>();

	public BankListDMTYBSORAdapter(Activity activity) {
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
	}

	public void addAll(ArrayList<DMTYBSORBankListResp.BankInfo> list) {
		try {
			// Clearing first means a repeated response replaces the contents rather than appending
			// to them. The list passed in must not be bankList itself, or the clear would empty
			// it.
			bankList.clear();
			bankList.addAll(list);
		}catch (Exception e){
			e.printStackTrace();
		}
		notifyDataSetChanged();
	}

	// Filters the shown banks by bank name
	public void filter(String charText, ArrayList<DMTYBSORBankListResp.BankInfo> listModel) {
		// Matching is a case-insensitive substring test: "axis" or "AXIS" both match "Axis Bank".
		charText = charText.toLowerCase();
		bankList.clear();
		if (charText.length() == 0) {
			bankList.addAll(listModel);
		} else {
			Log.e("adapter", bankList.size() + "");
			for (int i = 0; i < listModel.size(); i++) {
				// A null entry gets an empty title, which matches no non-empty search.
				String title = listModel.get(i) == null ? "" : listModel.get(i).BankName.toLowerCase();
				if (title.contains(charText)) {
					bankList.add(listModel.get(i));
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return bankList.size();
	}

	@Override
	public DMTYBSORBankListResp.BankInfo getItem(int position) {
		return bankList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// Recycled rows reuse the binding stored in their tag, so inflation happens only for new
		// rows.
		if (view == null) {
			ListItemSearchCityDailogBinding binding = ListItemSearchCityDailogBinding.inflate(inflater, parent, false);
			view = binding.getRoot();
			holder = new ViewHolder(binding);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		try {
			holder.binding.textView.setText("" + bankList.get(position).BankName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	public static class ViewHolder {
		public ListItemSearchCityDailogBinding binding;

		public ViewHolder(ListItemSearchCityDailogBinding binding) {
			this.binding = binding;
		}
	}
}
