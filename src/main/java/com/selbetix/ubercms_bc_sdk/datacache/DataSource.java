package com.selbetix.ubercms_bc_sdk.datacache;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selbetix.ubercms_bc_sdk.cmsdata.CmsSamastaCustomerData;
import com.selbetix.ubercms_bc_sdk.cmsdata.SamastaDemandData;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's local store: key/value settings (shardPreferences) and the cached demand rows
 * (demandData), both kept in the SDK's own SharedPreferences file.
 */
public class DataSource {

    private static final String PREFS = "uber_cms_sdk_data";
    /** Key under which the cached demand rows are kept as a JSON array of SamastaDemandData. */
    public static final String DEMANDS_KEY = "DEMANDS_DATA";

    public final SharedPref shardPreferences;
    public final DemandData demandData;

    public DataSource(Context context) {
        // Uses the application context, so the store holds no Activity. MODE_PRIVATE keeps the
        // file to this app.
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        shardPreferences = new SharedPref(prefs);
        demandData = new DemandData(shardPreferences);
    }

    /**
     * String settings. getValue returns null for a key never set.
     */
    public static class SharedPref {
        private final SharedPreferences prefs;

        SharedPref(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public String getValue(String key) {
            return prefs.getString(key, null);
        }

        public void set(String key, String value) {
            // apply() writes to disk in the background, but a later getValue in this process
            // already sees the new value.
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * Queries over the cached demand rows (one row per loan).
     */
    public static class DemandData {
        private final SharedPref pref;

        DemandData(SharedPref pref) {
            this.pref = pref;
        }

        private List<SamastaDemandData> rows() {
            String json = pref.getValue(DEMANDS_KEY);
            // A missing or blank entry gives an empty list without calling Gson.
            if (json == null || json.trim().isEmpty()) {
                return new ArrayList<>();
            }
            // The TypeToken subclass keeps the element type, so items come back as
            // SamastaDemandData rather than maps. The JSON is parsed again on every query.
            List<SamastaDemandData> list = new Gson().fromJson(json, new TypeToken<List<SamastaDemandData>>() {
            }.getType());
            // Gson can return null, for instance for the JSON literal null, so callers always get
            // a list.
            return list == null ? new ArrayList<>() : list;
        }

        /**
         * Case-insensitive and null-safe. A null on the left never matches, so same(null, null) is
         * false.
         */
        private static boolean same(String a, String b) {
            return a != null && a.equalsIgnoreCase(b);
        }

        /**
         * One row per group of the branch (the first loan row of each group), whose group code or
         * name contains the search text (empty = all). corporateId is kept for the callers' query
         * shape; rows carry no corporate of their own.
         */
        public List<SamastaDemandData> filterGroup(String branchCode, String corporateId, String search) {
            // Search is trimmed and lowercased once. For example, " AB " becomes "ab".
            String q = search == null ? "" : search.trim().toLowerCase();
            Map<String, SamastaDemandData> groups = new LinkedHashMap<>();
            for (SamastaDemandData row : rows()) {
                // Rows without a group code are skipped, because the code is the map key below.
                if (!same(row.getBranchCode(), branchCode) || row.getGroupCode() == null) continue;
                String name = row.getGroupName() == null ? "" : row.getGroupName().toLowerCase();
                // "ab" matches group code "GRP-AB1" or name "Abc Centre". An empty search keeps
                // every group of the branch.
                if (!q.isEmpty() && !row.getGroupCode().toLowerCase().contains(q) && !name.contains(q)) continue;
                // The first row of each code wins, and LinkedHashMap keeps groups in order of
                // first appearance. The key is case-sensitive, so "G1" and "g1" become two groups.
                if (!groups.containsKey(row.getGroupCode())) groups.put(row.getGroupCode(), row);
            }
            return new ArrayList<>(groups.values());
        }

        /**
         * The customers of one group of the branch, each with its loan rows.
         */
        public ArrayList<CmsSamastaCustomerData> getCustomers(String branchCode, String groupCode, String corporateId) {
            // Customers are keyed by customerCode. Rows with a null code all land under one null
            // key, and the name comes from the first row seen.
            Map<String, CmsSamastaCustomerData> customers = new LinkedHashMap<>();
            for (SamastaDemandData row : rows()) {
                if (!same(row.getBranchCode(), branchCode) || !same(row.getGroupCode(), groupCode)) continue;
                CmsSamastaCustomerData c = customers.get(row.getCustomerCode());
                if (c == null) {
                    c = new CmsSamastaCustomerData();
                    c.setCustomerCode(row.getCustomerCode());
                    c.setCustomerName(row.getCustomerName());
                    c.setLoanList(new ArrayList<>());
                    customers.put(row.getCustomerCode(), c);
                }
                // Every matching row is added, so a customer with two loans gets two entries in
                // loanList.
                c.getLoanList().add(row);
            }
            return new ArrayList<>(customers.values());
        }
    }
}
