/*
 * Drives the supplier screens end to end under Robolectric, with the stub server answering in the
 * same process. Each test starts from login(), which starts the shared server if needed and logs
 * in afresh, then opens the 供应商 tile from the main screen. Checks are made both on what the
 * screens show and on the server's records read through store(). The helpers read the
 * business-type dialog through ShadowDialog.getLatestDialog(), so they only work while that dialog
 * is the one most recently shown.
 */
package com.selnevex.yunbu;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.ui.gongyingshang.SupplierActivity;
import com.selnevex.yunbu.ui.gongyingshang.SupplierDetailsActivity;
import com.selnevex.yunbu.ui.yangpin.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static com.selnevex.yunbu.CustomerTest.*;
import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;

/** Suppliers, with the business-type list and the region picker. */
@RunWith(RobolectricTestRunner.class)
public class SupplierTest {

    /** Add a supplier with a business type and region, view it, edit it in place, delete it. */
    @Test
    public void supplierAddViewEditDelete() throws Exception {
        // The same name is the key for the store lookups, the list rows and the final check that
        // the row is gone.
        final String name = "湖州织里锦盛印花厂";
        ActivityController<SupplierActivity> listCtl = openTile(login(), "供应商", SupplierActivity.class);
        final ExpandableListView lv = (ExpandableListView) listCtl.get().findViewById(R.id.listview);
        // Waiting for a seeded row first makes sure the list has loaded before its child texts are
        // read; the two address fields of a row carry the supplier's business type names.
        waitGroupRow(lv, "C", "常州武进新锦纺织印染有限公司");
        assertEquals("印染", childText(lv, "常州武进新锦纺织印染有限公司", R.id.address1));
        assertEquals("后整理", childText(lv, "常州武进新锦纺织印染有限公司", R.id.address2));

        tap(listCtl.get().findViewById(R.id.topbar).findViewById(R.id.add));
        // next() throws unless the add tap started exactly this activity, and it returns that
        // activity already set up.
        SupplierDetailsActivity add = next(listCtl.get(), SupplierDetailsActivity.class);
        assertEquals("添加供应商", text(add, R.id.title));
        type(add, R.id.kehumingcheng, name);
        click(add, R.id.layout_yewu);
        // The form's business dialog only takes a pick once its 确定 bar is tapped, hence confirm is
        // true here.
        pickBusiness("印花", true);
        assertEquals("印花", text(add, R.id.yewu));
        pickRegion(add, "浙江省", "湖州市");
        type(add, R.id.lianxiren, "沈建平");
        type(add, R.id.lianxidianhua, "13757218866");
        type(add, R.id.dianziyoujian, "jinsheng@example.com");
        type(add, R.id.address, "吴兴区织里镇大港路");
        save(add);
        assertEquals("添加成功", toast());
        // The stored row is checked as raw JSON text, so "[3]" and "[\"印花\"]" must match the
        // stored format exactly, not just the chosen values.
        JSONObject row = store().find("suppliers", "SupplierName", name);
        assertEquals("[3]", row.getString("BusinessTypeIDs"));
        assertEquals("[\"印花\"]", row.getString("BusinessTypeNames"));
        assertEquals(330500, row.getIntValue("CityID"));

        // Pausing and resuming the list screen stands in for coming back to it, so that the new
        // row is listed before the test waits for it under H.
        listCtl.pause().resume();
        waitGroupRow(lv, "H", name);
        assertEquals("印花", childText(lv, name, R.id.address2));
        clickChild(lv, name);
        final SupplierDetailsActivity det = next(listCtl.get(), SupplierDetailsActivity.class);
        waitText(det, R.id.kehumingcheng, name);
        assertEquals("供应商详情", text(det, R.id.title));
        // In detail mode the name field is disabled; the edit step below re-enables the other
        // fields.
        assertFalse(det.findViewById(R.id.kehumingcheng).isEnabled());
        assertEquals("印花", text(det, R.id.yewu));
        assertEquals("浙江省湖州市", text(det, R.id.kehuquyu));
        assertEquals("jinsheng@example.com", text(det, R.id.dianziyoujian));

        // more → 编辑 switches the same screen to edit; type and region are kept when not picked again
        tap(det.findViewById(R.id.topbar).findViewById(R.id.right_image));
        // The more button opens a menu dialog, and getLatestDialog() picks it because it is the
        // dialog shown last.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.edit_action));
        assertEquals("编辑供应商", text(det, R.id.title));
        assertTrue(det.findViewById(R.id.lianxidianhua).isEnabled());
        type(det, R.id.lianxidianhua, "0572-3071234");
        tap(det.findViewById(R.id.right_text));
        // The title going back to 供应商详情 shows that saving returns the same screen to view mode
        // instead of closing it.
        waitText(det, R.id.title, "供应商详情");
        assertEquals("修改成功", toast());
        waitText(det, R.id.lianxidianhua, "0572-3071234");
        // Type and region were not picked again while editing, so these checks show the save kept
        // the earlier values.
        assertEquals("印花", text(det, R.id.yewu));
        assertEquals("浙江省湖州市", text(det, R.id.kehuquyu));

        // more → 删除 asks first
        tap(det.findViewById(R.id.topbar).findViewById(R.id.right_image));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_action));
        // The delete action opens a second dialog; getLatestDialog() now returns that
        // confirmation, whose maketrue button confirms.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.maketrue));
        // waitFor returns false after 10 s instead of throwing, so assertTrue is what turns a
        // screen that never finishes into a failure.
        assertTrue(waitFor(finishing(det)));
        assertEquals("删除成功", toast());
        assertNull(store().find("suppliers", "SupplierName", name));
        listCtl.pause().resume();
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The seeded row must still be there as well, so an empty or not yet reloaded list
                // cannot pass the check just because the deleted name is missing.
                return !rows(lv).contains(name) && rows(lv).contains("常州武进新锦纺织印染有限公司");
            }
        }));
    }

    /** The business-type filter (全部 first) and the name search narrow the list together. */
    @Test
    public void supplierBusinessFilterAndSearch() throws Exception {
        SupplierActivity list = openTile(login(), "供应商", SupplierActivity.class).get();
        ExpandableListView lv = (ExpandableListView) list.findViewById(R.id.listview);
        // The wait ensures the unfiltered list has loaded before a filter is applied.
        waitGroupRow(lv, "N", "南通海门瑞丰家纺面料厂");

        click(list, R.id.layout_supplieryewu);
        assertEquals("全部", business().get(0));
        // The list's filter dialog applies a pick on item click, with no confirm bar, hence
        // confirm is false.
        pickBusiness("织造", false);
        assertEquals("织造", text(list, R.id.supplieryewu));
        // Only these two seeded suppliers are expected under 织造.
        waitRows(lv, "绍兴柯桥华纺布业有限公司", "吴江盛泽恒丰丝绸织造厂");

        tap(list.findViewById(R.id.topbar).findViewById(R.id.right_image));
        SearchActivity search = next(list, SearchActivity.class);
        ((EditText) find(search.getWindow().getDecorView(), EditText.class, null)).setText("盛泽");
        tap(find(search.getWindow().getDecorView(), TextView.class, "搜索"));
        returnResult(list, search);
        // The search runs inside the active 织造 filter, so only the supplier matching both is left.
        waitRows(lv, "吴江盛泽恒丰丝绸织造厂");

        click(list, R.id.layout_supplieryewu);
        // 印染 combined with the kept 盛泽 search matches nobody, so no rows are expected and the
        // empty view must show.
        pickBusiness("印染", false);
        waitRows(lv);
        assertEquals(View.VISIBLE, list.findViewById(R.id.empty).getVisibility());
    }

    /** The server refuses a supplier without a name; the form stays open. */
    @Test
    public void supplierSaveRefusedWithoutName() throws Exception {
        SupplierActivity list = openTile(login(), "供应商", SupplierActivity.class).get();
        tap(list.findViewById(R.id.topbar).findViewById(R.id.add));
        SupplierDetailsActivity add = next(list, SupplierDetailsActivity.class);
        // The count is taken before saving and compared afterwards, so the test does not depend on
        // how many suppliers the store already holds.
        int before = store().rows("suppliers", 1).size();
        type(add, R.id.lianxiren, "周海峰");
        // The save button is tapped directly, and the failure toast is awaited with toastIs
        // because the server's reply arrives asynchronously.
        tap(add.findViewById(R.id.right_text));
        assertTrue(waitFor(toastIs("添加失败")));
        assertFalse(add.isFinishing());
        assertEquals(before, store().rows("suppliers", 1).size());
    }

    // --- helpers ---

    /** The names in the business-type dialog, once it shows. */
    private static List<String> business() throws Exception {
        // Opening the dialog can take several looper passes; requiring a gridview also rules out
        // other dialogs, such as the more menu, being taken for it.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.gridview) != null;
            }
        }));
        GridView grid = (GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gridview);
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Each grid cell is built through the adapter with no view to reuse and is read as a
            // TextView, so a cell of another view type would throw ClassCastException.
            out.add(((TextView) grid.getAdapter().getView(i, null, grid)).getText().toString());
        }
        return out;
    }

    /** Picks a type in the business-type dialog; the form's dialog takes it with the 确定 bar. */
    private static void pickBusiness(String label, boolean confirm) throws Exception {
        // indexOf gives -1 for a missing label; the message is built before assertTrue runs, so
        // business() reads the grid a second time even when the label is found.
        int pos = business().indexOf(label);
        assertTrue(label + " not in " + business(), pos >= 0);
        Dialog d = ShadowDialog.getLatestDialog();
        ((GridView) d.findViewById(R.id.gridview)).performItemClick(null, pos, pos);
        if (confirm) {
            tap(d.findViewById(R.id.layout_downup));
        }
        // The short settle lets the pick reach the form or the list before the caller reads it.
        settle(50);
    }

    /**
     * Searches the view tree depth-first, parent before children, and returns the first view that
     * is an instance of cls, or null. When text is given the match is cast to TextView, so cls
     * must be TextView or one of its subclasses.
     */
    static View find(View v, Class<?> cls, String text) {
        if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), cls, text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
