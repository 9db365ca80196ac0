/*
 * Holds one notification as text; ImageURL is null when the reply has no image key.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One notification.
 */
public class NotificationInfo implements Serializable {
    @SerializedName("Title")
    public String Title;
    @SerializedName("Description")
    public String Description;
    @SerializedName("ImageURL")
    public String ImageURL;
}
