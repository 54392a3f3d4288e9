/*
 * Robolectric tests that drive the customer and freight-forwarder screens by taps and typing, then
 * check what the screens show, the toasts, and the rows in the test store. Each test starts from
 * the logged-in main screen, opens a grid tile, and follows the next started intent into list,
 * form, picker and details screens. Each screen is built as its own activity, so a picker's or
 * editor's result has to be handed back with returnResult, and a list reload is forced by pausing
 * and resuming its controller. Row text is read by asking the adapters for fresh row views rather
 * than by looking at laid-out children. Server replies arrive asynchronously, so checks poll
 * through Callables passed to waitFor.
 */
package com.selnevex.yunbu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.model.UserStyleInfo;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.ProvinceCityListActivity;
import com.selnevex.yunbu.ui.huoyundaili.AddHydlActivity;
import com.selnevex.yunbu.ui.huoyundaili.HYDLActivity;
import com.selnevex.yunbu.ui.huoyundaili.HydlDetailsActivity;
import com.selnevex.yunbu.ui.kehu.AddCustomerActivity;
import com.selnevex.yunbu.ui.kehu.CustomerActivity;
import com.selnevex.yunbu.ui.kehu.CustomerDetailsActivity;
import com.selnevex.yunbu.ui.kehu.CustomerTypeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Customers, freight forwarders and the province/city picker. */
@RunWith(RobolectricTestRunner.class)
public class CustomerTest {

    /** Add a customer with type and region, open it, edit it, delete it. */
    @Test
    public void customerAddOpenEditDelete() throws Exception {
        final String name = "嘉兴秀洲恒远经编厂";
        ActivityController<CustomerActivity> listCtl = openTile(login(), "客户", CustomerActivity.class);
        final CustomerActivity list = listCtl.get();
        final ExpandableListView lv = (ExpandableListView) list.findViewById(R.id.listview);
        waitGroupRow(lv, "G", "广州白马锦绣服装有限公司");
        // The seeded customer's child row shows its customer type in the address2 field, so that
        // field is used to check the type.
        assertEquals("成衣厂", childText(lv, "广州白马锦绣服装有限公司", R.id.address2));

        tap(list.findViewById(R.id.topbar).findViewById(R.id.add));
        AddCustomerActivity add = next(list, AddCustomerActivity.class);
        assertEquals("添加客户", text(add, R.id.title));
        type(add, R.id.kehumingcheng, name);
        pickType(add, "家纺企业", false);
        assertEquals("家纺企业", text(add, R.id.kehutype));
        pickRegion(add, "江苏省", "苏州市");
        // The form joins province and city with two tabs, while the details screen at 88 joins
        // them with nothing between.
        assertEquals("江苏省\t\t苏州市", text(add, R.id.kehuquyu));
        type(add, R.id.lianxiren, "沈秀英");
        type(add, R.id.lianxidianhua, "13857301234");
        type(add, R.id.address, "秀洲区王店镇工业园");
        type(add, R.id.xuqiuleixing, "经编网眼布");
        type(add, R.id.dianziyoujian, "hengyuan@example.com");
        type(add, R.id.chuanzhen, "0573-83560000");
        save(add);
        assertEquals("添加成功", toast());
        JSONObject row = store().find("customers", "CompanyName", name);
        // The stored row holds numeric ids for the picked type and city rather than the labels the
        // form shows.
        assertEquals(4, row.getIntValue("CustomerTypeID"));
        assertEquals(320500, row.getIntValue("CityID"));
        assertEquals("hengyuan@example.com", row.getString("Email"));
        assertEquals("0573-83560000", row.getString("Fax"));

        listCtl.pause().resume(); // back on the list: it reloads
        waitGroupRow(lv, "J", name);
        assertEquals("家纺企业", childText(lv, name, R.id.address2));
        clickChild(lv, name);
        ActivityController<CustomerDetailsActivity> detCtl = start(list, CustomerDetailsActivity.class);
        final CustomerDetailsActivity det = detCtl.get();
        waitText(det, R.id.kehumingcheng, name);
        assertEquals("江苏省苏州市", text(det, R.id.kehuquyu));
        assertEquals("经编网眼布", text(det, R.id.xuqiuleixing));
        // These fields show a name that was never typed into the form, and its first character, so
        // they come from the fixture and not from the contact entered.
        assertEquals("张三", text(det, R.id.tv_name));
        assertEquals("张", text(det, R.id.tv_first_name));

        // more → 编辑: the form comes filled; a new phone number is saved
        tap(det.findViewById(R.id.topbar).findViewById(R.id.right_image));
        // The "more" button opens a dialog, and its edit and delete actions are reached through
        // the latest dialog Robolectric recorded.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.edit_action));
        AddCustomerActivity edit = next(det, AddCustomerActivity.class);
        assertEquals("编辑客户", text(edit, R.id.title));
        assertEquals(name, text(edit, R.id.kehumingcheng));
        assertEquals("沈秀英", text(edit, R.id.lianxiren));
        assertEquals("hengyuan@example.com", text(edit, R.id.dianziyoujian));
        type(edit, R.id.lianxidianhua, "0573-83561234");
        save(edit);
        assertEquals("修改成功", toast());
        detCtl.pause().resume();
        waitText(det, R.id.lianxidianhua, "0573-83561234");
        assertEquals("江苏省苏州市", text(det, R.id.kehuquyu));
        // An unchanged CustomerID shows that the edit updated the same row instead of inserting a
        // second one.
        assertEquals(row.getIntValue("CustomerID"), store().find("customers", "CompanyName", name).getIntValue("CustomerID"));

        tap(det.findViewById(R.id.topbar).findViewById(R.id.right_image));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_action));
        // A successful delete finishes the details screen, so finishing is the signal that the
        // server call returned.
        assertTrue(waitFor(finishing(det)));
        assertEquals("删除成功", toast());
        assertNull(store().find("customers", "CompanyName", name));
        listCtl.pause().resume();
        // Requiring a seeded customer to still be listed stops an empty or not-yet-loaded list
        // from passing the absence check.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !rows(lv).contains(name) && rows(lv).contains("广州白马锦绣服装有限公司");
            }
        }));
    }

    /** The customer list: search by company name (one request), then the type filter with 全部 first. */
    @Test
    public void customerSearchAndTypeFilter() throws Exception {
        CustomerActivity list = openTile(login(), "客户", CustomerActivity.class).get();
        final ExpandableListView lv = (ExpandableListView) list.findViewById(R.id.listview);
        waitGroupRow(lv, "C", "常熟梦兰家纺有限公司");

        // The right image opens a search dialog, and searchorcanal submits the typed fragment.
        tap(list.findViewById(R.id.topbar).findViewById(R.id.right_image));
        Dialog search = ShadowDialog.getLatestDialog();
        ((TextView) search.findViewById(R.id.edittext)).setText("梦兰");
        tap(search.findViewById(R.id.searchorcanal));
        // waitRows compares the whole list, so this passes only when the search leaves exactly the
        // one matching company.
        waitRows(lv, "常熟梦兰家纺有限公司");

        click(list, R.id.customertype);
        CustomerTypeActivity types = next(list, CustomerTypeActivity.class);
        // When opened from the list, the type picker has five rows, because 全部 comes before the
        // four types; from a form it has four (see pickType).
        waitCount((ListView) types.findViewById(R.id.listview), 5);
        pick(list, types, "成衣厂");
        assertEquals("成衣厂", text(list, R.id.customertype));
        // Filtering by 成衣厂 must leave exactly these two, in this order.
        waitRows(lv, "广州白马锦绣服装有限公司", "义乌华美服饰有限公司");

        click(list, R.id.customertype);
        types = next(list, CustomerTypeActivity.class);
        waitCount((ListView) types.findViewById(R.id.listview), 5);
        pick(list, types, "全部");
        // containsAll rather than equals is used, so the check passes even if other customers are
        // listed too.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return rows(lv).containsAll(Arrays.asList("常熟梦兰家纺有限公司", "广州白马锦绣服装有限公司",
                        "杭州四季青雅韵服饰商行", "义乌华美服饰有限公司"));
            }
        }));
    }

    /** The customer form refuses each empty required field in turn; the server refuses a taken name. */
    @Test
    public void customerFormRefusals() throws Exception {
        CustomerActivity list = openTile(login(), "客户", CustomerActivity.class).get();
        tap(list.findViewById(R.id.topbar).findViewById(R.id.add));
        AddCustomerActivity add = next(list, AddCustomerActivity.class);
        tap(add.findViewById(R.id.right_text));
        assertEquals("请输入公司名称", toast());
        type(add, R.id.kehumingcheng, "广州白马锦绣服装有限公司");
        tap(add.findViewById(R.id.right_text));
        assertEquals("请选择客户类型", toast());
        pickType(add, "成衣厂", false);
        tap(add.findViewById(R.id.right_text));
        assertEquals("请输入联系人", toast());
        type(add, R.id.lianxiren, "黄志明");
        tap(add.findViewById(R.id.right_text));
        assertEquals("请输入联系电话", toast());
        type(add, R.id.lianxidianhua, "13926001188");
        // The row count is taken before the save that the server refuses, so the count can be
        // compared after it.
        int before = store().rows("customers", 1).size();
        tap(add.findViewById(R.id.right_text));
        // The earlier refusals are checked on the form before any request is sent, so their toasts
        // show at once. This one comes from the server, so it is polled.
        assertTrue(waitFor(toastIs("添加失败")));
        assertFalse(add.isFinishing());
        assertEquals(before, store().rows("customers", 1).size());
    }

    /** The forwarder list by letter; add, open, edit, delete. */
    @Test
    public void forwarderAddOpenEditDelete() throws Exception {
        final String name = "湖州长兴畅通物流有限公司";
        final HYDLActivity list = openTile(login(), "货运代理", HYDLActivity.class).get();
        final ListView lv = (ListView) list.findViewById(R.id.listview);
        // The forwarder list shows one row per stored forwarder, so its length must match the
        // store once loading is done.
        waitCount(lv, store().rows("forwarders", 1).size());
        int pos = column(lv, R.id.tv_gs).indexOf("绍兴柯桥德邦物流专线");
        assertEquals("S", cell(lv, pos, R.id.tv_letter));
        assertEquals("王海东", cell(lv, pos, R.id.tv_name));
        View sidebar = list.findViewById(R.id.sidebar);
        // The y value is the middle of the 20th of 27 equal slices of the sidebar. For example,
        // with a height of 540 it is 540 * 19.5 / 27 = 390.
        sidebar.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(),
                MotionEvent.ACTION_DOWN, 5, sidebar.getHeight() * (19 + 0.5f) / 27, 0)); // "S"
        // The touched sidebar letter is echoed in the centre hint view.
        assertEquals("S", text(list, R.id.centerHintTv));

        tap(list.findViewById(R.id.topbar).findViewById(R.id.add));
        AddHydlActivity add = next(list, AddHydlActivity.class);
        type(add, R.id.et1, name);
        type(add, R.id.et2, "钱志刚");
        type(add, R.id.et3, "13706829911");
        tap(add.findViewById(R.id.right_text));
        assertTrue(waitFor(finishing(add)));
        assertEquals("添加成功", toast());
        // The add screen's result is delivered to the list, which reloads it so that the new
        // forwarder appears.
        returnResult(list, add);
        waitCount(lv, store().rows("forwarders", 1).size());
        pos = column(lv, R.id.tv_gs).indexOf(name);
        assertEquals("H", cell(lv, pos, R.id.tv_letter));

        // The row position is also passed as the id; the list is not grouped, so the adapter
        // position is the clicked position.
        lv.performItemClick(null, pos, pos);
        final HydlDetailsActivity det = next(list, HydlDetailsActivity.class);
        waitText(det, R.id.tv_gs, name);
        assertEquals("钱志刚", text(det, R.id.tv1));
        assertEquals("13706829911", text(det, R.id.tv2));
        assertEquals("张三", text(det, R.id.tv_name));

        tap(det.findViewById(R.id.topbar).findViewById(R.id.right_image));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.edit_action));
        AddHydlActivity edit = next(det, AddHydlActivity.class);
        assertEquals("编辑货运代理", text(edit, R.id.title));
        assertEquals("钱志刚", text(edit, R.id.et2));
        type(edit, R.id.et2, "钱志强");
        tap(edit.findViewById(R.id.right_text));
        assertTrue(waitFor(finishing(edit)));
        assertEquals("保存成功", toast());
        // Without handing the result back, the details screen would keep showing the old contact.
        returnResult(det, edit);
        waitText(det, R.id.tv1, "钱志强");

        tap(det.findViewById(R.id.topbar).findViewById(R.id.right_image));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_action));
        assertTrue(waitFor(finishing(det)));
        assertEquals("删除成功", toast());
        assertNull(store().find("forwarders", "CompanyName", name));
        returnResult(list, det);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return !column(lv, R.id.tv_gs).contains(name) && column(lv, R.id.tv_gs).contains("绍兴柯桥德邦物流专线");
            }
        }));
    }

    /** The forwarder form: company, contact and phone each refused when empty, nothing stored. */
    @Test
    public void forwarderFormRefusesEmptyFields() throws Exception {
        HYDLActivity list = openTile(login(), "货运代理", HYDLActivity.class).get();
        tap(list.findViewById(R.id.topbar).findViewById(R.id.add));
        AddHydlActivity add = next(list, AddHydlActivity.class);
        int before = store().rows("forwarders", 1).size();
        // A name made only of spaces is refused like an empty one.
        type(add, R.id.et1, "  ");
        tap(add.findViewById(R.id.right_text));
        assertEquals("公司名称不能为空", toast());
        type(add, R.id.et1, "宁波北仑远航货代");
        tap(add.findViewById(R.id.right_text));
        assertEquals("联系人不能为空", toast());
        type(add, R.id.et2, "郑远航");
        tap(add.findViewById(R.id.right_text));
        assertEquals("联系方式不能为空", toast());
        // Pending work gets time to run, so that a late save would show as finishing or as a new
        // stored row.
        settle(300);
        assertFalse(add.isFinishing());
        assertEquals(before, store().rows("forwarders", 1).size());
    }

    // --- helpers (SupplierTest uses them too) ---

    static void tapTile(MainActivity main, String name) throws Exception {
        // radiobutton2 switches to the tab that holds the tile grid. The settle lets the grid's
        // adapter fill before it is searched.
        click(main, R.id.radiobutton2);
        settle(200);
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        // Tiles are matched by the name of their UserStyleInfo item. The first match is clicked,
        // and the test fails if no tile has that name.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((UserStyleInfo) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(null, i, i);
                return;
            }
        }
        fail("no tile " + name);
    }

    static <T extends Activity> ActivityController<T> openTile(MainActivity main, String name, Class<T> cls)
            throws Exception {
        // The tile tap must come first, because start reads the intent that this tap started.
        tapTile(main, name);
        ActivityController<T> c = start(main, cls);
        settle(200);
        return c;
    }

    /** Like TestSupport.next, keeping the controller (to pause and resume the screen). */
    static <T extends Activity> ActivityController<T> start(Activity from, Class<T> cls) {
        // getNextStartedActivity consumes the recorded intent, so each started screen can be taken
        // only once, either here or by next.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + cls.getSimpleName() + ", got " + i,
                i != null && i.getComponent().getClassName().equals(cls.getName()));
        // setup runs the activity through create, start, resume and visible with the started
        // intent, so its extras reach the new screen as in the app.
        return Robolectric.buildActivity(cls, i).setup();
    }

    /** Hands a picker's or editor's result back to the screen that started it. */
    static void returnResult(Activity from, Activity picker) {
        // The picker's own launch intent is passed as the request so that the result can be
        // matched. Then the main looper is idled so that the caller's result handling and any work
        // it posts run before the test continues.
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        shadowOf(getMainLooper()).idle();
    }

    /** Taps the row showing this text in a picker list and hands the result back. */
    static void pick(Activity from, Activity picker, String label) throws Exception {
        ListView l = (ListView) picker.findViewById(R.id.listview);
        // Labels are read fresh from the adapter, and the assertion message lists them all when
        // the wanted one is missing.
        int pos = labels(l).indexOf(label);
        assertTrue(label + " not in " + labels(l), pos >= 0);
        l.performItemClick(null, pos, pos);
        returnResult(from, picker);
    }

    /** The customer-type picker from a form. */
    static void pickType(Activity form, String label, boolean all) throws Exception {
        click(form, R.id.layout_kehutype);
        CustomerTypeActivity types = next(form, CustomerTypeActivity.class);
        // A picker opened from a form lists only the four types; the all flag is for a picker that
        // also lists 全部. Waiting for the count means the types have loaded before one is picked.
        waitCount((ListView) types.findViewById(R.id.listview), all ? 5 : 4);
        pick(form, types, label);
    }

    /** The province/city picker from a form: a province, then a city, then 确定. */
    static void pickRegion(Activity form, String province, String city) throws Exception {
        click(form, R.id.layout_kehuquyu);
        ProvinceCityListActivity p = next(form, ProvinceCityListActivity.class);
        // The city list is filled by the province tap, so its labels are read only after that
        // click.
        ListView provinces = (ListView) p.findViewById(R.id.provincelist);
        ListView cities = (ListView) p.findViewById(R.id.citylist);
        waitCount(provinces, 5);
        assertEquals("选择省市", text(p, R.id.title));
        int i = labels(provinces).indexOf(province);
        provinces.performItemClick(null, i, i);
        i = labels(cities).indexOf(city);
        assertTrue(city + " not in " + labels(cities), i >= 0);
        cities.performItemClick(null, i, i);
        // right_text is the picker's 确定 button, which sets the result that returnResult then hands
        // back.
        tap(p.findViewById(R.id.right_text));
        returnResult(form, p);
    }

    /**
     * Success is judged by the form finishing. A refused save leaves the form open, so waitFor
     * returns false and the assertion fails.
     */
    static void save(Activity form) throws Exception {
        tap(form.findViewById(R.id.right_text));
        assertTrue(waitFor(finishing(form)));
    }

    /**
     * Finishing is checked again at each call, so waitFor sees the state at the moment it polls
     * rather than when the Callable was made.
     */
    static Callable<Boolean> finishing(final Activity a) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        };
    }

    static String text(Activity a, int id) {
        // EditText extends TextView, so this reads both form fields and display labels.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitText(final Activity a, final int id, final String text) throws Exception {
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(text(a, id));
            }
        }));
    }

    /** The text of each row of a list whose rows are TextViews (pickers). */
    static List<String> labels(ListView l) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) {
            // getView without a convertView inflates a new row, so this works even when the list
            // is not laid out. Rows are either a TextView or contain one with id tv.
            View v = l.getAdapter().getView(i, null, l);
            out.add(((TextView) (v instanceof TextView ? v : v.findViewById(R.id.tv))).getText().toString());
        }
        return out;
    }

    static void waitCount(final ListView l, final int n) throws Exception {
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // A missing adapter counts as not ready, so the wait keeps polling until the
                // screen has set one.
                return l.getAdapter() != null && l.getAdapter().getCount() == n;
            }
        }));
    }

    static String cell(ListView l, int pos, int id) {
        // Each call inflates the row again, which is cheap enough here because the lists are
        // small.
        return ((TextView) l.getAdapter().getView(pos, null, l).findViewById(id)).getText().toString();
    }

    static List<String> column(ListView l, int id) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < l.getAdapter().getCount(); i++) out.add(cell(l, i, id));
        return out;
    }

    /** The names shown in a grouped list, in order. */
    static List<String> rows(ExpandableListView lv) {
        List<String> out = new ArrayList<String>();
        ExpandableListAdapter a = lv.getExpandableListAdapter();
        // An empty list is returned while no adapter is set, so the waits that build on it poll
        // rather than throw.
        if (a == null) return out;
        for (int g = 0; g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                // Children are read in group order and then child order, which matches the order
                // shown on screen.
                out.add(childView(lv, g, c, R.id.name));
            }
        }
        return out;
    }

    static String childView(ExpandableListView lv, int g, int c, int id) {
        // isLastChild is passed as false, and only the text is read, so the divider styling of a
        // last child does not matter here.
        View v = lv.getExpandableListAdapter().getChildView(g, c, false, null, lv);
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** {group, child} of the row showing this name. */
    static int[] where(ExpandableListView lv, String name) {
        ExpandableListAdapter a = lv.getExpandableListAdapter();
        // With no adapter, the loop condition fails at once, so the method returns null as it does
        // for a name that is not shown.
        for (int g = 0; a != null && g < a.getGroupCount(); g++) {
            for (int c = 0; c < a.getChildrenCount(g); c++) {
                if (name.equals(childView(lv, g, c, R.id.name))) return new int[]{g, c};
            }
        }
        return null;
    }

    static String childText(ExpandableListView lv, String name, int id) {
        // A row with this name must be shown already; callers first wait for it with waitGroupRow.
        int[] p = where(lv, name);
        return childView(lv, p[0], p[1], id);
    }

    /** Waits until the row shows under the group header with this letter. */
    static void waitGroupRow(final ExpandableListView lv, final String letter, final String name) throws Exception {
        assertTrue("shown: " + rows(lv), waitFor(new Callable<Boolean>() {
            public Boolean call() {
                int[] p = where(lv, name);
                if (p == null) return false;
                // The group header for the row's group is inflated as expanded, and its second
                // text view holds the index letter.
                View g = lv.getExpandableListAdapter().getGroupView(p[0], true, null, lv);
                return letter.equals(((TextView) g.findViewById(R.id.second_textview)).getText().toString());
            }
        }));
    }

    static void waitRows(final ExpandableListView lv, final String... names) throws Exception {
        assertTrue("shown: " + rows(lv), waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The comparison is exact, so extra rows, missing rows or a different order all
                // keep the wait polling.
                return rows(lv).equals(Arrays.asList(names));
            }
        }));
    }

    /** A tap on the row showing this name (all groups are open). */
    static void clickChild(ExpandableListView lv, String name) {
        int[] p = where(lv, name);
        // The flat position counts group headers and open children. For example, group 1 child 0,
        // with two children in group 0, is 0 header, 1 and 2 children, 3 header, 4 child, so it is
        // 4.
        int flat = lv.getFlatListPosition(ExpandableListView.getPackedPositionForChild(p[0], p[1]));
        lv.performItemClick(null, flat, p[1]);
        // The main looper is idled so that the details screen's start is recorded before the
        // caller reads it.
        shadowOf(getMainLooper()).idle();
    }
}
