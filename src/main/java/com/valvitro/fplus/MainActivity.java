/*
 * Login screen. On start it makes sure the AllTableStatus table has seed rows, then hands the
 * activity to SessionManager's login check. After that it wires the login button. A click shows a
 * progress dialog and passes it, with the trimmed username and password, to
 * AuthenService.getAuthen.
 */
package com.valvitro.fplus;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.valvitro.fplus.service.AuthenService;
import com.valvitro.fplus.sqlite.SQLiteDatabaseHandler;
import com.valvitro.fplus.util.ProgressDialogController;
import com.valvitro.fplus.util.SessionManager;

public class MainActivity extends Activity {

    private EditText edtUsername;
    private EditText edtPassword;
    private Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        SQLiteDatabaseHandler sqlite = SQLiteDatabaseHandler.getInstance(this);
        // Rows are seeded only when the table is empty, so repeated launches do not add
        // duplicates.
        if (sqlite.countAllDataInTable("AllTableStatus") == 0) {
            sqlite.addAllTableStatus();
        }

        // The session check runs before the form widgets are looked up and wired.
        SessionManager.getInstance(this).checkLogin(this);

        edtUsername = (EditText) findViewById(R.id.edtUsername);
        edtPassword = (EditText) findViewById(R.id.edtPassword);
        btnLogin = (Button) findViewById(R.id.btn_login);
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is shown before the call and passed into getAuthen, so the
                // authentication service controls it from then on.
                ProgressDialogController pdc = new ProgressDialogController(MainActivity.this,
                        "เข้าสู่ระบบ", "กรุณารอสักครู่...", 1);
                pdc.show_Login();
                // Both fields are trimmed, so leading or trailing spaces typed by the user are not
                // sent.
                new AuthenService(MainActivity.this).getAuthen(pdc,
                        edtUsername.getText().toString().trim(), edtPassword.getText().toString().trim());
            }
        });
    }
}
