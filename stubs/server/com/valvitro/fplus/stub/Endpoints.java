/*
 * Part of the stand-in for the company's web service (see WebServiceStub): which endpoint is answered how.
 * Every reply is computed from the stand-in's tables and the request's form fields.
 */
package com.valvitro.fplus.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Endpoints {

    private Endpoints() {
    }

    static void register(WebServiceStub s) {
        s.serve("authen", p -> authen(s, p));
        s.serve("ALL_HandChecking", p -> withCount(List.of(row("RES", s.table("Settings").get(0).get("HANDCHECK_RES")))));
    }

    /** The user whose id and password match, with the last order number the server holds for the user's sale code. */
    private static List<Map<String, Object>> authen(WebServiceStub s, Map<String, String> p) {
        for (Map<String, Object> user : s.table("Users")) {
            if (user.get("Admin_ID").equals(p.get("Admin_ID")) && user.get("Admin_PASSWORD").equals(p.get("Admin_PASSWORD"))) {
                Map<String, Object> reply = new LinkedHashMap<>(user);
                reply.remove("Admin_PASSWORD");
                reply.put("status", "success");
                reply.put("lastOrderNo", "");
                reply.put("lastOrderDate", "");
                for (Map<String, Object> order : s.table("Orders")) {
                    if (order.get("SaleCode").equals(user.get("sale_Code"))
                            && order.get("OrderID").toString().compareTo(reply.get("lastOrderNo").toString()) > 0) {
                        reply.put("lastOrderNo", order.get("OrderID"));
                        reply.put("lastOrderDate", order.get("OrderDate"));
                    }
                }
                return List.of(reply);
            }
        }
        return List.of(row("status", "fail"));
    }

    static Map<String, Object> row(Object... keyValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    /** Copies of the rows, each carrying COUNT: the number of rows, as the app checks it. */
    static List<Map<String, Object>> withCount(List<Map<String, Object>> rows) {
        List<Map<String, Object>> reply = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> copy = new LinkedHashMap<>(r);
            copy.put("COUNT", String.valueOf(rows.size()));
            reply.add(copy);
        }
        return reply;
    }
}
