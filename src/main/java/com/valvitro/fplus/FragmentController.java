/*
 * Hosts the app's main screen: a drawer list whose entries swap screens into one content frame.
 * onCreate fills the drawer from the nav_drawer_items string array and sends every tap to
 * displayView. displayView maps the tapped position to a new fragment and replaces the frame's
 * contents with it. The same position also indexes the title array, so the case numbers must stay
 * in the same order as that array's entries. Position 24 logs the user out and closes the activity
 * instead of showing a fragment.
 */
package com.valvitro.fplus;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.valvitro.fplus.fragments.AllTableStatus;
import com.valvitro.fplus.fragments.ChangeProductStore;
import com.valvitro.fplus.fragments.CollectSearch;
import com.valvitro.fplus.fragments.EmployeeCompensationFragment;
import com.valvitro.fplus.fragments.GiveFragment;
import com.valvitro.fplus.fragments.GiveProductStore;
import com.valvitro.fplus.fragments.HistoricalOrderPrint;
import com.valvitro.fplus.fragments.MT_Main;
import com.valvitro.fplus.fragments.ProductStockFragment;
import com.valvitro.fplus.fragments.PromotionFragment;
import com.valvitro.fplus.fragments.RetrievedProductFragment;
import com.valvitro.fplus.fragments.RouteMode;
import com.valvitro.fplus.fragments.SaleChoosingCustomerTypeFragment;
import com.valvitro.fplus.fragments.ShopFragment;
import com.valvitro.fplus.fragments.StockFragment;
import com.valvitro.fplus.fragments.SummarizingFragment;
import com.valvitro.fplus.fragments.SyncFragment2;
import com.valvitro.fplus.fragments.TF_Fragment;
import com.valvitro.fplus.fragments.TestCode;
import com.valvitro.fplus.fragments.TestCode2;
import com.valvitro.fplus.fragments.TestUnit;
import com.valvitro.fplus.fragments.UpdateAPK;
import com.valvitro.fplus.fragments.VisitMain;
import com.valvitro.fplus.fragments.WithdrawRequestFragment;
import com.valvitro.fplus.util.SessionManager;

public class FragmentController extends Activity {

    /**
     * Drawer list. displayView also uses it to mark the selected row after a screen switch.
     */
    private ListView mDrawerList;
    /**
     * Drawer titles, loaded once in onCreate. They serve as the adapter data and, indexed by
     * position, as the activity title.
     */
    private String[] navMenuTitles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_controller);

        // The titles must be loaded before the adapter is built, because the adapter displays this
        // same array.
        navMenuTitles = getResources().getStringArray(R.array.nav_drawer_items);
        mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
        mDrawerList.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_list_item, R.id.title, navMenuTitles));
        mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The click position is used directly as the screen index, so drawer row n maps to
                // case n in displayView.
                displayView(position);
            }
        });
    }

    /**
     * Builds a new fragment on every call, so returning to an entry starts that screen fresh.
     * Positions outside 0 to 24 hit default, leave fragment null, and change nothing on screen.
     */
    private void displayView(int position) {
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new SyncFragment2();
                break;
            case 1:
                fragment = new AllTableStatus();
                break;
            case 2:
                fragment = new SaleChoosingCustomerTypeFragment();
                break;
            case 3:
                fragment = new HistoricalOrderPrint();
                break;
            case 4:
                fragment = new TF_Fragment();
                break;
            case 5:
                fragment = new WithdrawRequestFragment();
                break;
            case 6:
                fragment = new GiveFragment();
                break;
            case 7:
                fragment = new GiveProductStore();
                break;
            case 8:
                fragment = new ChangeProductStore();
                break;
            case 9:
                fragment = new CollectSearch();
                break;
            case 10:
                fragment = new RouteMode();
                break;
            case 11:
                fragment = new VisitMain();
                break;
            case 12:
                fragment = new StockFragment();
                break;
            case 13:
                fragment = new ProductStockFragment();
                break;
            case 14:
                fragment = new RetrievedProductFragment();
                break;
            case 15:
                fragment = new SummarizingFragment();
                break;
            case 16:
                fragment = new PromotionFragment();
                break;
            case 17:
                fragment = new MT_Main();
                break;
            case 18:
                fragment = new ShopFragment();
                break;
            case 19:
                fragment = new UpdateAPK();
                break;
            case 20:
                fragment = new EmployeeCompensationFragment();
                break;
            case 21:
                fragment = new TestCode();
                break;
            case 22:
                fragment = new TestCode2();
                break;
            case 23:
                fragment = new TestUnit();
                break;
            case 24:
                // Logout ends the session through SessionManager, then finish() closes this
                // activity. The return skips the fragment swap, since there is nothing to show.
                SessionManager.getInstance(this).logoutUser();
                finish();
                return;
            default:
                break;
        }

        if (fragment != null) {
            // replace() without addToBackStack means Back does not step through earlier drawer
            // screens. Only the newest screen stays in the frame.
            getFragmentManager().beginTransaction()
                    .replace(R.id.frame_container, fragment).commit();
            // Checking the row and setting the title happen only after a real swap. Example:
            // tapping position 3 shows HistoricalOrderPrint and uses navMenuTitles[3] as the
            // title.
            mDrawerList.setItemChecked(position, true);
            setTitle(navMenuTitles[position]);
        }
    }
}
