/*
 * Holds one department from the reply; the two flags have no SerializedName, so Gson matches them
 * by field name and they default to false.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One complaint department; the flags are screen state.
 */
public class DepartmentListInfo implements Serializable {
    @SerializedName("DepartmentId")
    public String DepartmentId;
    @SerializedName("DepartmentName")
    public String DepartmentName;
    public boolean isSelected;
    public boolean isLastSelected;
}
