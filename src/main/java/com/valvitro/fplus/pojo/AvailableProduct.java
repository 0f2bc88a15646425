/*
 * Describes a product offered for sale: name, price, units left and item code id, all kept as
 * strings. It can also hold an ordered map of unit sizes to integers. The four-argument
 * constructor leaves that map null, and the five-argument one stores the caller's map.
 */
package com.valvitro.fplus.pojo;

import java.util.LinkedHashMap;

public class AvailableProduct {
	
	private String name;
	private String price;
	private String unitLeft;
	private String itemCodeID;
	/**
	 * A LinkedHashMap keeps unit sizes in the order they were inserted, so iterating over it gives
	 * them in that order.
	 */
	private LinkedHashMap<String, Integer> unitSizeMap;
	
	public AvailableProduct(){
		
	}
	
	/**
	 * This constructor does not set unitSizeMap, so getUnitSizeMap() returns null for objects
	 * built here.
	 */
	public AvailableProduct(String productname, String productPrice, String unitleft, String _itemCodeID){
		name = productname;
		price = productPrice;
		unitLeft = unitleft;
		itemCodeID = _itemCodeID;
	}
	
	/**
	 * Stores the caller's map reference without copying it. Later changes the caller makes to that
	 * map show through getUnitSizeMap().
	 */
	public AvailableProduct(String productname, String productPrice, String unitleft, String _itemCodeID, LinkedHashMap<String, Integer> _unitSizeMap){
		name = productname;
		price = productPrice;
		unitLeft = unitleft;
		itemCodeID = _itemCodeID;
		unitSizeMap = _unitSizeMap;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getPrice() {
		return price;
	}
	public void setPrice(String price) {
		this.price = price;
	}

	public String getUnitLeft() {
		return unitLeft;
	}

	public void setUnitLeft(String unitLeft) {
		this.unitLeft = unitLeft;
	}

	public String getItemCodeID() {
		return itemCodeID;
	}

	public void setItemCodeID(String itemCodeID) {
		this.itemCodeID = itemCodeID;
	}

	public LinkedHashMap<String, Integer> getUnitSizeMap() {
		return unitSizeMap;
	}

	public void setUnitSizeMap(LinkedHashMap<String, Integer> unitSizeMap) {
		this.unitSizeMap = unitSizeMap;
	}
	
}
