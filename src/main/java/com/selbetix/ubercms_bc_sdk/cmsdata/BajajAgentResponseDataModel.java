/*
 * Holds five text fields returned for an agent (agency id and name, error code and description,
 * and an agentId) as a mutable bean with no logic.
 */
package com.selbetix.ubercms_bc_sdk.cmsdata;

public class BajajAgentResponseDataModel {
    private String agencyId;
    private String agencyName;
    private String errorCode;
    private String errorDescription;
    /**
     * agentId is declared last, and the five-argument constructor also takes it last, after the
     * two error fields.
     */
    private String agentId;

    public String getAgencyId() {
        return agencyId;
    }

    public String getAgencyName() {
        return agencyName;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setAgencyId(String agencyId) {
        this.agencyId = agencyId;
    }

    public void setAgencyName(String agencyName) {
        this.agencyName = agencyName;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }

    /**
     * All parameters are Strings, so a swapped pair still compiles; the order is agencyId,
     * agencyName, errorCode, errorDescription, agentId.
     */
    public BajajAgentResponseDataModel(String agencyId, String agencyName, String errorCode, String errorDescription, String agentId) {
        this.agencyId = agencyId;
        this.agencyName = agencyName;
        this.errorCode = errorCode;
        this.errorDescription = errorDescription;
        this.agentId = agentId;
    }

    /**
     * All five fields start null.
     */
    public BajajAgentResponseDataModel() {
    }

    @Override
    public String toString() {
        return "BajajAgentResponseModel{" +
                "agencyId='" + agencyId + '\'' +
                ", agencyName='" + agencyName + '\'' +
                ", errorCode='" + errorCode + '\'' +
                ", errorDescription='" + errorDescription + '\'' +
                ", agentId='" + agentId + '\'' +
                '}';
    }
}
