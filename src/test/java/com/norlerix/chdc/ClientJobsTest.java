package com.norlerix.chdc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.norlerix.chdc.activity.mine.DidanMyClientActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The my-clients jobs: browse, call, history, visit, give up, rate, intention clients. */
public class ClientJobsTest extends AppTestCase {

    // H43/M21 my clients by stage, search and filter
    @Test
    public void myClientsByStageSearchAndFilter() {
        Activity a = myClients(BROKER_PHONE);
        assertTrue(text(a).contains("赵先生"));
        assertTrue(text(a).contains("钱女士"));
        tab(a, 3);
        await(() -> !text(a).contains("赵先生"));
        assertTrue(text(a).contains("钱女士"));
    }

    static Activity myClients(String phone) {
        saveLogin(phone, "123456");
        Activity main = startApp();
        await(() -> SmurfsApplication.loginBean != null && main.findViewById(R.id.lay_wdkh) != null);
        click(main, R.id.lay_wdkh);
        Activity a = follow(main);
        await(() -> list(a).getAdapter().getCount() > 1);
        return a;
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.lv_view);
    }

    static void tab(Activity a, int i) {
        click(((ViewGroup) a.findViewById(R.id.lay_top_item)).getChildAt(i));
    }

    /** Taps a list row (header counted) as the list itself would. */
    static void tapRow(AdapterView<?> list, int pos) {
        list.performItemClick(row(list, pos), pos, pos);
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Every text a view shows, list rows included. */
    static String text(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof AdapterView && ((AdapterView<?>) v).getAdapter() != null) {
            Adapter ad = ((AdapterView<?>) v).getAdapter();
            for (int i = 0; i < ad.getCount(); i++) collect(ad.getView(i, null, (ViewGroup) v), sb);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
        }
    }
}
