/*
 * Describes one route visit entry with an area, route, frequency, visit date, route name and a
 * second date string, each mapped by Gson to its JSON key. Field names, JSON keys and accessor
 * names differ here. For example, area_id is read from the key AREA and exposed through getArea,
 * so rename with all three in view.
 */
package com.valvitro.fplus.pojo;

import com.google.gson.annotations.SerializedName;

public class VisitRoute {

    @SerializedName("AREA")
    private String area_id;

    @SerializedName("ROUTE")
    private String route_id;

    @SerializedName("frequency")
    private String frequency;

    @SerializedName("dateVisit")
    private String dateVisit;

    @SerializedName("route_name")
    private String route_name;

    @SerializedName("SQLiteDateForm")
    private String sqliteDateForm;

    /**
     * Argument order is area, date, frequency, route, route name, then the second date string,
     * which is not the order of the fields. A call such as new VisitRoute(a, d, f, r, n, s) puts d
     * into dateVisit and r into route_id.
     */
    public VisitRoute(String area_id,String date, String freq, String route_id, String route_name, String sqliteDateForm) {
        this.area_id = area_id;
        this.route_id = route_id;
        this.frequency = freq;
        this.dateVisit = date;
        this.route_name = route_name;
        this.sqliteDateForm = sqliteDateForm;
    }

    public VisitRoute(){

    }

    public String getArea() {
        return area_id;
    }

    public void setArea(String area) {
        this.area_id = area;
    }

    public String getRoute() {
        return route_id;
    }

    public void setRoute(String route) {
        this.route_id = route;
    }

    public String getFrequency() {
        return frequency;
    }

    public void setFrequency(String frequency) {
        this.frequency = frequency;
    }

    public String getVisit_date() {
        return dateVisit;
    }

    public void setVisit_date(String visit_date) {
        this.dateVisit = visit_date;
    }

    public String getRoute_name() {
        return route_name;
    }

    public void setRoute_name(String route_name) {
        this.route_name = route_name;
    }

    public String getSqliteDateForm() {
        return sqliteDateForm;
    }

    public void setSqliteDateForm(String sqliteDateForm) {
        this.sqliteDateForm = sqliteDateForm;
    }


}
