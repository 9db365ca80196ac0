/*
 * Holds one name and value pair of strings; with only the implicit no-arg constructor, both start
 * null and are filled through the setters.
 */
package com.selbetix.ubercms_bc_sdk.data;

public class Info {
	private String infoName;
	private String infoValue;

	public String getInfoName() {
		return infoName;
	}

	public String getInfoValue() {
		return infoValue;
	}

	public void setInfoName(String infoName) {
		this.infoName = infoName;
	}

	public void setInfoValue(String infoValue) {
		this.infoValue = infoValue;
	}

	@Override
	public String toString() {
		return "Info [infoName=" + infoName + ", infoValue=" + infoValue + "]";
	}

}
