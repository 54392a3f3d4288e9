/*
 * Robolectric tests walk the 进销存 screens: the five record tabs of InventorFragmentActivity, their
 * search popup, and the detail screens each tab opens. Expected values come from the stub server's
 * store through the helpers at the bottom (putIns, lines, store().rows), so assertions follow the
 * seeded data rather than fixed lists. Lists are read through their unwrapped adapters, and rows
 * are rebuilt with getView. Every change that depends on the network is awaited with waitFor on a
 * Callable. Writes made through the UI are then checked by reading the same store rows back.
 */
package com.selnevex.yunbu;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.model.Inventor.InventStatus;
import com.selnevex.yunbu.model.UserStyleInfo;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.jinxiaocun.CheckPutStorage;
import com.selnevex.yunbu.ui.jinxiaocun.Fragment1;
import com.selnevex.yunbu.ui.jinxiaocun.Fragment2;
import com.selnevex.yunbu.ui.jinxiaocun.Fragment3;
import com.selnevex.yunbu.ui.jinxiaocun.Fragment4;
import com.selnevex.yunbu.ui.jinxiaocun.Fragment5;
import com.selnevex.yunbu.ui.jinxiaocun.InvenFindResult;
import com.selnevex.yunbu.ui.jinxiaocun.InventStatusDetailActivity;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragmentActivity;
import com.selnevex.yunbu.ui.jinxiaocun.InventoryDetailActivity;
import com.selnevex.yunbu.ui.jinxiaocun.PutStorageDetailActivity;
import com.selnevex.yunbu.ui.jinxiaocun.ReturnStorageDetailActivity;
import com.selnevex.yunbu.ui.jinxiaocun.SelectPutStroage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Inventory records (进销存) and their details. */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    @Test
    public void recordsShowEveryTabAndLoadTheNextPageOnScroll() throws Exception {
        // Every test that starts here signs in and opens 进销存 from the 首页 tile. Tab 1 (Fragment1)
        // is the page shown first.
        InventorFragmentActivity inv = openInventory();
        // tab 1, finished goods: a full first page, the rest when the list is scrolled to its end
        ListView lv = list(inv, Fragment1.class);
        List<JSONObject> finished = putIns(1, "", "");
        // More than ten finished-goods records guarantees a second page exists, because the first
        // load shows exactly ten rows.
        assertTrue(finished.size() > 10);
        assertTrue(waitFor(rowsAre(lv, 10)));
        assertEquals(finished.get(0).getString("PutInNo"), text(row(lv, 0), R.id.tv_note));
        assertEquals(finished.get(0).getString("SupplierName"), text(row(lv, 0), R.id.tv_company));
        // Fakes a scroll to the last row. The list should then fetch the rest, and row 10, the
        // first of page two, must match the eleventh record in newest-first order.
        scrollToEnd(lv);
        assertTrue(waitFor(rowsAre(lv, finished.size())));
        assertEquals(finished.get(10).getString("PutInNo"), text(row(lv, 10), R.id.tv_note));
        // tab 2, production
        click(inv, R.id.tab_rb_2);
        lv = list(inv, Fragment2.class);
        assertTrue(waitFor(rowsAre(lv, putIns(2, "", "").size())));
        assertEquals(putIns(2, "", "").get(0).getString("PutInNo"), text(row(lv, 0), R.id.tv_note));
        // tab 3, returns: the customer who sent the goods back
        click(inv, R.id.tab_rb_3);
        lv = list(inv, Fragment3.class);
        assertTrue(waitFor(rowsAre(lv, putIns(3, "", "").size())));
        assertEquals(putIns(3, "", "").get(0).getString("CustomerName"), text(row(lv, 0), R.id.tv_company));
        // tab 4, stock-out documents with their shipping state
        click(inv, R.id.tab_rb_4);
        lv = list(inv, Fragment4.class);
        // Tab 4 lists every putOuts row in the store, so its size is the expected count.
        assertTrue(waitFor(rowsAre(lv, store().rows("putOuts", 1).size())));
        assertEquals("调拨出库", text(row(lv, 0), R.id.tv_company));
        assertEquals("未出库", text(row(lv, 0), R.id.tv_note));
        // tab 5, stock status: a page of lines that still hold goods
        click(inv, R.id.tab_rb_5);
        lv = list(inv, Fragment5.class);
        // Stock status also shows one page of ten rows on first load.
        assertTrue(waitFor(rowsAre(lv, 10)));
    }

    @Test
    public void recordsSearchFiltersByTextAndDates() throws Exception {
        InventorFragmentActivity inv = openInventory();
        ListView lv = list(inv, Fragment1.class);
        assertTrue(waitFor(rowsAre(lv, 10)));
        // a start after the end is refused on the spot; the panel stays open for a valid range
        PopupWindow pop = openSearch(inv);
        View c = pop.getContentView();
        // The start (5 Dec 2026) falls after the end (20 Nov 2026). The refusal toast is read at
        // once, not awaited, because it comes from a local check. The popup must stay open.
        pickDate(c.findViewById(R.id.edt_start), 2026, 12, 5);
        pickDate(c.findViewById(R.id.edt_end), 2026, 11, 20);
        tap(c.findViewById(R.id.tv_ok));
        assertEquals("起始时间应小于结束时间", toast());
        assertTrue(pop.isShowing());
        // a date range
        pickDate(c.findViewById(R.id.edt_start), 2026, 11, 20);
        pickDate(c.findViewById(R.id.edt_end), 2026, 12, 5);
        tap(c.findViewById(R.id.tv_ok));
        // Both bounds are inclusive. putIns compares date strings, which orders correctly for
        // zero-padded year-month-day text.
        List<JSONObject> inRange = putIns(1, "2026-11-20", "2026-12-05");
        // The range must hold more than one record, so row order is checked, and fewer than ten,
        // so one page shows them all and paging plays no part.
        assertTrue(inRange.size() > 1 && inRange.size() < 10);
        assertTrue(waitFor(rowsAre(lv, inRange.size())));
        for (int i = 0; i < inRange.size(); i++) {
            assertEquals(inRange.get(i).getString("PutInNo"), text(row(lv, i), R.id.tv_note));
        }
        // text and dates: one supplier's records of the period
        int supplied = 0;
        // Counts the period's type-1 records whose supplier name contains 恒丰. The filtered list
        // must show exactly that many rows.
        for (JSONObject r : putIns(1, "2026-11-01", "2026-11-25")) {
            supplied += r.getString("SupplierName").contains("恒丰") ? 1 : 0;
        }
        search(inv, "恒丰", 2026, 11, 1, 2026, 11, 25);
        assertTrue(waitFor(rowsAre(lv, supplied)));
        for (int i = 0; i < count(lv); i++) {
            assertEquals("吴江盛泽恒丰丝绸织造厂", text(row(lv, i), R.id.tv_company));
        }
    }

    @Test
    public void stockInDetailRecordsAnInspectionResult() throws Exception {
        InventorFragmentActivity inv = openInventory();
        ListView lv = list(inv, Fragment1.class);
        assertTrue(waitFor(rowsAre(lv, 10)));
        // Index 0 of the newest-first list is the record on row 0, which is the row tapped next.
        final JSONObject rec = putIns(1, "", "").get(0);
        tap(row(lv, 0).findViewById(R.id.ll_inventory));
        final InventoryDetailActivity detail = next(inv, InventoryDetailActivity.class);
        final ListView products = (ListView) detail.findViewById(R.id.lv_detail);
        // The detail fills in after its request returns. The test waits for the record number
        // before reading name, merchandiser and the two lists.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rec.getString("PutInNo").equals(text(detail.getWindow().getDecorView(), R.id.tv_num));
            }
        }));
        assertEquals(rec.getString("SupplierName"), text(detail.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(rec.getString("Merchandiser"), text(detail.getWindow().getDecorView(), R.id.tv_merchandiser));
        assertEquals(lines(rec).size(), count(products));
        assertTrue(count((ListView) detail.findViewById(R.id.lv_record)) > 0);
        // the record folds away
        click(detail, R.id.ll_record);
        assertEquals(View.GONE, detail.findViewById(R.id.lv_record).getVisibility());

        // the first product: record defects
        JSONObject p = lines(rec).get(0);
        // A product line with no inspection yet shows the 填写检验结果 prompt.
        assertEquals("填写检验结果", text(row(products, 0), R.id.tv_bad_pro_js));
        tap(row(products, 0).findViewById(R.id.ll_pro_detail));
        InvenFindResult find = next(detail, InvenFindResult.class);
        click(find, R.id.tv_result);
        // Confirming the result dialog's delete_action sets the result to 有疵品. After saving, it is
        // stored as DetectionResult 2.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_action));
        assertEquals("有疵品", text(find.getWindow().getDecorView(), R.id.tv_result));
        type(find, R.id.et_js, "2");
        type(find, R.id.et_num, "35");
        // The save action is the top bar's right_text. A successful save shows 保存成功 and finishes
        // InvenFindResult.
        tap(find.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertTrue(waitFor(toastIs("保存成功")));
        assertTrue(find.isFinishing());
        // the row updates in place from the broadcast, and the server keeps it
        settle(100);
        assertEquals("瑕疵件数：2 " + p.getString("Unit"), text(row(products, 0), R.id.tv_bad_pro_js));
        assertEquals("瑕疵数量：35 m", text(row(products, 0), R.id.tv_bad_pro_num));
        // p is read again after the save. The test expects the stub store's own row to now hold
        // the result, quantity and packages typed above.
        assertEquals(2, p.getIntValue("DetectionResult"));
        assertEquals(35, p.getIntValue("BadCount"));
        assertEquals(2, p.getIntValue("BadPackages"));
    }

    @Test
    public void inspectionRefusesMissingFieldsAndNoResult() throws Exception {
        login();
        // Uses the second newest record and opens its detail straight from an intent, skipping the
        // list.
        JSONObject rec = putIns(1, "", "").get(1);
        InventoryDetailActivity detail = detail(rec.getIntValue("PutInID"));
        final ListView products = (ListView) detail.findViewById(R.id.lv_detail);
        assertTrue(waitFor(rowsAre(products, lines(rec).size())));
        JSONObject p = lines(rec).get(0);
        String before = p.toJSONString();
        tap(row(products, 0).findViewById(R.id.ll_pro_detail));
        InvenFindResult find = next(detail, InvenFindResult.class);
        View save = find.findViewById(R.id.topbar).findViewById(R.id.right_text);
        // The checks run in order: quantity, then packages, both local. With both filled, only the
        // server refuses, because no result was picked.
        tap(save);
        assertEquals("请填写数量", toast());
        // the defect packages (件数) left empty
        type(find, R.id.et_num, "10");
        tap(save);
        assertEquals("请填写件数", toast());
        // both filled but no result picked: the server refuses
        type(find, R.id.et_js, "1");
        tap(save);
        assertTrue(waitFor(toastIs("请选择检验结果")));
        assertFalse(find.isFinishing());
        // Comparing the row's JSON text from before and after shows that the refused save changed
        // nothing in the store.
        assertEquals(before, p.toJSONString());
    }

    @Test
    public void stockOutDetailChoosesALotAndSubmits() throws Exception {
        InventorFragmentActivity inv = openInventory();
        click(inv, R.id.tab_rb_4);
        ListView lv = list(inv, Fragment4.class);
        assertTrue(waitFor(rowsAre(lv, store().rows("putOuts", 1).size())));
        // The outbound document is found by its date text, so the test does not depend on its
        // position in the list.
        int at = rowWith(lv, R.id.tv_time, "2026-12-08");
        tap(row(lv, at).findViewById(R.id.ll_inventory));
        final PutStorageDetailActivity detail = next(inv, PutStorageDetailActivity.class);
        final ListView lines = (ListView) detail.findViewById(R.id.lv_detail);
        assertTrue(waitFor(rowsAre(lines, 2)));
        assertEquals("CK20261208001", text(detail.getWindow().getDecorView(), R.id.tv_num));
        assertEquals("杭州四季青雅韵服饰商行", text(detail.getWindow().getDecorView(), R.id.tv_name));
        assertEquals("选择出库货品", text(row(lines, 0), R.id.tv_bad_pro_js));
        // the line's lots: put-ins of the same goods
        tap(row(lines, 0).findViewById(R.id.ll_pro_detail));
        final CheckPutStorage check = next(detail, CheckPutStorage.class);
        final ListView lots = (ListView) check.findViewById(R.id.lv_putoutrecord);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return count(lots) > 0;
            }
        }));
        assertEquals("RK20261110001", text(row(lots, 0), R.id.tv_product));
        // Clicking the first lot opens SelectPutStroage for that put-in.
        lots.performItemClick(row(lots, 0), 0, 0);
        SelectPutStroage select = next(check, SelectPutStroage.class);
        View screen = select.getWindow().getDecorView();
        assertEquals("常州武进新锦纺织印染有限公司", text(screen, R.id.tv_customer_name));
        assertEquals("15卷1500m", text(screen, R.id.tv_product_js));
        // 保存 in the top bar claims nothing by itself: it opens the edit dialog
        int toasts = ShadowToast.shownToastCount();
        tap(select.findViewById(R.id.topbar));
        assertEquals(toasts, ShadowToast.shownToastCount());
        AlertDialog fromBar = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(fromBar.isShowing());
        fromBar.cancel();
        // the edit dialog for quantity and packages
        click(select, R.id.ll_detail_list);
        AlertDialog edit = ShadowAlertDialog.getLatestAlertDialog();
        // Takes baseline row counts before saving, so the checks below can require exactly one new
        // row in each table.
        int logs = store().rows("storageLogs", 1).size();
        int shipped = store().rows("putOutDetails", 1).size();
        ((EditText) edit.findViewById(R.id.et_putoutnum)).setText("200");
        tap(edit.findViewById(R.id.iv_save));
        assertEquals("请填写件数", toast());
        assertNull(shadowOf(select).getNextStartedActivity());
        ((EditText) edit.findViewById(R.id.et_putoutjs)).setText("2");
        tap(edit.findViewById(R.id.iv_save));
        // A valid save copies the packages and quantity onto the screen, then returns to
        // CheckPutStorage with CLEAR_TOP. The server's 修改成功! toast follows, and the dialog is
        // closed.
        assertEquals("2", text(screen, R.id.tv_bad_pro_js));
        assertEquals("200", text(screen, R.id.tv_bad_pro_num));
        Intent back = shadowOf(select).getNextStartedActivity();
        assertEquals(CheckPutStorage.class.getName(), back.getComponent().getClassName());
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(waitFor(toastIs("修改成功!")));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // the record (SendInfo) reached the server for this line
        List<JSONObject> all = store().rows("storageLogs", 1);
        assertEquals(logs + 1, all.size());
        // Both new rows carry PutOutID 2, the id of the document opened above. The log Content
        // names the line's product code YB-3205.
        assertEquals(2, all.get(all.size() - 1).getIntValue("PutOutID"));
        assertTrue(all.get(all.size() - 1).getString("Content").contains("YB-3205"));
        // one shipment row of the typed packages and quantity
        List<JSONObject> rows = store().rows("putOutDetails", 1);
        assertEquals(shipped + 1, rows.size());
        JSONObject row = rows.get(rows.size() - 1);
        assertEquals(2, row.getIntValue("PutOutID"));
        assertEquals(2, row.getIntValue("NumberPackages"));
        assertEquals(200, row.getIntValue("Quantity"));
    }

    @Test
    public void stockStatusDetailShowsWhatIsLeftAndWhereItWent() throws Exception {
        // the lot of 酒红 雪纺 that the first outbound document drew 400 m from
        JSONObject p = store().find("putInProducts", "ProductID", 3);
        InventorFragmentActivity inv = openInventoryFromWork();
        click(inv, R.id.tab_rb_5);
        ListView lv = list(inv, Fragment5.class);
        assertTrue(waitFor(rowsAre(lv, 10)));
        // A search by product number and date range narrows stock status to a single row.
        search(inv, p.getString("ProductNo"), 2026, 11, 1, 2026, 11, 10);
        final ListView l = lv;
        assertTrue(waitFor(rowsAre(l, 1)));
        // data() drops the list's header and footer wrapper, so item 0 is the InventStatus itself,
        // and its product id must be 3.
        assertEquals(3, ((InventStatus) data(lv).getItem(0)).getProductID());
        tap(row(lv, 0).findViewById(R.id.ll_inventory));
        final InventStatusDetailActivity d = next(inv, InventStatusDetailActivity.class);
        final View screen = d.getWindow().getDecorView();
        // Waits until the product number is filled in, which shows the detail request has
        // returned.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !text(screen, R.id.tv_ProductNo).isEmpty();
            }
        }));
        assertEquals("雪纺 75D", text(screen, R.id.tv_ProductName));
        // The remainder is the put-in quantity minus the 400 m drawn out. For a Quantity of 1000
        // the label must read 600.
        assertEquals(String.valueOf(p.getIntValue("Quantity") - 400), text(screen, R.id.tv_SuplusQuantity));
        assertEquals("成品入库:" + p.getIntValue("Quantity") + "m", text(screen, R.id.tv_content));
        assertEquals("吴江盛泽恒丰丝绸织造厂", text(screen, R.id.tv_name));
        ListView outs = (ListView) d.findViewById(R.id.lv_putoutrecord);
        assertEquals(1, count(outs));
    }

    @Test
    public void returnDetailShowsProductsAndReason() throws Exception {
        InventorFragmentActivity inv = openInventory();
        click(inv, R.id.tab_rb_3);
        ListView lv = list(inv, Fragment3.class);
        // In newest-first order the last record is the oldest return. It sits on the last row,
        // which is the one tapped.
        final List<JSONObject> returns = putIns(3, "", "");
        assertTrue(waitFor(rowsAre(lv, returns.size())));
        JSONObject rec = returns.get(returns.size() - 1);
        tap(row(lv, returns.size() - 1).findViewById(R.id.ll_inventory));
        final ReturnStorageDetailActivity d = next(inv, ReturnStorageDetailActivity.class);
        final View screen = d.getWindow().getDecorView();
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return returns.get(returns.size() - 1).getString("PutInNo").equals(text(screen, R.id.tv_num));
            }
        }));
        assertEquals(rec.getString("CustomerName"), text(screen, R.id.tv_name));
        ListView products = (ListView) d.findViewById(R.id.lv_detail);
        assertEquals(lines(rec).size(), count(products));
        JSONObject p = lines(rec).get(0);
        // Returned lines show their defect packages in the same format the inspection screen
        // writes.
        assertEquals("瑕疵件数：" + p.getIntValue("BadPackages") + " " + p.getString("Unit"), text(row(products, 0), R.id.tv_bad_pro_js));
        ListView log = (ListView) d.findViewById(R.id.lv_record);
        // The return has one log entry. allText joins every text in the row, so the reason can be
        // found wherever the row places it.
        assertEquals(1, count(log));
        assertTrue(allText(row(log, 0)).contains(rec.getString("ReasonsReturn")));
    }

    // ---- helpers ----

    /** 首页 → 进销存 (rl_5). */
    static InventorFragmentActivity openInventory() throws Exception {
        // Signs in, then opens 进销存 through the 首页 tile rl_5.
        MainActivity main = login();
        click(main, R.id.rl_5);
        return next(main, InventorFragmentActivity.class);
    }

    /** 工作 → the 进销存 tile. */
    static InventorFragmentActivity openInventoryFromWork() throws Exception {
        // Reaches the same screen through the 工作 tab instead. The loop clicks the first grid tile
        // whose UserStyleInfo name is 进销存, then stops.
        MainActivity main = login();
        click(main, R.id.radiobutton2);
        settle(200);
        android.widget.GridView grid = (android.widget.GridView) main.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("进销存".equals(((UserStyleInfo) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(null, i, i);
                break;
            }
        }
        return next(main, InventorFragmentActivity.class);
    }

    static InventoryDetailActivity detail(int putInId) {
        // Opens the stock-in detail directly for one PutInID, with no list or tap in between.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), InventoryDetailActivity.class);
        i.putExtra("PutInID", putInId);
        return Robolectric.buildActivity(InventoryDetailActivity.class, i).setup().get();
    }

    /** The put-in records of a type in the server's order (newest first), optionally within dates. */
    static List<JSONObject> putIns(int type, String from, String to) throws Exception {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject r : store().rows("putIns", 1)) {
            String d = r.getString("PutInDate");
            if (r.getIntValue("PutInType") == type && (from.isEmpty() || d.compareTo(from) >= 0)
                    && (to.isEmpty() || d.compareTo(to) <= 0)) {
                out.add(r);
            }
        }
        Collections.sort(out, new java.util.Comparator<JSONObject>() {
            public int compare(JSONObject a, JSONObject b) {
                int c = b.getString("PutInDate").compareTo(a.getString("PutInDate"));
                return c != 0 ? c : b.getIntValue("PutInID") - a.getIntValue("PutInID");
            }
        });
        return out;
    }

    static List<JSONObject> lines(JSONObject putIn) throws Exception {
        List<JSONObject> out = new ArrayList<JSONObject>();
        // Collects the store's putInProducts rows that belong to the given record, kept in store
        // order.
        for (JSONObject p : store().rows("putInProducts", 1)) {
            if (p.getIntValue("PutInID") == putIn.getIntValue("PutInID")) {
                out.add(p);
            }
        }
        return out;
    }

    static ListView list(FragmentActivity a, Class<?> page) {
        // Searches only the fragments currently added. Null entries never match, because
        // isInstance(null) is false. The first ListView found depth-first in the matching page's
        // view is returned.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (ListView) find(f.getView(), ListView.class);
            }
        }
        // Fails the test when the page for the tab has not been added yet.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /**
     * Walks the tree depth-first, parent before children, and returns the first view of the class.
     * It returns null when none is found.
     */
    static View find(View v, Class<?> cls) {
        if (cls.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first TextView whose whole text equals the given string. Used to find dialog
     * buttons by their label.
     */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = withText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /**
     * A TextView gives only its own text. A group puts '|' after each child's text. Any other view
     * gives an empty string.
     */
    static String allText(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(allText(((ViewGroup) v).getChildAt(i))).append('|');
            }
        }
        return sb.toString();
    }

    static ListAdapter data(ListView lv) {
        ListAdapter a = lv.getAdapter();
        // Unwraps the header and footer adapter, so counts and positions cover only data rows, not
        // the load-more footer.
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    static int count(ListView lv) {
        // Gives 0 before any adapter is set, so rowsAre can poll a list that is still loading.
        return lv.getAdapter() == null ? 0 : data(lv).getCount();
    }

    static View row(ListView lv, int i) {
        // Builds a fresh row view with no recycled view, so the row reflects the adapter's current
        // data rather than what was last drawn.
        return data(lv).getView(i, null, lv);
    }

    /**
     * Returns the index of the first row whose text under id matches, and fails the test when
     * there is none.
     */
    static int rowWith(ListView lv, int id, String text) {
        for (int i = 0; i < count(lv); i++) {
            if (text.equals(text(row(lv, i), id))) {
                return i;
            }
        }
        throw new AssertionError("no row with " + text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The count is re-read on every poll, so waitFor sees the list grow as pages arrive.
     */
    static Callable<Boolean> rowsAre(final ListView lv, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return count(lv) == n;
            }
        };
    }

    /** The user scrolls the list to its last row: the load-more footer asks for the next page. */
    static void scrollToEnd(ListView lv) {
        // Reads the list's private scroll listener by reflection and calls it directly. It reports
        // every row, footer included, as visible from row 0, then reports the idle state.
        AbsListView.OnScrollListener l = ReflectionHelpers.getField(lv, "mOnScrollListener");
        int total = lv.getAdapter().getCount();
        l.onScroll(lv, 0, total, total);
        l.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    }

    /** The top bar's search icon opens the PopAnim panel. */
    static PopupWindow openSearch(Activity a) {
        // The search icon is the top bar's right_image, and the panel it opens is taken as the
        // app's latest popup window.
        tap(a.findViewById(R.id.topbar).findViewById(R.id.right_image));
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Fills the keyword and both dates, then confirms, so one call runs a whole text-and-date
     * search.
     */
    static void search(Activity a, String text, int y1, int m1, int d1, int y2, int m2, int d2) {
        PopupWindow pop = openSearch(a);
        View c = pop.getContentView();
        ((EditText) c.findViewById(R.id.edt_search)).setText(text);
        pickDate(c.findViewById(R.id.edt_start), y1, m1, d1);
        pickDate(c.findViewById(R.id.edt_end), y2, m2, d2);
        tap(c.findViewById(R.id.tv_ok));
    }

    /** Taps a date field, turns the picker to the day and confirms. */
    static void pickDate(View field, int y, int m, int d) {
        // The month here runs from 1, but DatePicker counts from 0, so 11 becomes 10, which is
        // November. The picker is confirmed through its 确定 button.
        tap(field);
        Dialog dlg = ShadowDialog.getLatestDialog();
        View root = dlg.getWindow().getDecorView();
        ((DatePicker) find(root, DatePicker.class)).updateDate(y, m - 1, d);
        tap(withText(root, "确定"));
    }
}
