/*
 * Holds the login or OTP reply as flat text fields; KCode and SessionId are null when the reply
 * omits them.
 */
package com.obvoria.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Login / OTP reply {"StatusCode","StatusMessage","KCode","SessionId"}.
 */
public class LoginInfo implements Serializable {
    @SerializedName("StatusCode")
    public String StatusCode;
    @SerializedName("StatusMessage")
    public String StatusMessage;
    @SerializedName("KCode")
    public String KCode;
    @SerializedName("SessionId")
    public String SessionId;
}
