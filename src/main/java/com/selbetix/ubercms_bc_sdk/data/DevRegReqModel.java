/*
 * Carries the details of a device registration request: a numeric id, an entity ID, IMEI, MAC
 * address, make, model, token, app version and a registration timestamp. Instances are built empty
 * and filled through setters, or built in one step with the nine-argument constructor, whose
 * parameter order matches the field order. The primitive id and registeredTimestamp default to 0,
 * while the seven String fields default to null.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class DevRegReqModel {
		private int id;
		private String entityId;
		private String imei;
		private String macAddr;
		private String make;
		private String model;
		private String fcmToken;
		private String appVersion;
		/**
		 * registeredTimestamp is a long whose unit is not fixed by this class; it is stored and
		 * returned unchanged.
		 */
		private long registeredTimestamp;

		/**
		 * The empty constructor leaves id and registeredTimestamp at 0, so a zero cannot be told
		 * apart from an unset value.
		 */
		public DevRegReqModel() {
		}

		public DevRegReqModel(int id, String entityId, String imei, String macAddr, String make, String model, String fcmToken, String appVersion, long registeredTimestamp) {
			this.id = id;
			this.entityId = entityId;
			this.imei = imei;
			this.macAddr = macAddr;
			this.make = make;
			this.model = model;
			this.fcmToken = fcmToken;
			this.appVersion = appVersion;
			this.registeredTimestamp = registeredTimestamp;
		}

		public String getAppVersion() {
			return appVersion;
		}

		public String getEntityId() {
			return entityId;
		}

		public String getFcmToken() {
			return fcmToken;
		}

		public int getId() {
			return id;
		}

		public String getImei() {
			return imei;
		}

		public String getMacAddr() {
			return macAddr;
		}

		public String getMake() {
			return make;
		}

		public String getModel() {
			return model;
		}

		public long getRegisteredTimestamp() {
			return registeredTimestamp;
		}

		public void setAppVersion(String appVersion) {
			this.appVersion = appVersion;
		}

		public void setEntityId(String entityId) {
			this.entityId = entityId;
		}

		public void setFcmToken(String fcmToken) {
			this.fcmToken = fcmToken;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setImei(String imei) {
			this.imei = imei;
		}

		public void setMacAddr(String macAddr) {
			this.macAddr = macAddr;
		}

		public void setMake(String make) {
			this.make = make;
		}

		public void setModel(String model) {
			this.model = model;
		}

		public void setRegisteredTimestamp(long registeredTimestamp) {
			this.registeredTimestamp = registeredTimestamp;
		}

		@Override
		public String toString() {
			// String fields are quoted and the two numeric fields are printed bare; the token
			// appears in the output along with every other field.
			return "DevRegReqModel{" +
					"id=" + id +
					", entityId='" + entityId + '\'' +
					", imei='" + imei + '\'' +
					", macAddr='" + macAddr + '\'' +
					", make='" + make + '\'' +
					", model='" + model + '\'' +
					", fcmToken='" + fcmToken + '\'' +
					", appVersion='" + appVersion + '\'' +
					", registeredTimestamp=" + registeredTimestamp +
					'}';
		}
	}
