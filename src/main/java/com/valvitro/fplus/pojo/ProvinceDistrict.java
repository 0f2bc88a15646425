/*
 * Holds one province row from JSON and turns two of its comma-separated strings into lists on
 * demand. getDistrictNameList and getPostCodeList each parse their source field on the first call
 * and keep the result in a field that later calls return. Setting the source string afterwards
 * does not rebuild a list that already exists, so set districtFullString or PostCode before its
 * list is first read.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProvinceDistrict {

    @SerializedName("COUNT")
    private String COUNT;

    @SerializedName("DistrictFullString")
    private String districtFullString;
    @SerializedName("PostCode")
    private String PostCode;

    @SerializedName("ProvinceID")
    private String provinceID;
    @SerializedName("ProvinceName")
    private String provinceName;

    /**
     * These two fields cache the results of the list getters, and null means a list has not been
     * built yet.
     */
    private List<String> districtNameList;
    private List<String> postcodeList;
    public ProvinceDistrict() {
    }

    public ProvinceDistrict(String districtFullString, String provinceID, String provinceName, String PostCode) {
        this.districtFullString = districtFullString;
        this.provinceID = provinceID;
        this.provinceName = provinceName;
        this.PostCode = PostCode;
    }

    public String getDistrictFullString() {
        return districtFullString;
    }

    public void setDistrictFullString(String districtFullString) {
        this.districtFullString = districtFullString;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        PostCode = postCode;
    }

    public String getProvinceID() {
        return provinceID;
    }

    public void setProvinceID(String provinceID) {
        this.provinceID = provinceID;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    /**
     * Returns the same mutable list on every call, so any change a caller makes to it is seen by
     * later callers.
     */
    public List<String> getDistrictNameList(){
        if (this.districtNameList == null) {
            this.districtNameList =  filterDistrictNameList(getDistrictFullString());
        }
        return districtNameList;
    }

    /**
     * Splits on commas, removes every { and } anywhere in each piece, then trims. For example,
     * "{North, South}" gives ["North", "South"], and "A,,B" gives ["A", "", "B"], but "A," gives
     * only ["A"] because String.split drops trailing empty pieces. Null or blank input gives an
     * empty list.
     */
    private List<String> filterDistrictNameList(String rawString){
        List<String> districtNameList = new ArrayList<>();

        if (rawString == null || rawString.trim().length() == 0) {
            return districtNameList;
        }

        List<String> tmpList = new ArrayList<>( Arrays.asList(rawString.split(",")));
        for (String e : tmpList) {
            districtNameList.add((e.replace("{", "")).replace("}","").trim());
        }

        return districtNameList;
    }

    public List<String> getPostCodeList(){
        if (this.postcodeList == null) {
            this.postcodeList =  filterPostCodeList(getPostCode());
        }
        return postcodeList;
    }

    /**
     * Parses PostCode the same way as filterDistrictNameList, so "{10100,10200}" gives ["10100",
     * "10200"].
     */
    private List<String> filterPostCodeList(String rawString){
        List<String> postCodeList = new ArrayList<>();

        if (rawString == null || rawString.trim().length() == 0) {
            return postCodeList;
        }

        List<String> tmpList = new ArrayList<>( Arrays.asList(rawString.split(",")));
        for (String e : tmpList) {
            postCodeList.add((e.replace("{", "")).replace("}","").trim());
        }

        return postCodeList;
    }


    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }
}
