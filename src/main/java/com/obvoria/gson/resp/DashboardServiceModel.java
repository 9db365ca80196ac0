/*
 * Holds one dashboard row, either a header made from a title or an item made from an icon
 * resource, a name and a sequence number; viewType, 0 or 1, tells them apart, and unset fields
 * keep their defaults.
 */
package com.obvoria.gson.resp;

public class DashboardServiceModel {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;

    public int viewType;
    public int icon;
    public String name;
    public String title;
    public int serviceSequenceNo;
    public boolean isServiceEnabled = false;

    public DashboardServiceModel(int viewType, int icon, String name, int serviceSequenceNo) {
        this.viewType = viewType;
        this.icon = icon;
        this.name = name;
        this.serviceSequenceNo = serviceSequenceNo;
    }

    public DashboardServiceModel(int viewType, String title) {
        this.viewType = viewType;
        this.title = title;
    }

}
