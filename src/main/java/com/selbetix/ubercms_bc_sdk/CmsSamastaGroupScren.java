/*
 * Shows a searchable list of groups for the branch passed in the intent. The list is loaded from
 * DataSource when the screen is created, and the full result is kept in Globals.grpList. Typing in
 * the search field filters the groups again through the same data source. Tapping a row stores
 * that group in Globals.selectedBranchGrp, opens the customers screen with the branch and
 * coordinates, and closes this screen. onCreate must set context, dataSource and groupLv before
 * reloadData or the search watcher run, because both depend on them.
 */
package com.selbetix.ubercms_bc_sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;
import com.selbetix.ubercms_bc_sdk.datacache.DataSource;
import com.selbetix.ubercms_bc_sdk.utils.Globals;
import com.selbetix.ubercms_bc_sdk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CmsSamastaGroupScren extends BaseActivity {

	private Context context;
	private String branch = "";
	private DataSource dataSource;

	private TextView screenTv, versionTv;
	private EditText searchEt;
	private ListView groupLv;

	/**
	 * Read from the intent with a default of 0.0 and passed on unchanged to the next screen; they
	 * stay null if there is no intent.
	 */
	private Double latitude, longitude;

	public class ViewHolder {
		public TextView corpTv;
	}

	/**
	 * Passes 0 to super and keeps the layout resource itself, because getView inflates layoutRes
	 * directly.
	 */
	public class MyAdapter extends ArrayAdapter<SamastaDemandData> {

		private LayoutInflater inf;
		private int layoutRes;

		public MyAdapter(Context context, int resource, List<SamastaDemandData> objects) {
			super(context, 0, objects);
			this.layoutRes = resource;
			this.inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = inf.inflate(layoutRes, parent, false);
			ViewHolder holder = new ViewHolder();

			holder.corpTv = convertView.findViewById(R.id.tv_grp_name);

			convertView.setTag(holder);

			SamastaDemandData aLine = getItem(position);

			// For example, group name "A" with code "7" is shown as "A - 7".
			holder.corpTv.setText(aLine.getGroupName() + " - " + aLine.getGroupCode());

			return convertView;
		}
	}

	private List<SamastaDemandData> list = new ArrayList<SamastaDemandData>();
	private MyAdapter adapter;

	/**
	 * Empties the same list object the adapter wraps, so refresh() shows an empty list without
	 * building a new adapter.
	 */
	private void clearList() {
		if (list != null)
			list.clear();
		else
			list = new ArrayList<SamastaDemandData>();
		refresh();
	}

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// The item comes from the adapter's current list, so the position matches the row on
			// screen even after a search.
			SamastaDemandData groupObject = (SamastaDemandData) parent.getAdapter().getItem(position);
			if (groupObject != null) {
				// The chosen group is shared through Globals rather than put in the intent.
				Globals.selectedBranchGrp = groupObject;
				openNextScreen(CmsSamastaGroupScren.this);
			}
		}
	};

	public static void openNextScreen(CmsSamastaGroupScren activity) {
		activity.goNext();
	}

	private void goNext() {
		Intent intent = new Intent(context, CmsSamastaCustomersScreen.class);
		intent.putExtra("BRANCH_ID", branch);
		// FORWARD_RESULT hands any result requested from this activity on to the customers screen.
		// finish() then removes this screen, so pressing back skips it.
		intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
		intent.putExtra("LATITUDE", latitude);
		intent.putExtra("LONGITUDE", longitude);
		startActivity(intent);
		finish();
	}

	/**
	 * Takes a raw List; reloadData iterates it as SamastaDemandData, so the elements must be of
	 * that type.
	 */
	public static void updateGroupList(CmsSamastaGroupScren activity, List groups) {
		activity.reloadData(groups);
	}

	/**
	 * Copies the given groups into list and sets a new adapter on every call, so the ListView
	 * always shows the latest copy.
	 */
	private void reloadData(List<SamastaDemandData> groups) {
		clearList();
		for (SamastaDemandData lineInfo : groups) {
			list.add(lineInfo);
		}

		adapter = new MyAdapter(context, R.layout.group_child, list);
		groupLv.setAdapter(adapter);
		refresh();
	}

	/**
	 * Does nothing until the first reloadData has created an adapter.
	 */
	private void refresh() {
		if (adapter != null)
			adapter.notifyDataSetChanged();
	}

	private TextWatcher searchWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {

		}

		@Override
		public void afterTextChanged(Editable s) {
			// Empty or invalid search text restores the full list saved in onCreate. A search with
			// no hits empties the list.
			if (s != null && Utils.isValidString(s.toString())) {
				// Filtering uses the branch from the intent.
				String branch = CmsSamastaGroupScren.this.branch;
				if (Utils.isValidString(branch)) {
					// Passes the typed text as the last argument, while onCreate passes "" to get
					// the unfiltered list.
					List<SamastaDemandData> groups = getDataSource(CmsSamastaGroupScren.this).demandData.filterGroup(branch, String.valueOf(326), String.valueOf(s.toString()));
					if (Utils.isValidArrayList((ArrayList<SamastaDemandData>) groups))
						updateGroupList(CmsSamastaGroupScren.this, groups);
					else
						clearList();
				}
			} else {
				updateGroupList(CmsSamastaGroupScren.this, Globals.grpList);
			}
		}
	};

	/**
	 * Static accessor that the anonymous watcher uses to reach this activity's data source.
	 */
	public static DataSource getDataSource(CmsSamastaGroupScren activity) {
		return activity.dataSource;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cms_samasta_group_screen);

		View mainView = findViewById(R.id.main);
		EdgeToEdge.enable(this);
		// Pad for the system bars; use the keyboard (IME) height at the bottom while it is shown.
		ViewCompat.setOnApplyWindowInsetsListener(mainView, (v, insets) -> {
			Insets sysInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
			Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

			v.setPadding(sysInsets.left, sysInsets.top, sysInsets.right, sysInsets.bottom);

			if (imeInsets.bottom > 0)
				v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), imeInsets.bottom);

			return insets;
		});

		WindowInsetsControllerCompat windowInsetsController =
				WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

		if (windowInsetsController != null) {
			// Dark status bar icons
			windowInsetsController.setAppearanceLightStatusBars(true);
			windowInsetsController.setAppearanceLightNavigationBars(true);
		}
		context = this;
		dataSource = new DataSource(this);

		Intent intent = getIntent();
		if (intent != null) {
			branch = intent.getStringExtra("BRANCH_ID");
			latitude = intent.getDoubleExtra("LATITUDE", 0.0);
			longitude = intent.getDoubleExtra("LONGITUDE", 0.0);
		}

		//initializing all fields
		screenTv = (TextView) findViewById(R.id.tv_screen_name);
		screenTv.setText(getString(R.string.groups));
		versionTv = findViewById(R.id.tv_version);
		String version = Utils.getVersion(context);
		if (Utils.isValidString(version)) {
			versionTv.setText("Version : " + version);
		}
		searchEt = findViewById(R.id.et_search);
		searchEt.addTextChangedListener(searchWatcher);
		groupLv = findViewById(R.id.lv_group);
		groupLv.setOnItemClickListener(itemClickListener);

		// Reset before loading so that clearing the search never brings back groups stored by an
		// earlier screen.
		Globals.grpList = new ArrayList<SamastaDemandData>();

		//displaying the data
		if (Utils.isValidString(branch)) {
			// With no groups for the branch, the screen shows "No data" and closes instead of
			// showing an empty list.
			List<SamastaDemandData> groups = dataSource.demandData.filterGroup(branch, String.valueOf(326), "");
			if (Utils.isValidArrayList((ArrayList<SamastaDemandData>) groups)) {
				Globals.grpList = groups;
				reloadData(groups);
			} else {
				Utils.showToast(context, "No data");
				finish();
			}
		}

	}
}
