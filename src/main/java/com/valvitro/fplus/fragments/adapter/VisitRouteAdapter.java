/*
 * Binds visit routes to list rows, each showing a day label, the route name and a progress status
 * counted from the local SQLite database. For every row, getView runs two queries that overwrite
 * the shared countAll and complete fields, then reads both to choose the status text. Each query
 * opens FPlusDatabase, reads through a cursor and closes it again.
 */
package com.valvitro.fplus.fragments.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvitro.fplus.R;
import com.valvitro.fplus.pojo.VisitRoute;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class VisitRouteAdapter extends ArrayAdapter<VisitRoute> {
    private final Context context;
    private final List<VisitRoute> visitRouteList;

    private final List<String> countSave = new ArrayList<String>();
    private final List<String> countAmountSave = new ArrayList<String>();

    private int count = 0;
    /**
     * Set by the count query to the number of VisitStoreDetail rows for the route being drawn.
     */
    private int countAll = 0;
    private int plus = 1;
    private int complete = 0;

    SQLiteDatabaseHandler sqlite;
    SQLiteDatabase db;

    public VisitRouteAdapter(Context context, int resource, List<VisitRoute> visitRouteList) {
        super(context, resource, visitRouteList);
        this.context = context;
        this.visitRouteList = visitRouteList;
        db = null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.visit_main_header, parent, false);

            ViewHolder viewHolder = new ViewHolder();
            viewHolder.txt_date = (TextView) convertView.findViewById(R.id.txt_head);
            viewHolder.txt_route = (TextView) convertView.findViewById(R.id.txt_route);
            viewHolder.txt_status = (TextView) convertView.findViewById(R.id.txt_status);
            convertView.setTag(viewHolder);
        }

        // Both queries must run before the status is chosen, since they refill countAll and
        // complete for this row's route; each row drawn opens the database twice.
        queryGetCountAllListByRoute(visitRouteList.get(position).getRoute());
        queryCountSaveByStoreID(visitRouteList.get(position).getRoute(), position); // count stores visited as often as their frequency this month


        ViewHolder holder = (ViewHolder) convertView.getTag();

        String itemdate = visitRouteList.get(position).getSqliteDateForm();
        String[] dateAArray = itemdate.split("-");

        holder.txt_date.setText(dateAArray[2] + "/" + dateAArray[1] + "/" + String.valueOf(Integer.parseInt(dateAArray[0]) + 543));
        // Shows a day label numbered from one, e.g. position 0 gives "Day 01" and position 11
        // gives "Day 12"; it replaces the text set just above.
        holder.txt_date.setText("Day " + String.format("%02d", position + 1));
        holder.txt_route.setText(visitRouteList.get(position).getRoute_name());


        // For example, 3 complete stores against 5 route rows shows "3/5"; when complete reaches
        // or passes countAll, including a route with no rows where both are 0, the completion text
        // is shown instead.
        if (complete < countAll) {
            holder.txt_status.setText(String.valueOf(complete) + "/" + String.valueOf(countAll));
            holder.txt_status.setTextColor(Color.parseColor("#000000"));
        } else {
            holder.txt_status.setText("ครบแล้ว");
            holder.txt_status.setTextColor(Color.parseColor("#07e602"));
        }

        return convertView;
    }

    public VisitRoute getVisitRouteList(int _location) {
        return this.visitRouteList.get(_location);
    }


    static class ViewHolder {
        public TextView txt_date;
        public TextView txt_route;
        public TextView txt_status;
    }

    //////////////////////////////////////////////////////////////
    /////// SQLite
    private void queryGetCountAllListByRoute(String Route) {
        db = this.context.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());
        String query = "SELECT COUNT(*) FROM VisitStoreDetail WHERE ROUTE = ?";

        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(query, new String[]{String.valueOf(Route)});

        // COUNT(*) returns exactly one row, so moveToFirst lands on it; the count is read as a
        // string and parsed.
        cursor.moveToFirst();
        countAll = Integer.parseInt(cursor.getString(0));
        cursor.close();
        db.close();

    }

    private void queryCountSaveByStoreID(String route, int position) {
        db = this.context.openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // Joins this route's stores with the route frequency and keeps their saves whose
        // SQLiteDateForm text falls between bounds built by strftime from the current year and
        // month; rows are ordered by StoreID so each store's saves come out together.
        String query = "SELECT q.StoreID ,w.Frequency FROM VisitSave q INNER JOIN " +
                "(SELECT d.StoreID AS StoreID, r.ROUTE AS Route, r.frequency AS Frequency FROM VisitStoreDetail d INNER JOIN " +
                "VisitRoute r ON d.ROUTE = r.ROUTE) w ON q.StoreID = w.StoreID" +
                "  WHERE w.Route = ?  AND q.SQLiteDateForm BETWEEN strftime('%Y'||'-'||'%m'||'-01 00:00:00 AM') AND strftime('%Y'||'-'||'%m'||'-31 23:23:59 PM') ORDER BY q.StoreID";

        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(query, new String[]{String.valueOf(route)});
        cursor.moveToFirst();
        complete = 0;
        countSave.clear();
        plus = 1;
        // plus counts the rows for one store: it resets to 1 on a store not yet in countSave and
        // rises by one on a repeat, which the StoreID order keeps adjacent.
        while (!cursor.isAfterLast()) {

            if (countSave.size() != 0) {
                if (countSave.contains(cursor.getString(0))) {

                    plus += 1;
                    Log.e("Error!", position + " : " + String.valueOf(plus));

                } else {
                    countSave.add(cursor.getString(0));
                    plus = 1;
                }
            } else {
                countSave.add(cursor.getString(0));
                plus = 1;
            }

            // A store counts as complete once its saves reach the route frequency
            if (plus == Integer.parseInt(cursor.getString(1))) {
                // A store is counted once, on the row where plus equals its frequency: a store
                // with frequency 2 and three saves gives plus 1, 2, 3 and adds one, while one save
                // adds nothing.
                complete += 1;
            }

            cursor.moveToNext();
        }
        cursor.close();
        db.close();

    }

}
