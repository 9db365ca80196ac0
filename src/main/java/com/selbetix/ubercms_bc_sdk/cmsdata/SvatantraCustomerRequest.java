/*
 * Carries two strings, SFOCode and GroupID, readable either as public fields or through the
 * getters.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class SvatantraCustomerRequest {
    public String SFOCode;
    public String GroupID;

    public SvatantraCustomerRequest(){
    }

    /**
     * The second argument, named GroupCode, is stored in GroupID; setGroupID does the same.
     */
    public SvatantraCustomerRequest(String SFOCode, String GroupCode) {
        this.SFOCode = SFOCode;
        this.GroupID = GroupCode;
    }

    public String getGroupID() {
        return GroupID;
    }

    public String getSFOCode() {
        return SFOCode;
    }

    public void setGroupID(String GroupCode) {
        this.GroupID = GroupCode;
    }

    public void setSFOCode(String SFOCode) {
        this.SFOCode = SFOCode;
    }

    @Override
    public String toString() {
        return "SvatantraCustomerRequest{" +
                "SFOCode='" + SFOCode + '\'' +
                ", GroupID='" + GroupID + '\'' +
                '}';
    }
}
