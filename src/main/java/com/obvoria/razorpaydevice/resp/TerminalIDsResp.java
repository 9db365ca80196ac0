/*
 * Gson model for the terminal list reply: a "Response" array of entries, each with a code and the
 * list of terminal entries that TerminalIDListAdapter displays and filters.
 */
package com.obvoria.razorpaydevice.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TerminalIDsResp implements Serializable {

    @SerializedName("Response")
    public List<ResponseInfo> Response;

    public class ResponseInfo implements Serializable {
        @SerializedName("ResponseCode")
        public String ResponseCode;
        /**
         * The terminal list arrives under the key ResponseMessage; renaming the Java field has no
         * effect, but changing the key string leaves the list null.
         */
        @SerializedName("ResponseMessage")
        public List<TerminalIdInfo> listTerminalInfo;

        public class TerminalIdInfo implements Serializable {
            @SerializedName("AccountLabel")
            public String AccountLabel;
            @SerializedName("TID")
            public String TID;
            @SerializedName("TIDCategory")
            public String TIDCategory;
            @SerializedName("UtilityMapping")
            public String UtilityMapping;
        }
    }

}
