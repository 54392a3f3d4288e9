package com.selnevex.yunbu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.adapter.shangquan.RenZheng;
import com.selnevex.yunbu.fragment.ShangQuanFragment1;
import com.selnevex.yunbu.model.area.CityInfo;
import com.selnevex.yunbu.model.area.ProvInfo;
import com.selnevex.yunbu.model.shangquan.DateBuy;
import com.selnevex.yunbu.model.shangquan.ShangQuanMine;
import com.selnevex.yunbu.model.shangquan.SqDetaile;
import com.selnevex.yunbu.model.shangquan.SqSell;
import com.selnevex.yunbu.model.type.TypeList;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.shangquan.CollectAvtivity;
import com.selnevex.yunbu.ui.shangquan.RenZhengDetailActivity;
import com.selnevex.yunbu.ui.shangquan.RenZhengPhoneActivity;
import com.selnevex.yunbu.ui.shangquan.RzFragment1;
import com.selnevex.yunbu.ui.shangquan.SqDetailActivity;
import com.selnevex.yunbu.ui.shangquan.SqSearchQgActivity;
import com.selnevex.yunbu.ui.shangquan.SqSellFbSearch;
import com.selnevex.yunbu.ui.shangquan.SqSellListActivity;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentRenZheng;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentSell;
import com.selnevex.yunbu.ui.yangpin.ActivityShowImage2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import stubserver.Store;

import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The 商圈 tab: buy and sell squares, post detail and collecting, selling own samples, certified businesses, collections. */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    private static final String HUAFANG = "绍兴柯桥华纺布业有限公司";

    /** Both companies' buy posts; the area popup (绍兴) and then the category popup (针织面料) narrow them. */
    @Test
    public void buySquareListsBothCompaniesAndFiltersByAreaAndCategory() throws Exception {
        MainActivity main = circle();
        final FragmentBuy buy = page(main, FragmentBuy.class);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return firstPage(rows(buy), expected(false, 0, ""));
            }
        }));
        Set<String> companies = new HashSet<String>();
        for (ShangQuanMine.Data d : rows(buy)) {
            companies.add(d.getCompnayName());
        }
        assertTrue(companies.contains(HUAFANG) && companies.contains("杭州云布测试纺织有限公司"));
        View row = row(buy, 3);
        assertEquals("求购", ((TextView) row.findViewById(R.id.tv_sale)).getText().toString());
        assertEquals("5000", ((TextView) row.findViewById(R.id.tv_jg)).getText().toString());
        assertEquals(HUAFANG, ((TextView) row.findViewById(R.id.tv_company)).getText().toString());

        shaoxing(buy);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return firstPage(rows(buy), expected(false, 330600, ""));
            }
        }));
        assertTrue(ids(rows(buy)).contains(3) && !ids(rows(buy)).contains(1));

        // category: 针织面料 (the area stays chosen)
        tap(buy.getView().findViewById(R.id.tab_leixing));
        View pop = popup();
        final ListView types = (ListView) pop.findViewById(R.id.lv1);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return types.getAdapter() != null && types.getAdapter().getCount() > 0;
            }
        }));
        for (int i = 0; i < types.getAdapter().getCount(); i++) {
            if ("针织面料".equals(((TypeList) types.getAdapter().getItem(i)).getName())) {
                tap(types.getAdapter().getView(i, null, types).findViewById(R.id.ll));
                // the chosen row hands its children and id on when it is drawn
                types.getAdapter().getView(i, null, types);
            }
        }
        tap(pop.findViewById(R.id.bt2));
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return firstPage(rows(buy), expected(false, 330600, "2-"));
            }
        }));
        assertTrue(ids(rows(buy)).contains(3));
    }

    /**
     * The squares page by 10: "more" (SqSearchQgActivity) filters by text, and a load-more appends page 2 of it;
     * the 来源 toggle (SourceSite 0) keeps the certified companies' posts only, and a filter after a load-more starts
     * again at page 1.
     */
    @Test
    public void searchFiltersByTextAndLoadMoreAppendsTheNextPage() throws Exception {
        String mark = "圈页" + System.nanoTime();
        final Set<Integer> added = new HashSet<Integer>();
        final Set<Integer> uncertified = new HashSet<Integer>();
        for (int i = 0; i < 14; i++) {
            JSONObject p = new JSONObject(true);
            // the last two of the uncertified account 1 (杭州), newer, so on the search's page 1
            p.put("AccountID", i < 12 ? 2 : 1);
            p.put("UserID", i < 12 ? 21 : 1);
            p.put("Description", "求购 " + mark + " 第" + i + "批");
            p.put("BuyQuanity", 100 + i);
            p.put("BuyUnits", "米");
            p.put("CategoryPath", "1-11-111");
            p.put("BuyStatus", 1);
            // older than the seeded posts, so the unfiltered page 1 is not all theirs
            p.put("InsertDate", "2026-10-16 " + (i < 12 ? "10" : "11") + ":" + (10 + i) + ":00");
            (i < 12 ? added : uncertified).add(store().insert("buyPosts", "TaBuyID", p).getIntValue("TaBuyID"));
        }
        try {
            MainActivity main = circle();
            final FragmentBuy buy = page(main, FragmentBuy.class);
            assertTrue(waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return rows(buy).size() == 10 && !added.containsAll(ids(rows(buy)));
                }
            }));
            settle(300);
            // "more": the search screen's text comes back under result 1010
            tap(buy.getView().findViewById(R.id.tab_search));
            ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
            SqSearchQgActivity search = Robolectric.buildActivity(SqSearchQgActivity.class, asked.intent).setup().get();
            type(search, R.id.edittext, mark);
            click(search, R.id.tv_sure);
            assertTrue(search.isFinishing());
            shadowOf(main).receiveResult(asked.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
            assertTrue(waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return rows(buy).size() == 10 && ids(rows(buy)).containsAll(uncertified);
                }
            }));
            settle(300);
            tap(buy.getView().findViewById(R.id.tab_layyuan));
            assertTrue(waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return rows(buy).size() == 10 && added.containsAll(ids(rows(buy)));
                }
            }));

            ListView lv = list(buy);
            AbsListView.OnScrollListener scroll = shadowOf(lv).getOnScrollListener();
            scroll.onScroll(lv, 0, lv.getCount(), lv.getCount());
            scroll.onScrollStateChanged(lv, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
            assertTrue(waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return rows(buy).size() == 12;
                }
            }));
            settle(300);
            assertEquals(added, ids(rows(buy)));
            // 来源 again turns the filter off: the search's uncertified posts are back
            tap(buy.getView().findViewById(R.id.tab_layyuan));
            assertTrue(waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return rows(buy).size() == 10 && ids(rows(buy)).containsAll(uncertified);
                }
            }));
            settle(300);

            // the area (these posts' 绍兴) after load-more: page 1 again, not page 2 appended
            shaoxing(buy);
            assertTrue(waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return rows(buy).size() == 10 && added.containsAll(ids(rows(buy)));
                }
            }));
            settle(300);
            assertEquals(10, rows(buy).size());
        } finally {
            added.addAll(uncertified);
            for (int id : added) {
                store().remove("buyPosts", "TaBuyID", id);
            }
        }
    }

    /** A row opens the post (photos, parameters, publisher); 收藏 collects it, a second tap uncollects it. */
    @Test
    public void postDetailShowsThePostAndCollectsAndUncollects() throws Exception {
        MainActivity main = circle();
        final FragmentBuy buy = page(main, FragmentBuy.class);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ids(rows(buy)).contains(3);
            }
        }));
        tap(row(buy, 3).findViewById(R.id.ll_inventory));
        final SqDetailActivity detail = next(main, SqDetailActivity.class);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return HUAFANG.equals(text(detail, R.id.tv_gs));
            }
        }));
        assertEquals("求购", text(detail, R.id.tv_sale_or_buy));
        assertEquals("5000", text(detail, R.id.tv_sl));
        assertEquals("陈国华", text(detail, R.id.tv_name));
        assertTrue(text(detail, R.id.tv_ms).contains("精梳汗布 32S"));
        // 分类 and the post's three parameters
        assertEquals(4, ((ListView) detail.findViewById(R.id.lv_sq_cp)).getAdapter().getCount());

        click(detail, R.id.img_biger);
        Intent big = shadowOf(detail).getNextStartedActivity();
        assertEquals(ActivityShowImage2.class.getName(), big.getComponent().getClassName());
        assertTrue(big.getStringArrayListExtra("data").get(0).endsWith("/Upload/BusinessCircle/2/qg_3_1.jpg"));

        click(detail, R.id.ll_sc);
        assertTrue(waitFor(toastIs("已收藏")));
        assertNotNull(collected(0, 3));
        click(detail, R.id.ll_sc);
        assertTrue(waitFor(toastIs("收藏已取消")));
        assertNull(collected(0, 3));
    }

    /** 出售 → iv_edit picks an own sample and 发布 puts it on sale; the 出售 page reloads with it. */
    @Test
    public void ownSampleIsPublishedForSaleAndTheSellPageReloads() throws Exception {
        final String name = "圈售精梳棉" + System.nanoTime();
        final int sampleId = sample(name).getIntValue("SampleID");
        MainActivity main = circle();
        final FragmentSell sell = page(main, FragmentSell.class);
        tap(sell.getView().findViewById(R.id.iv_edit));
        final SqSellListActivity pick = next(main, SqSellListActivity.class);
        final GridView grid = (GridView) pick.findViewById(R.id.gridview);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return position(grid, sampleId) >= 0;
            }
        }));
        int pos = position(grid, sampleId);
        grid.performItemClick(null, pos, pos);
        tap(pick.findViewById(R.id.right_text));
        // the reloading 出售 page toasts 加载中... right after
        assertTrue(waitFor(shown("发布成功")));
        assertTrue(pick.isFinishing());
        JSONObject post = sellPostOf(sampleId);
        assertNotNull(post);
        assertEquals("true", store().find("samples", "SampleID", sampleId).getString("IsToTa"));
        // refreshcs reloads the 出售 page
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ids(rows(sell)).contains(sellPostOf(sampleId).getIntValue("SellId"));
            }
        }));
    }

    /** Putting samples on sale: nothing picked is refused, an empty search is refused, picks made in the search screen count. */
    @Test
    public void sellPickerRefusesEmptyAndTakesPicksFromItsSearch() throws Exception {
        String tag = "圈搜" + System.nanoTime();
        final int fresh = sample(tag + "新品").getIntValue("SampleID");
        final int onSale = sample(tag + "在售").getIntValue("SampleID");
        JSONObject p = new JSONObject(true);
        p.put("AccountID", 1);
        p.put("UserID", 1);
        p.put("SampleID", onSale);
        p.put("Content", "出售 " + tag + "在售");
        p.put("Count", 100);
        p.put("SellStatus", "现货");
        p.put("InsertDate", "2026-12-01 08:00:00");
        store().insert("sellPosts", "SellId", p);
        login();
        SqSellListActivity pick = Robolectric.buildActivity(SqSellListActivity.class).setup().get();
        settle(300);
        tap(pick.findViewById(R.id.right_text));
        assertTrue(waitFor(toastIs("请选择要发布的产品")));
        assertFalse(pick.isFinishing());

        click(pick, R.id.ll_search);
        final SqSellFbSearch search = next(pick, SqSellFbSearch.class);
        click(search, R.id.tv_search);
        assertEquals("搜索数据不能为空", toast());
        final GridView grid = (GridView) search.findViewById(R.id.gridview);
        type(search, R.id.et_search, tag + "新品");
        click(search, R.id.tv_search);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return position(grid, fresh) == 0 && grid.getAdapter().getCount() == 1;
            }
        }));
        grid.performItemClick(null, 0, 0);
        type(search, R.id.et_search, tag + "在售");
        click(search, R.id.tv_search);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return position(grid, onSale) == 0;
            }
        }));
        // on sale already: the tap takes it off
        assertTrue(((SqSell) grid.getAdapter().getItem(0)).isSelectedSampleID());
        grid.performItemClick(null, 0, 0);
        settle(100);

        tap(pick.findViewById(R.id.right_text));
        assertTrue(waitFor(shown("发布成功")));
        assertNotNull(sellPostOf(fresh));
        assertNull(sellPostOf(onSale));
        assertEquals("false", store().find("samples", "SampleID", onSale).getString("IsToTa"));
    }

    /** 认证企业 lists the certified company; its page shows its buy and sell posts and its contacts. */
    @Test
    public void certifiedCompanyPageShowsItsPostsAndContacts() throws Exception {
        MainActivity main = circle();
        tap(main.findViewById(R.id.ll_rb_3));
        final FragmentRenZheng rz = page(main, FragmentRenZheng.class);
        final ListView lv = list(rz);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return company(lv, HUAFANG) >= 0;
            }
        }));
        // the type popup: 染整 finds nobody, 坯布 finds it
        assertTrue(typeFilter(rz, lv, "染整", 0));
        assertTrue(typeFilter(rz, lv, "坯布", 1));

        int pos = company(lv, HUAFANG);
        View row = adapter(lv).getView(pos, null, lv);
        assertEquals("主营行业：坯布织造与面料贸易", ((TextView) row.findViewById(R.id.tv_hangye)).getText().toString());
        tap(row.findViewById(R.id.ll_renzheng));
        final RenZhengDetailActivity page = next(main, RenZhengDetailActivity.class);
        assertEquals(HUAFANG, text(page, R.id.tv_content));
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                ListView buys = (ListView) page.findViewById(R.id.lv_qg);
                return buys != null && buys.getAdapter() != null && buys.getAdapter().getCount() == expectedOf(false, 2);
            }
        }));
        final ListView buys = (ListView) page.findViewById(R.id.lv_qg);
        assertEquals(HUAFANG, ((SqDetaile) buys.getAdapter().getItem(0)).getCompnayName());
        click(page, R.id.tv_right1);
        settle(300);
        final List<ListView> lists = new ArrayList<ListView>();
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getView().findViewById(R.id.lv_qg) != buys) {
                lists.add((ListView) f.getView().findViewById(R.id.lv_qg));
            }
        }
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return lists.get(0).getAdapter() != null && lists.get(0).getAdapter().getCount() == expectedOf(true, 2);
            }
        }));
        click(page, R.id.tv_phone);
        RenZhengPhoneActivity phone = next(page, RenZhengPhoneActivity.class);
        assertEquals("陈国华", text(phone, R.id.tv_ContactName));
        assertEquals("13900000021", text(phone, R.id.tv_phone));
        assertEquals("0575-84120000", text(phone, R.id.tv_tel));
        // the company's reply arrives after the user has left the page
        ActivityController<RenZhengDetailActivity> again;
        synchronized (store()) {
            again = Robolectric.buildActivity(RenZhengDetailActivity.class, page.getIntent()).setup();
            again.pause().saveInstanceState(new Bundle()).stop();
        }
        settle(300);
        final RenZhengDetailActivity back = again.start().resume().get();
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return back.findViewById(R.id.lv_qg) != null;
            }
        }));
        // the second tab tapped before the company's reply: the reply leaves it shown
        final RenZhengDetailActivity early;
        synchronized (store()) {
            early = Robolectric.buildActivity(RenZhengDetailActivity.class, page.getIntent()).setup().get();
            click(early, R.id.tv_right1);
        }
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                ListView sells = (ListView) early.findViewById(R.id.lv_qg);
                return sells != null && sells.getAdapter() != null;
            }
        }));
        settle(500);
        for (Fragment f : early.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof RzFragment1 && !f.isHidden());
        }
    }

    /** Post detail refusals: the company of an uncertified post has no certified page; a post deleted meanwhile can't be collected. */
    @Test
    public void detailRefusesUncertifiedCompanyAndDeletedPost() throws Exception {
        JSONObject p = new JSONObject(true);
        p.put("AccountID", 1);
        p.put("UserID", 1);
        p.put("Description", "求购 圈删 " + System.nanoTime());
        p.put("BuyQuanity", 600);
        p.put("BuyStatus", 1);
        p.put("InsertDate", "2026-11-01 08:00:00");
        final int id = store().insert("buyPosts", "TaBuyID", p).getIntValue("TaBuyID");
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SqDetailActivity.class);
        open.putExtra("id", id);
        open.putExtra("status", 0);
        final SqDetailActivity detail = Robolectric.buildActivity(SqDetailActivity.class, open).setup().get();
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "杭州云布测试纺织有限公司".equals(text(detail, R.id.tv_gs));
            }
        }));
        click(detail, R.id.tv_gs);
        RenZhengDetailActivity page = next(detail, RenZhengDetailActivity.class);
        assertTrue(waitFor(toastIs("该企业尚未认证")));
        assertEquals(0, page.getIntent().getIntExtra("SiteIndenty", -1));

        store().table("buyPosts").remove(p);
        click(detail, R.id.ll_sc);
        assertTrue(waitFor(toastIs("该信息已删除")));
        assertNull(collected(0, id));
    }

    /** The drawer's 我的收藏 lists collected buy and sell posts; a row opens the post. */
    @Test
    public void collectionsListCollectedBuyAndSellPosts() throws Exception {
        if (collected(1, 7) == null) {
            JSONObject c = new JSONObject(true);
            c.put("AccountID", 1);
            c.put("UserID", 1);
            c.put("BusinessCircleStatus", 1);
            c.put("BuyIdOrSellId", 7);
            c.put("InsertTime", Store.now());
            store().insert("collections", "CollectID", c);
        }
        MainActivity main = circle();
        tap(main.findViewById(R.id.left_image));
        View drawer = popup();
        assertEquals("云布测试纺织", ((TextView) drawer.findViewById(R.id.tv_companyName)).getText().toString());
        tap(drawer.findViewById(R.id.ll_collect));
        CollectAvtivity mine = next(main, CollectAvtivity.class);
        // the drawer closed by its row, a touch on the 商圈 page is harmless
        View page = page(main, ShangQuanFragment1.class).getView();
        shadowOf(page).getOnTouchListener().onTouch(page, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        final ListView buys = (ListView) mine.findViewById(R.id.lv_sq_collect);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return buys.getAdapter() != null && buys.getAdapter().getCount() == collectedCount(0);
            }
        }));
        boolean seen = false;
        for (int i = 0; i < buys.getAdapter().getCount(); i++) {
            seen |= ((DateBuy) buys.getAdapter().getItem(i)).getBuyIdOrSellId() == 4;
        }
        assertTrue(seen);

        click(mine, R.id.tv_right1);
        settle(300);
        ListView sells = null;
        for (Fragment f : mine.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.isVisible()) {
                sells = (ListView) f.getView().findViewById(R.id.lv_sq_collect);
            }
        }
        final ListView shown = sells;
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return shown.getAdapter() != null && shown.getAdapter().getCount() == collectedCount(1);
            }
        }));
        int pos = -1;
        for (int i = 0; i < shown.getAdapter().getCount(); i++) {
            if (((DateBuy) shown.getAdapter().getItem(i)).getBuyIdOrSellId() == 7) {
                pos = i;
            }
        }
        assertEquals("出售 涤棉府绸坯布 T/C65/35 45S", ((DateBuy) shown.getAdapter().getItem(pos)).getContent());
        shown.performItemClick(null, pos, pos);
        Intent open = shadowOf(mine).getNextStartedActivity();
        assertEquals(SqDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(7, open.getIntExtra("id", -1));
        assertEquals(1, open.getIntExtra("status", -1));
    }

    // ---------- helpers ----------

    /** The area popup: 浙江省 → 绍兴市, 确定. */
    private static void shaoxing(Fragment f) throws Exception {
        tap(f.getView().findViewById(R.id.tab_address));
        View pop = popup();
        ListView provinces = (ListView) pop.findViewById(R.id.lv1);
        for (int i = 0; i < provinces.getAdapter().getCount(); i++) {
            if ("浙江省".equals(((ProvInfo) provinces.getAdapter().getItem(i)).getProvinceName())) {
                tap(provinces.getAdapter().getView(i, null, provinces).findViewById(R.id.ll));
            }
        }
        ListView cities = (ListView) pop.findViewById(R.id.lv2);
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            if ("绍兴市".equals(((CityInfo) cities.getAdapter().getItem(i)).getCityName())) {
                tap(cities.getAdapter().getView(i, null, cities).findViewById(R.id.ll));
            }
        }
        tap(pop.findViewById(R.id.bt2));
    }

    /** Logs in and opens the 商圈 tab. */
    private static MainActivity circle() throws Exception {
        MainActivity main = login();
        click(main, R.id.radiobutton3);
        settle(300);
        return main;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T page(MainActivity main, Class<T> cls) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private static ListView list(Fragment f) {
        return (ListView) f.getView().findViewById(R.id.load_more_listview);
    }

    private static ListAdapter adapter(ListView lv) {
        ListAdapter a = lv.getAdapter();
        return a instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) a).getWrappedAdapter() : a;
    }

    private static List<ShangQuanMine.Data> rows(Fragment f) {
        ListAdapter a = adapter(list(f));
        List<ShangQuanMine.Data> out = new ArrayList<ShangQuanMine.Data>();
        for (int i = 0; i < a.getCount(); i++) {
            out.add((ShangQuanMine.Data) a.getItem(i));
        }
        return out;
    }

    private static Set<Integer> ids(List<ShangQuanMine.Data> rows) {
        Set<Integer> out = new HashSet<Integer>();
        for (ShangQuanMine.Data d : rows) {
            out.add(d.getBuyIdOrSellId());
        }
        return out;
    }

    private static View row(Fragment f, int id) {
        ListView lv = list(f);
        ListAdapter a = adapter(lv);
        for (int i = 0; i < a.getCount(); i++) {
            if (((ShangQuanMine.Data) a.getItem(i)).getBuyIdOrSellId() == id) {
                return a.getView(i, null, lv);
            }
        }
        throw new AssertionError("no row " + id);
    }

    /** The rows are page 1 of those posts: all of them, or 10 of them. */
    private static boolean firstPage(List<ShangQuanMine.Data> rows, Set<Integer> posts) {
        return posts.containsAll(ids(rows)) && rows.size() == Math.min(10, posts.size());
    }

    /** The ids of the open posts in the store, optionally of one city and under a category prefix. */
    private static Set<Integer> expected(boolean sell, int cityId, String category) throws Exception {
        Set<Integer> out = new HashSet<Integer>();
        for (int i = 0; i < store().table(sell ? "sellPosts" : "buyPosts").size(); i++) {
            JSONObject p = store().table(sell ? "sellPosts" : "buyPosts").getJSONObject(i);
            JSONObject acc = store().account(p.getIntValue("AccountID"));
            if (p.getIntValue("BuyStatus") != 2
                    && (cityId == 0 || acc != null && acc.getIntValue("CityID") == cityId)
                    && String.valueOf(p.getString("CategoryPath")).startsWith(category)) {
                out.add(p.getIntValue(sell ? "SellId" : "TaBuyID"));
            }
        }
        return out;
    }

    private static int expectedOf(boolean sell, int accountId) throws Exception {
        int n = 0;
        for (JSONObject p : store().rows(sell ? "sellPosts" : "buyPosts", accountId)) {
            if (p.getIntValue("AccountID") == accountId && p.getIntValue("BuyStatus") != 2) {
                n++;
            }
        }
        return n;
    }

    private static Callable<Boolean> shown(final String text) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        };
    }

    private static View popup() throws Exception {
        settle(100);
        PopupWindow pw = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(pw);
        return pw.getContentView();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static JSONObject collected(int status, int id) throws Exception {
        for (int i = 0; i < store().table("collections").size(); i++) {
            JSONObject c = store().table("collections").getJSONObject(i);
            if (c.getIntValue("UserID") == 1 && c.getIntValue("BusinessCircleStatus") == status
                    && c.getIntValue("BuyIdOrSellId") == id) {
                return c;
            }
        }
        return null;
    }

    /** User 1's collections of one kind whose post still exists. */
    private static int collectedCount(int status) throws Exception {
        int n = 0;
        for (int i = 0; i < store().table("collections").size(); i++) {
            JSONObject c = store().table("collections").getJSONObject(i);
            if (c.getIntValue("UserID") == 1 && c.getIntValue("BusinessCircleStatus") == status
                    && store().find(status == 1 ? "sellPosts" : "buyPosts", status == 1 ? "SellId" : "TaBuyID",
                    c.getIntValue("BuyIdOrSellId")) != null) {
                n++;
            }
        }
        return n;
    }

    private static JSONObject sample(String name) throws Exception {
        JSONObject s = new JSONObject(true);
        s.put("AccountID", 1);
        s.put("UserID", 1);
        s.put("SampleNo", "QS-" + name.hashCode());
        s.put("SampleName", name);
        s.put("CategoryPath", "2-21-211");
        s.put("SamplePrice", "27元/m");
        s.put("IsToTa", "false");
        s.put("InsertTime", Store.now());
        s.put("Status", 1);
        return store().insert("samples", "SampleID", s);
    }

    private static JSONObject sellPostOf(int sampleId) {
        try {
            for (int i = 0; i < store().table("sellPosts").size(); i++) {
                JSONObject p = store().table("sellPosts").getJSONObject(i);
                if (p.getIntValue("SampleID") == sampleId) {
                    return p;
                }
            }
            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static int position(GridView grid, int sampleId) {
        for (int i = 0; grid.getAdapter() != null && i < grid.getAdapter().getCount(); i++) {
            Object o = grid.getAdapter().getItem(i);
            if (o instanceof SqSell && ((SqSell) o).getSampleID() == sampleId) {
                return i;
            }
        }
        return -1;
    }

    private static int company(ListView lv, String name) {
        ListAdapter a = adapter(lv);
        for (int i = 0; a != null && i < a.getCount(); i++) {
            if (name.equals(((RenZheng.Company) a.getItem(i)).getCompanyName())) {
                return i;
            }
        }
        return -1;
    }

    /** Picks one type in the certified page's type popup, confirms, and waits for that many rows. */
    private static boolean typeFilter(FragmentRenZheng rz, final ListView lv, String type, final int rows) throws Exception {
        tap(rz.getView().findViewById(R.id.tab_qytype));
        View pop = popup();
        GridView grid = (GridView) pop.findViewById(R.id.gridview);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (type.equals(((TextView) cell.findViewById(R.id.tv_name)).getText().toString())) {
                grid.performItemClick(cell, i, i);
            }
        }
        tap(pop.findViewById(R.id.bt2));
        return waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return adapter(lv).getCount() == rows;
            }
        });
    }
}
