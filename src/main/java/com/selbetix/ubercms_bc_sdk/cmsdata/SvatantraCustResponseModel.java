/*
 * Pairs a group name with a list of SvatantraCustomerModel entries, set through setters or the
 * two-argument constructor. The list is kept and returned by reference, so changes to it after
 * setting are visible here.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

import java.util.List;

public class SvatantraCustResponseModel {
    private String groupName;
    private List<SvatantraCustomerModel> customerDetails;

    public SvatantraCustResponseModel() {
    }

    public List<SvatantraCustomerModel> getCustomerDetails() {
        return customerDetails;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setCustomerDetails(List<SvatantraCustomerModel> customerDetails) {
        this.customerDetails = customerDetails;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public String toString() {
        // groupName is quoted and the list is not, so an unset instance prints groupName='null',
        // customerDetails=null.
        return "SvatantraCustResponseModel{" +
                "groupName='" + groupName + '\'' +
                ", customerDetails=" + customerDetails +
                '}';
    }

    public SvatantraCustResponseModel(String groupName, List<SvatantraCustomerModel> customerDetails) {
        this.groupName = groupName;
        this.customerDetails = customerDetails;
    }
}
