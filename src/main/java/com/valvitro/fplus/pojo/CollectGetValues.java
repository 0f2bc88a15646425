/*
 * Holds one entry of get values as strings: number, name, group, value, an open flag, a quantity
 * and a count. Gson maps them from the annotated JSON keys. The six-argument constructor sets all
 * but COUNT.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class CollectGetValues {
	
	@SerializedName("Col_GetNo")
	private String Col_GetNo;
	@SerializedName("Col_GetName")
	private String Col_GetName;
	@SerializedName("Col_GetGroup")
	private String Col_GetGroup;
	@SerializedName("Col_GetValue")
	private String Col_GetValue;
	@SerializedName("Col_GetIsOpen")
	private String Col_GetIsOpen;
	/**
	 * The field name starts with a capital G, so its accessors are getGetQty and setGetQty.
	 */
	@SerializedName("GetQty")
	private String GetQty;
	/**
	 * COUNT is not a constructor parameter, so it stays null until Gson or setCOUNT sets it.
	 */
	@SerializedName("COUNT")
	private String COUNT;
	
	public CollectGetValues(){
		
	}

	/**
	 * Parameters follow the declared field order from Col_GetNo to GetQty. All of them are
	 * Strings, so a misordered call still compiles.
	 */
	public CollectGetValues(String Col_GetNo,
								String Col_GetName,
								String Col_GetGroup,
								String Col_GetValue,
								String Col_GetIsOpen,
								String GetQty){
		this.Col_GetNo= Col_GetNo;
		this.Col_GetName = Col_GetName;
		this.Col_GetGroup = Col_GetGroup;
		this.Col_GetValue =Col_GetValue;
		this.Col_GetIsOpen = Col_GetIsOpen;
		this.GetQty = GetQty;
	}
	
	public String getCol_GetNo() {
		return Col_GetNo;
	}

	public void setCol_GetNo(String Col_GetNo) {
		this.Col_GetNo =Col_GetNo;
	}

	public String getCol_GetName() {
		return Col_GetName;
	}

	public void setCol_GetName(String Col_GetName) {
		this.Col_GetName = Col_GetName;
	}

	public String getCol_GetGroup() {
		return Col_GetGroup;
	}

	public void setCol_GetGroup(String Col_GetGroup) {
		this.Col_GetGroup = Col_GetGroup;
	}

	public String getCol_GetValue() {
		return Col_GetValue;
	}

	public void setCol_GetValue(String Col_GetValue) {
		this.Col_GetValue = Col_GetValue;
	}

	public String getCol_GetIsOpen() {
		return Col_GetIsOpen;
	}

	public void setCol_GetIsOpen(String Col_GetIsOpen) {
		this.Col_GetIsOpen = Col_GetIsOpen;
	}

	public String getGetQty() {
		return GetQty;
	}

	public void setGetQty(String GetQty) {
		this.GetQty = GetQty;
	}

	public String getCOUNT() {
		return COUNT;
	}

	public void setCOUNT(String COUNT) {
		this.COUNT = COUNT;
	}

}
