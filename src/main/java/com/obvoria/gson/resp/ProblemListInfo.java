package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One problem type of a department; the flags are screen state.
 */
public class ProblemListInfo implements Serializable {
    @SerializedName("ProblemId")
    public String ProblemId;
    @SerializedName("Problem")
    public String Problem;
    /**
     * Screen state only. Both flags are false after every fresh parse.
     */
    public boolean isSelected;
    public boolean isLastSelected;
}
