/*
 * Gson maps a JSON object whose "Response" array holds status entries into a list of AEPSResponse
 * objects. Each entry carries three onboarding and e-KYC flags plus a response code and message.
 * The flags are boxed Boolean, so a key missing from the JSON makes its getter return null rather
 * than false, and unboxing that null in a condition throws. The getters and setters only read and
 * write the fields, with no checks.
 */
package com.obvoria.aepsfingpay.gson.resp;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AEPSEKYCStatusResp implements Serializable {
    @SerializedName("Response")
    private List<AEPSResponse> response = null;

    public List<AEPSResponse> getResponse() {
        return response;
    }

    public void setResponse(List<AEPSResponse> response) {
        this.response = response;
    }
    public class AEPSResponse implements Serializable {
        @SerializedName("IsEkycDone")
        private Boolean isEkycDone;

        @SerializedName("IsNewOnboardingDone")
        private Boolean isNewOnboardingDone;

        @SerializedName("IsOnboardingDone")
        private Boolean isOnboardingDone;

        @SerializedName("ResponseCode")
        private String responseCode;

        @SerializedName("ResponseMessage")
        private String responseMessage;

        public Boolean getIsEkycDone() {
            return isEkycDone;
        }

        public Boolean getIsNewOnboardingDone() {
            return isNewOnboardingDone;
        }

        public Boolean getIsOnboardingDone() {
            return isOnboardingDone;
        }

        public String getResponseCode() {
            return responseCode;
        }

        public String getResponseMessage() {
            return responseMessage;
        }

        public void setIsEkycDone(Boolean isEkycDone) {
            this.isEkycDone = isEkycDone;
        }

        public void setIsNewOnboardingDone(Boolean isNewOnboardingDone) {
            this.isNewOnboardingDone = isNewOnboardingDone;
        }

        public void setIsOnboardingDone(Boolean isOnboardingDone) {
            this.isOnboardingDone = isOnboardingDone;
        }

        public void setResponseCode(String responseCode) {
            this.responseCode = responseCode;
        }

        public void setResponseMessage(String responseMessage) {
            this.responseMessage = responseMessage;
        }
    }

}
