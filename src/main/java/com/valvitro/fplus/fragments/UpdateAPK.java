/*
 * Drives a three-entry update screen: one entry checks for a new version, one opens the download
 * link and one launches the installer for the downloaded APK. The version and link come from the
 * first row of the LinkUpdateAPK table in the FPlusDatabase SQLite database, which setText copies
 * into the file_url, file_name and file_load fields and shows in two text views. The check step
 * asks LinkUpdateAPKService for fresh data and re-reads the table two seconds later. The download
 * and install steps use whatever those fields held at that moment, so with no row they stay empty
 * strings.
 */
package com.valvitro.fplus.fragments;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.valvitro.fplus.R;
import com.valvitro.fplus.service.LinkUpdateAPKService;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.InternetConnectionDetector;
import com.valvitro.fplus.util.ProgressDialogController;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class UpdateAPK extends Fragment {

    SQLiteDatabase db = null;
    private SQLiteDatabaseHandler sqlite;
    private Activity activity;
    private ListView listView;
    private Context applicationContext;
    private View rootView;
    private TextView txt_version2, txt_link2;
    private InternetConnectionDetector internetConnectionDetector;
    private Boolean isInternetPresent = false;
    /**
     * file_url is the stored link, file_name is the Version column plus ".apk" and is only
     * displayed, and file_load is the file name Install looks for in the download folder; all
     * three keep their empty defaults until setText finds a row.
     */
    private String file_url = "",file_name = "",file_load = "";
    /**
     * Item labels for the list; their order must match the position cases in the click handler.
     */
    private ArrayList<String> list_btn = new ArrayList<String>();

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.update_apk, container, false);

        activity = getActivity();
        applicationContext = activity.getApplicationContext();
        internetConnectionDetector = new InternetConnectionDetector(applicationContext);
        sqlite = new SQLiteDatabaseHandler(applicationContext);

        // Opens the same named database file the rest of the app uses, creating it if absent, so
        // the LinkUpdateAPK table can be read directly here.
        db = getActivity().openOrCreateDatabase("FPlusDatabase", SQLiteDatabase.CREATE_IF_NECESSARY, null);
        db.setVersion(1);
        db.setLocale(Locale.getDefault());

        // Must run after the layout is inflated, because setText looks up its text views in
        // rootView.
        setText();
        // The list is a field that lives as long as the fragment, and onCreateView can run again
        // for the same instance, so clearing it keeps the three labels from being added a second
        // time.
        list_btn.clear();
        list_btn.add("1. ตรวจสอบ Version");
        list_btn.add("2. Download APK.");
        list_btn.add("3. ติดตั้ง F-plus");

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, list_btn);
        listView = (ListView) rootView.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                // Position 0, 1 and 2 follow the order of list_btn; any other position does
                // nothing.
                switch (position) {
                    case 0:
                        SyncNewVersion();
                        break;
                    case 1:
                        Download();
                        break;
                    case 2:
                        Install();
                        break;
                }
            }



        });

        return rootView;
    }

    private void setText(){

        String sqliteQuery = "SELECT "
                +"Version"+", "
                +"Link"+" FROM "
                +"LinkUpdateAPK";

        // Only the first row is used; Version is column 0 and Link is column 1 in this SELECT.
        SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sqliteQuery, null);
        if (!cursor.moveToFirst()) return; // nothing to show until "ตรวจสอบ Version" fills LinkUpdateAPK
        file_url = cursor.getString(1);
        file_name = cursor.getString(0)+".apk";
        // the downloaded file is named after the "id" query parameter of the link
        String[] id_parts = file_url.split("id=");
        // For a link ending in "?id=ABC&x=1", splitting on "id=" gives "ABC&x=1", cutting at "&"
        // gives "ABC", so file_load becomes "ABC.apk"; a link with no "id=" leaves file_load
        // empty.
        file_load = id_parts.length > 1 ? id_parts[1].split("&")[0]+".apk" : "";

        txt_version2 = (TextView) rootView.findViewById(R.id.txt_version2);
        // The ": " prefix follows the label already laid out beside this view.
        txt_version2.setText(": "+file_name);

        txt_link2 = (TextView) rootView.findViewById(R.id.txt_link2);
        txt_link2.setText(": "+file_url);
    }
    /**
     * Checks connectivity first; without a connection no request is made, but the delayed refresh
     * below still runs and simply reloads the current table contents.
     */
    private void SyncNewVersion(){
        isInternetPresent = internetConnectionDetector.isConnectingToInternet();
        Context applicationContext = getActivity().getApplicationContext();

        if (isInternetPresent) {
            ProgressDialogController progressDialogController = new ProgressDialogController(getActivity(),
                    "Plese Wait...",
                    "Getting New Version",
                    1
            );
            progressDialogController.show();
            LinkUpdateAPKService linkUpdateAPKService = new LinkUpdateAPKService(getActivity());
            // The service gets the dialog controller so the waiting dialog can be tied to the
            // request it starts.
            linkUpdateAPKService.getLinkUpdateAPK(progressDialogController);
            // Shown as soon as the request is started, not when it completes.
            Toast.makeText(applicationContext, "Version Check!", Toast.LENGTH_LONG).show();
        }else{
            Toast.makeText(applicationContext, "ไม่มีการเชื่อมต่ออินเทอร์เน็ต", Toast.LENGTH_LONG).show();
        }
        // refresh the shown version and link once the update check had time to finish
        CountDownTimer countDownTimer = new CountDownTimer(2000, 2000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Fixed two-second wait; if the service takes longer, the old version and link
                // stay on screen until the next check.
                setText();
            }
        };
        countDownTimer.start();
    }
    /**
     * Builds the path from external storage, the "/download/" folder and the file_load value set
     * by the last setText, and hands it to the package installer.
     */
    private void Install(){

        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/download/" + file_load)), "application/vnd.android.package-archive");
            startActivity(intent);
        }catch (Exception e){
            // Any exception while starting the install activity, such as no app handling the APK
            // type, ends here with a message asking to download first.
            Toast.makeText(getActivity(), "กรุณา Download ไฟล์ก่อนติดตั้ง", Toast.LENGTH_LONG).show();
        }

    }
    private void Download(){

        if(!file_url.startsWith("http://")  && !file_url.startsWith("https://")) {
            file_url = "http://" + file_url;
        }

        try {
            // The download is left to whichever app handles a VIEW intent for the URL; this
            // fragment does not follow its progress.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(file_url));
            startActivity(intent);
            // Reached only when startActivity did not throw.
            Toast.makeText(getActivity(), "Downloading...", Toast.LENGTH_LONG).show();
        }catch (Exception e){
            // A malformed link or no app to open it ends here, asking the user to contact an
            // admin.
            Toast.makeText(getActivity(), "รูปแบบของ Link ไม่ถูกต้อง\nกรุณาติดต่อ Admin", Toast.LENGTH_LONG).show();
        }
    }

    private void Search(){
        Intent intent = new Intent(Intent.ACTION_SEARCH);
        Intent chooser = Intent.createChooser(intent, "Search!");
        startActivity(chooser);
    }
    private void OpenDirectory(){
        Intent intent = new Intent(Intent.ACTION_MAIN);
        startActivity(intent);
    }
    private void DelRouteMode(){
        String[] sqliteQuery = {"DELETE FROM RouteSet",
                "DELETE FROM RouteDetail",
                "DELETE FROM RouteStore",
        };

        for(int i=0; i<= sqliteQuery.length-1; i++){
            SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sqliteQuery[i], null);
            cursor.moveToFirst();
        }
        Toast.makeText(getActivity(), "Del Complete", Toast.LENGTH_SHORT).show();

    }
    private void InsertRouteMode(){

        /*
        Mockup Mode And Insert
        R1 store S001(Ekamai), S002(Sukhumvit)
                S016(Bangrak)

        R2 S010(ChomTong), S008(Sathon)
         */
        String[] CODE_RS = {"R1","R2"};
        String[] NUMBER_RS = {"2","1"};
        String[] CODE_RD = {"R1","R1","R1","R2","R2"};
        String[] NAME_RD = {"Ekamai Road","Sukhumvit Road","Bangrak","Chomtong","Sathon Road"};
        String[] STOREP_RD = {"VSN999001","VSN999002","VSN999016","VSN999010","VSN999008"};

        String[] CODE_RT = {"VSN999001","VSN999001","VSN999002","VSN999002","VSN999002","VSN999016","VSN999016","VSN999016","VSN999016","VSN999010","VSN999010","VSN999008"};
        String[] STORE_RT = {"T50000000","T50000003","T50000005","T50000004","T50000002","T50000006","T50000008","T50000007","T50000009","T50004562","T10750001","T50000001"};

        for(int i=0; i<= CODE_RS.length-1; i++ ){
            String sqliteQuery = "INSERT INTO RouteSet VALUES ('"+CODE_RS[i]+"','"+NUMBER_RS[i]+"' )";
            SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sqliteQuery, null);
            cursor.moveToFirst();
        }

        for(int i=0; i<= CODE_RD.length-1; i++ ){
            String sqliteQuery = "INSERT INTO RouteDetail VALUES ('"+CODE_RD[i]+"','"+NAME_RD[i]+"','"+i+"1','N999','"+STOREP_RD[i]+"' )";
            SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sqliteQuery, null);
            cursor.moveToFirst();
        }

        for(int i=0; i<= CODE_RT.length-1; i++ ){
            String sqliteQuery = "INSERT INTO RouteStore VALUES ('"+CODE_RT[i]+"','"+STORE_RT[i]+"','011' )";
            SQLiteCursor cursor = (SQLiteCursor) db.rawQuery(sqliteQuery, null);
            cursor.moveToFirst();
        }

        Toast.makeText(getActivity(), "Insert Complete", Toast.LENGTH_SHORT).show();
    }
}
