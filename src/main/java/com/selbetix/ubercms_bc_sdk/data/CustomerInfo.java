/*
 * Holds four customer contact and identity strings, each read and written through its own getter
 * and setter. Only the implicit no-argument constructor exists, so every field starts null.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class CustomerInfo {
		private String customerAdhaar;
		private String customerEmail;
		private String customerMobile;
		private String customerPan;

		public String getCustomerAdhaar() {
			return customerAdhaar;
		}

		public String getCustomerEmail() {
			return customerEmail;
		}

		public String getCustomerMobile() {
			return customerMobile;
		}

		public String getCustomerPan() {
			return customerPan;
		}

		public void setCustomerAdhaar(String customerAdhaar) {
			this.customerAdhaar = customerAdhaar;
		}

		public void setCustomerEmail(String customerEmail) {
			this.customerEmail = customerEmail;
		}

		public void setCustomerMobile(String customerMobile) {
			this.customerMobile = customerMobile;
		}

		public void setCustomerPan(String customerPan) {
			this.customerPan = customerPan;
		}

		@Override
		public String toString() {
			// Fields are printed in a different order from their declaration, mobile first, and
			// any null value shows as null.
			return "CustomerInfo [customerMobile=" + customerMobile + ", customerEmail=" + customerEmail
					+ ", customerAdhaar=" + customerAdhaar + ", customerPan=" + customerPan + "]";
		}

	}
