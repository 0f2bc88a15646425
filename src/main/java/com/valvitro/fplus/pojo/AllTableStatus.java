/*
 * Holds one row of table status as three strings. Gson maps them from the JSON keys TABLE_NAME,
 * TABLE_STATUS and TABLE_DETAIL.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class AllTableStatus {

	@SerializedName("TABLE_NAME")
	private String TABLE_NAME;

	@SerializedName("TABLE_STATUS")
	private String TABLE_STATUS;

	@SerializedName("TABLE_DETAIL")
	private String TABLE_DETAIL;


	/**
	 * Leaves all three fields null. Gson and the setters use this constructor when they fill
	 * fields one at a time.
	 */
	public AllTableStatus(){

	}

	public AllTableStatus(String TABLE_NAME, String TABLE_STATUS, String TABLE_DETAIL){

		this.TABLE_NAME = TABLE_NAME;
		this.TABLE_STATUS = TABLE_STATUS;
		this.TABLE_DETAIL = TABLE_DETAIL;
	}

	public String getTABLE_NAME() {
		return TABLE_NAME;
	}

	public String getTABLE_STATUS() {
		return TABLE_STATUS;
	}

	public String getTABLE_DETAIL() {
		return TABLE_DETAIL;
	}

	public void setTABLE_NAME(String TABLE_NAME) {
		this.TABLE_NAME = TABLE_NAME;
	}

	public void setTABLE_STATUS(String TABLE_STATUS) {
		this.TABLE_STATUS = TABLE_STATUS;
	}

	public void setTABLE_DETAIL(String TABLE_DETAIL) {
		this.TABLE_DETAIL = TABLE_DETAIL;
	}
}
