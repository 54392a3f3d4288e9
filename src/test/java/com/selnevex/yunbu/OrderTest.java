/*
 * Robolectric tests for the order and finance screens, reached from the tile grid on
 * `MainActivity`'s second tab, with expected counts taken from the stub server's seeded tables.
 * Each screen holds three fragment tabs, each with a load-more `ListView`. The helpers find a
 * tab's list and unwrap its `HeaderViewListAdapter` to count only real rows. They read cells by
 * binding row views through `getView` and poll with `waitFor` until asynchronous replies have
 * filled the lists. Filters are set through the latest `PopupWindow`, and dates through the
 * `DatePicker` dialog it opens.
 */
package com.selnevex.yunbu;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.model.UserStyleInfo;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.caiwu.FinacialDetail;
import com.selnevex.yunbu.ui.caiwu.FinancialActivity;
import com.selnevex.yunbu.ui.caiwu.FinancialFragment1;
import com.selnevex.yunbu.ui.caiwu.FinancialFragment2;
import com.selnevex.yunbu.ui.caiwu.FinancialFragment3;
import com.selnevex.yunbu.ui.caiwu.KpDetail;
import com.selnevex.yunbu.ui.dingdan.OrderActivity;
import com.selnevex.yunbu.ui.dingdan.OrderDetail;
import com.selnevex.yunbu.ui.dingdan.OrderDetail2;
import com.selnevex.yunbu.ui.dingdan.OrderFragment1;
import com.selnevex.yunbu.ui.dingdan.OrderFragment2;
import com.selnevex.yunbu.ui.dingdan.OrderFragment3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import in.srain.cube.views.ptr.PtrFrameLayout;

import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Orders, and receivables, payables and invoices, against the seeded records. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    /** Three order tabs, 10 a page with load-more, a row opens its details. */
    @Test
    public void orderTabsListPagesAndRowsOpenDetails() throws Exception {
        // `openTile` clicks the 订单 tile and asserts that an `OrderActivity` was started.
        OrderActivity orders = openTile(login(), "订单", OrderActivity.class);
        ListView l1 = list(orders, OrderFragment1.class);
        // Type-1 rows in user 1's orders table; more than 10 are needed so the first page is only
        // part of them.
        int total = count("orders", "OrderType", 1);
        assertTrue(total > 10);
        waitRows(l1, 10);
        tap(footer(l1)); // what a scroll to the end does
        waitRows(l1, total);
        int pos = find(l1, R.id.tv_bh, "KD20261103001");
        assertEquals("绍兴柯桥华纺贸易有限公司", cell(l1, pos, R.id.tv_gs));
        assertEquals("36000", cell(l1, pos, R.id.tv_money));
        assertEquals("进行中", cell(l1, pos, R.id.tv_status));
        // Binds a fresh view for the row to check its initial badge, since the cell helpers read
        // only text.
        initialReadable(rows(l1).getView(pos, null, l1), "张");
        // `performItemClick` with a null view, passing the position as the id too, is what a tap
        // on that row triggers.
        l1.performItemClick(null, pos, pos);
        final OrderDetail d = next(orders, OrderDetail.class);
        waitText(d, R.id.tv_bian_hao, "KD20261103001");
        assertEquals("客户订单详情", text(d, R.id.title));
        assertEquals("进行中", text(d, R.id.tv_status));
        assertEquals("王建国", text(d, R.id.tv_person));
        ListView products = (ListView) d.findViewById(R.id.lv_list);
        // The order's two product lines; the first is worth 24000.
        assertEquals(2, products.getAdapter().getCount());
        assertEquals("24000", cell(products, 0, R.id.tv_money));
        assertEquals(2, ((ListView) d.findViewById(R.id.lv_fang_shi)).getAdapter().getCount());

        // `rb2` selects the second tab, `ll3` the third.
        click(orders, R.id.rb2);
        ListView l2 = list(orders, OrderFragment2.class);
        waitRows(l2, count("orders", "OrderType", 2));
        pos = find(l2, R.id.tv_bh, "CG20261104001");
        assertEquals("订织采购", cell(l2, pos, R.id.tv_zhuang_tai));
        l2.performItemClick(null, pos, pos);
        OrderDetail2 d2 = next(orders, OrderDetail2.class);
        waitText(d2, R.id.tv_bian_hao, "CG20261104001");
        assertEquals("面料采购详情", text(d2, R.id.title));
        // Purchase details show a related-orders block listing the linked orders' numbers in
        // order.
        assertEquals(View.VISIBLE, d2.findViewById(R.id.ll_relate).getVisibility());
        assertEquals(Arrays.asList("KD20261103001", "JG20261116001"),
                column((ListView) d2.findViewById(R.id.lv_list0), R.id.tv_value));

        click(orders, R.id.ll3);
        ListView l3 = list(orders, OrderFragment3.class);
        waitRows(l3, count("orders", "OrderType", 3));
        pos = find(l3, R.id.tv_bh, "JG20261024002");
        l3.performItemClick(null, pos, pos);
        d2 = next(orders, OrderDetail2.class);
        waitText(d2, R.id.tv_bian_hao, "JG20261024002");
        assertEquals("加工详情", text(d2, R.id.title));
        assertEquals("已完成", text(d2, R.id.tv_status));
        // For this processing order the related block is hidden.
        assertEquals(View.GONE, d2.findViewById(R.id.ll_relate).getVisibility());
    }

    /** The order filter: text, status and dates reach the shown tab only; no match shows the empty state; refresh clears it. */
    @Test
    public void orderFilterNarrowsItsOwnTabAndRefreshClearsIt() throws Exception {
        OrderActivity orders = openTile(login(), "订单", OrderActivity.class);
        final ListView l1 = list(orders, OrderFragment1.class);
        waitRows(l1, 10);
        click(orders, R.id.right_image);
        View pop = popup();
        ((EditText) pop.findViewById(R.id.edt_search)).setText("盛泽");
        tap(pop.findViewById(R.id.rb_1)); // 进行中
        // Months are passed 1-based; `pickDate` converts them for the `DatePicker`.
        pickDate(pop.findViewById(R.id.edt_start), 2026, 11, 1);
        pickDate(pop.findViewById(R.id.edt_end), 2026, 11, 30);
        tap(pop.findViewById(R.id.tv_ok));
        waitColumn(l1, R.id.tv_bh, "KD20261112003"); // not KD20261020002 (October) nor KD20260915004 (已完成)

        click(orders, R.id.right_image);
        pop = popup();
        // The popup keeps the tab's last filter text when reopened.
        assertEquals("盛泽", ((EditText) pop.findViewById(R.id.edt_search)).getText().toString());
        ((EditText) pop.findViewById(R.id.edt_search)).setText("无此客户");
        tap(pop.findViewById(R.id.tv_ok));
        // With no expected values, `waitColumn` waits for the list to be empty.
        waitColumn(l1, R.id.tv_bh);
        View page = fragment(orders, OrderFragment1.class).getView();
        // An empty result hides the list and shows the tab's own empty text.
        assertFalse(l1.isShown());
        assertTrue(page.findViewById(R.id.tv_empty_public).isShown());
        assertEquals("暂无客户订单", ((TextView) page.findViewById(R.id.tv_empty_public)).getText().toString());

        // a pull-down; no header animation (the paused clock would never end it)
        PtrFrameLayout ptr = (PtrFrameLayout) page.findViewById(R.id.load_more_list_view_ptr_frame);
        // Zero close durations with `autoRefresh(true, 0)` let the pull-down finish without
        // waiting on an animation.
        ptr.setDurationToClose(0);
        ptr.setDurationToCloseHeader(0);
        ptr.autoRefresh(true, 0);
        // The refresh fetches the first page without the filter, back to 10 rows.
        waitRows(l1, 10);
        assertTrue(l1.isShown());

        click(orders, R.id.rb2);
        ListView l2 = list(orders, OrderFragment2.class);
        waitRows(l2, count("orders", "OrderType", 2));
        click(orders, R.id.right_image);
        pop = popup();
        // The second tab's popup starts empty: each tab keeps its own filter.
        assertEquals("", ((EditText) pop.findViewById(R.id.edt_search)).getText().toString());
        ((EditText) pop.findViewById(R.id.edt_search)).setText("盛虹");
        tap(pop.findViewById(R.id.tv_ok));
        waitColumn(l2, R.id.tv_bh, "CG20261119004", "CG20261021002");
        // Filtering tab 2 leaves tab 1's ten rows untouched.
        assertEquals(10, rows(l1).getCount());
    }

    /** 财务 (and 报价) opens receivables, payables and invoices; rows open their details. */
    @Test
    public void financeListsReceivablesPayablesInvoicesAndTheirDetails() throws Exception {
        MainActivity main = login();
        // The 报价 tile also starts `FinancialActivity`; the intent is popped and checked without
        // opening that screen.
        tapTile(main, "报价");
        assertEquals(FinancialActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        FinancialActivity fin = openTile(main, "财务", FinancialActivity.class);
        ListView l1 = list(fin, FinancialFragment1.class);
        waitRows(l1, count("payments", "PaymentType", 1));
        int pos = find(l1, R.id.tv_gs, "绍兴柯桥华纺贸易有限公司");
        assertEquals("客户订单", cell(l1, pos, R.id.tv_status));
        // `values` gives the row's four amount cells in order, here 36000, 30000, 1200 and 5600
        // for the 华纺 receivable.
        assertEquals(Arrays.asList("36000", "30000", "1200", "5600"), values(l1, pos));
        l1.performItemClick(null, pos, pos);
        FinacialDetail d = next(fin, FinacialDetail.class);
        waitText(d, R.id.tv_bian_hao, "KD20261103001");
        // The initial badge sits somewhere in the detail layout, so the search starts from the
        // window's decor view.
        initialReadable(d.getWindow().getDecorView(), "张");
        assertEquals("36000  元", text(d, R.id.tv_total2));
        assertEquals("KD20261103001 货款", text(d, R.id.tv_total));
        assertEquals(Arrays.asList("20000", "10000"), column((ListView) d.findViewById(R.id.lv_fang_shi), R.id.tv_money));
        assertEquals(Arrays.asList("800"), column((ListView) d.findViewById(R.id.lv_add), R.id.tv_money));
        assertEquals(Arrays.asList("布面疵点扣款"), column((ListView) d.findViewById(R.id.lv_debit), R.id.tv_bei_zhu));

        click(fin, R.id.rb2);
        ListView l2 = list(fin, FinancialFragment2.class);
        waitRows(l2, count("payments", "PaymentType", 2));
        pos = find(l2, R.id.tv_gs, "绍兴柯桥永通印染有限公司");
        assertEquals(Arrays.asList("6100", "3000", "0", "3500"), values(l2, pos));

        click(fin, R.id.ll3);
        ListView l3 = list(fin, FinancialFragment3.class);
        // Invoices are counted as all of user 1's rows, with no type filter.
        waitRows(l3, store().rows("invoices", 1).size());
        pos = find(l3, R.id.tv_gs, "绍兴柯桥华纺贸易有限公司");
        assertEquals("应开发票总额", cell(l3, pos, R.id.tv_key1));
        View row = rows(l3).getView(pos, null, l3);
        assertEquals("36000", ((TextView) row.findViewById(R.id.tv_value1)).getText().toString());
        assertEquals("26000", ((TextView) row.findViewById(R.id.tv_value3)).getText().toString());
        assertEquals("10000", ((TextView) row.findViewById(R.id.tv_value4)).getText().toString());
        l3.performItemClick(null, pos, pos);
        KpDetail kp = next(fin, KpDetail.class);
        waitText(kp, R.id.tv_bian_hao, "KD20261103001");
        assertEquals("36000 元", text(kp, R.id.tv_total));
        assertEquals(Arrays.asList("20000", "16000"), column((ListView) kp.findViewById(R.id.lv_fang_shi), R.id.tv_money));
        assertEquals(Arrays.asList("发票号 03817265", "发票号 03817301"),
                column((ListView) kp.findViewById(R.id.lv_list), R.id.tv_bei_zhu));
    }

    /** The finance filters: unchanged OK searches nothing; settlement, invoice status and text. */
    @Test
    public void financeFiltersBySettlementInvoiceStatusAndText() throws Exception {
        FinancialActivity fin = openTile(login(), "财务", FinancialActivity.class);
        ListView l1 = list(fin, FinancialFragment1.class);
        int all = count("payments", "PaymentType", 1);
        waitRows(l1, all);
        click(fin, R.id.right_image);
        // Pressing OK with nothing changed must neither change the rows nor switch the filter
        // icon.
        tap(popup().findViewById(R.id.tv_ok));
        settle(300);
        assertEquals(all, rows(l1).getCount());
        // `icon` reads the resource id the header drawable was created from: `preseach` when no
        // filter is active, `searching` once one is.
        assertEquals(R.drawable.preseach, icon(fin));

        click(fin, R.id.right_image);
        tap(popup().findViewById(R.id.rb_2)); // 已结清
        tap(popup().findViewById(R.id.tv_ok));
        waitColumn(l1, R.id.tv_gs, "广州中大布匹批发行");
        assertEquals(R.drawable.searching, icon(fin));

        click(fin, R.id.ll3);
        ListView l3 = list(fin, FinancialFragment3.class);
        waitRows(l3, store().rows("invoices", 1).size());
        click(fin, R.id.right_image);
        tap(popup().findViewById(R.id.tab_rb_2)); // 已开完
        tap(popup().findViewById(R.id.tv_ok));
        waitColumn(l3, R.id.tv_gs, "广州中大布匹批发行");
        click(fin, R.id.right_image);
        // Reset clears the earlier 已开完 choice, so only the text 盛泽 filters the invoices.
        tap(popup().findViewById(R.id.tv_reset));
        ((EditText) popup().findViewById(R.id.edt_search)).setText("盛泽");
        tap(popup().findViewById(R.id.tv_ok));
        waitColumn(l3, R.id.tv_gs, "苏州盛泽丝绸进出口有限公司");
    }

    // --- helpers ---

    private static void tapTile(MainActivity main, String name) throws Exception {
        // `radiobutton2` shows the tile grid. Tiles are matched by their `UserStyleInfo` name and
        // the first match is clicked; the test fails if no tile matches.
        click(main, R.id.radiobutton2);
        settle(200);
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((UserStyleInfo) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        fail("no tile " + name);
    }

    /**
     * `next` asserts that the started activity is `cls`. The settle lets its first tab load before
     * the caller looks for lists.
     */
    private static <T extends Activity> T openTile(MainActivity main, String name, Class<T> cls) throws Exception {
        tapTile(main, name);
        T a = next(main, cls);
        settle(200);
        return a;
    }

    /**
     * Counts user 1's rows in `table` whose integer `key` equals `value`. fastjson's `getIntValue`
     * gives 0 for a missing key, so rows without the key count when `value` is 0.
     */
    private static int count(String table, String key, int value) throws Exception {
        int n = 0;
        for (JSONObject row : store().rows(table, 1)) {
            if (row.getIntValue(key) == value) n++;
        }
        return n;
    }

    /**
     * Returns the first attached fragment of the class, or raises an `AssertionError` if no such
     * page is attached.
     */
    private static Fragment fragment(FragmentActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) return f;
        }
        throw new AssertionError("no page " + cls.getSimpleName());
    }

    /**
     * The settle lets a newly selected tab attach its fragment view before `load_more_listview` is
     * looked up in it.
     */
    private static ListView list(FragmentActivity a, Class<?> cls) throws Exception {
        settle(100);
        return (ListView) fragment(a, cls).getView().findViewById(R.id.load_more_listview);
    }

    /** The list's own rows (the load-more footer left out); empty before the first reply. */
    private static ListAdapter rows(ListView l) {
        ListAdapter a = l.getAdapter();
        if (a instanceof HeaderViewListAdapter) a = ((HeaderViewListAdapter) a).getWrappedAdapter();
        // Before the first reply no adapter is set, so an empty `ArrayAdapter` stands in and
        // counts read 0 rather than throwing.
        return a == null ? new android.widget.ArrayAdapter<Object>(l.getContext(), 0) : a;
    }

    private static View footer(ListView l) {
        // The last position of the outer adapter is the load-more footer, which sits past the
        // wrapped rows.
        return l.getAdapter().getView(l.getAdapter().getCount() - 1, null, l);
    }

    private static void waitRows(final ListView l, final int n) throws Exception {
        // Requires the exact count, for example 10 after the first page and the full total after
        // load-more. The message's count is read when the message is built.
        assertTrue("rows: " + rows(l).getCount() + " of " + n, waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows(l).getCount() == n;
            }
        }));
    }

    /** The initial shown in place of a photo: white text on a ground of its own. */
    private static void initialReadable(View root, String initial) {
        // The initial must be the expected character, with a plain colour background that differs
        // from its text colour.
        TextView t = (TextView) root.findViewById(R.id.tv_first_name);
        assertEquals(initial, t.getText().toString());
        assertTrue(t.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) t.getBackground()).getColor() != t.getCurrentTextColor());
    }

    private static String cell(ListView l, int pos, int id) {
        // Binds a fresh row view for each call (no convert view), so it reflects the adapter's
        // current data.
        return ((TextView) rows(l).getView(pos, null, l).findViewById(id)).getText().toString();
    }

    private static List<String> column(ListView l, int id) {
        List<String> out = new ArrayList<String>();
        // Reads one cell id across every row, in list order.
        for (int i = 0; i < rows(l).getCount(); i++) out.add(cell(l, i, id));
        return out;
    }

    private static List<String> values(ListView l, int pos) {
        return Arrays.asList(cell(l, pos, R.id.tv_value1), cell(l, pos, R.id.tv_value2),
                cell(l, pos, R.id.tv_value3), cell(l, pos, R.id.tv_value4));
    }

    private static void waitColumn(final ListView l, final int id, final String... expected) throws Exception {
        assertTrue("shown: " + column(l, id), waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Compares the whole column, order included, so extra or missing rows keep the
                // wait going.
                return column(l, id).equals(Arrays.asList(expected));
            }
        }));
    }

    private static int find(ListView l, int id, String text) {
        // The first row whose cell equals `text`; the assertion message lists the whole column to
        // show what was there.
        int pos = column(l, id).indexOf(text);
        assertTrue(text + " not in " + column(l, id), pos >= 0);
        return pos;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void waitText(final Activity a, final int id, final String text) throws Exception {
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Polled because detail screens fill their fields from a server reply.
                return text.equals(text(a, id));
            }
        }));
    }

    private static View popup() {
        // Reads the latest `PopupWindow` the application shadow recorded, so each call sees the
        // filter popup opened last.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static int icon(Activity a) {
        return shadowOf(((ImageView) a.findViewById(R.id.right_image)).getDrawable()).getCreatedFromResId();
    }

    /** Opens the date field's picker, sets the day and confirms. */
    private static void pickDate(View field, int y, int m, int d) {
        tap(field);
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((DatePicker) first(root, DatePicker.class, null)).updateDate(y, m - 1, d);
        // Confirms through the dialog's 确定 button, found by its text.
        tap(first(root, TextView.class, "确定"));
    }

    private static View first(View v, Class<?> cls, String text) {
        // A depth-first search returning the first view of `cls`, optionally with the given text;
        // the cast to `TextView` assumes `cls` is a `TextView` type whenever text is given.
        if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return v;
        // Not descending into the `DatePicker` keeps its inner views out of the search, so only
        // the dialog's own button can match.
        if (v instanceof ViewGroup && !(v instanceof DatePicker)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), cls, text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
