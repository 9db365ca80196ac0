/*
 * Maps one advance EMI entry from JSON: Gson's @SerializedName binds each upper-case key to the
 * field of the same name, and all three values stay unparsed Strings.
 */
package com.selbetix.ubercms_bc_sdk.data;

import com.google.gson.annotations.SerializedName;

public class PayworldBajajAdvanceEMIDetails {
    @SerializedName("EMI")
    private String EMI;

    @SerializedName("INSTALMENTNO")
    private String INSTALMENTNO;

    @SerializedName("PAYMONTH")
    private String PAYMONTH;

    public String getEMI() {
        return EMI;
    }

    public String getINSTALMENTNO() {
        return INSTALMENTNO;
    }

    public String getPAYMONTH() {
        return PAYMONTH;
    }

    /**
     * The setter parameters reuse the field names, so this. is needed to reach the field.
     */
    public void setEMI(String EMI) {
        this.EMI = EMI;
    }

    public void setINSTALMENTNO(String INSTALMENTNO) {
        this.INSTALMENTNO = INSTALMENTNO;
    }

    public void setPAYMONTH(String PAYMONTH) {
        this.PAYMONTH = PAYMONTH;
    }
}
