/*
 * Robolectric tests that drive the app's home dashboard, announcement board and related-activity
 * feed, then check the screens against rows read back through store() from TestSupport. Each test
 * logs in with login() and acts on screens through helpers such as click, tap, type and next.
 * Because screens load their data after they are built, most checks are conditions passed to
 * waitFor rather than plain reads. Expected sizes come from store() at assertion time, so rows
 * left by other tests do not break the counts. Notice texts carry a System.nanoTime() suffix so
 * lookups by content match only this run's notice.
 */
package com.selnevex.yunbu;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.model.UserStyleInfo;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.PublicAnnounceActivity;
import com.selnevex.yunbu.ui.dingdan.OrderActivity;
import com.selnevex.yunbu.ui.erweima.CaptureCxActivity;
import com.selnevex.yunbu.ui.gonggao.AnnoncementActivity;
import com.selnevex.yunbu.ui.gonggao.AnnounceDetailActivity;
import com.selnevex.yunbu.ui.jinxiaocun.InventorFragmentActivity;
import com.selnevex.yunbu.ui.shangquan.SqDetailActivity;
import com.selnevex.yunbu.ui.shangquan.XjListActivity;
import com.selnevex.yunbu.ui.shouye.NoticeBoardListActivity;
import com.selnevex.yunbu.ui.shouye.XiangGuanDongTaiActivity;
import com.selnevex.yunbu.ui.yangpin.AddSampleActivity2;
import com.selnevex.yunbu.ui.yangpin.SampleCxActivity;
import com.selnevex.yunbu.ui.yangpin.SampleDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * No fields are shared; each test builds its own activities, and the only common state is the data
 * behind store().
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** Counts, my posts (newest first, a row opens the post), shortcuts. */
    @Test
    public void dashboardShowsCountsAndMyPostsAndShortcutsOpenTheirScreens() throws Exception {
        // The post goes into the store before login(), so the dashboard's first load can already
        // include it.
        server();
        // In fastjson, the true argument makes the object keep its keys in insertion order.
        JSONObject post = new JSONObject(true);
        post.put("AccountID", 1);
        post.put("UserID", 1);
        post.put("Description", "求购 人棉印花布 HomeTest");
        post.put("BuyQuanity", 800);
        post.put("BuyUnits", "米");
        // a second ahead: newer than any post made just before this test (dates tie within a second)
        post.put("InsertDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 1000)));
        // insert returns the stored row with its generated TaBuyID, which is kept to check the id
        // the detail screen receives.
        final int postId = store().insert("buyPosts", "TaBuyID", post).getIntValue("TaBuyID");

        final MainActivity main = login();
        final TextView qg = (TextView) main.findViewById(R.id.tv_qg_count);
        // The count is compared with the current buyPosts size rather than a fixed number, and is
        // awaited because it is filled in after the dashboard appears.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                return String.valueOf(store().rows("buyPosts", 1).size()).equals(qg.getText().toString());
            }
        }));
        // This count is read once without waiting; only the buy count is awaited above.
        assertEquals(String.valueOf(store().rows("sellPosts", 1).size()), text(main, R.id.tv_cs_count));
        final ListView list = (ListView) main.findViewById(R.id.act_solution_3_mylinearlayout);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() > 0;
            }
        }));
        // The row is built straight from the adapter instead of the laid-out children. Position 0
        // is this post because its InsertDate is a second ahead and the list is newest first.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("求购", ((TextView) row.findViewById(R.id.tv_sale)).getText().toString());
        assertEquals("求购 人棉印花布 HomeTest", ((TextView) row.findViewById(R.id.tv_xj_or_bj)).getText().toString());
        assertEquals("800", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());
        tap(row.findViewById(R.id.ll_inventory));
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SqDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent must carry the inserted id and a status extra of 0.
        assertEquals(postId, detail.getIntExtra("id", -1));
        assertEquals(0, detail.getIntExtra("status", -1));

        // ids and screens are paired by index, so both arrays must keep the same length and order.
        // For example, ids[0] (rl_1) must open SampleCxActivity.
        int[] ids = {R.id.rl_1, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.ll_capture, R.id.layout_renwutongzhi,
                R.id.layout_gonggaolan, R.id.tv_xiangguandongtai};
        Class<?>[] screens = {SampleCxActivity.class, XjListActivity.class, OrderActivity.class,
                InventorFragmentActivity.class, CaptureCxActivity.class, AddSampleActivity2.class,
                NoticeBoardListActivity.class, XiangGuanDongTaiActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(main, ids[i]);
            // getNextStartedActivity consumes each started intent, so every pass sees only the
            // screen its own click opened.
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        // rl_2 opens no new screen; it is expected to select the third tab in MainActivity
        // instead.
        click(main, R.id.rl_2);
        assertTrue(((RadioButton) main.findViewById(R.id.radiobutton3)).isChecked());
    }

    /** Read on the home board, publish, open, pin, edit and delete through 工作 → 公告. */
    @Test
    public void announcementsArePublishedPinnedEditedAndDeleted() throws Exception {
        final MainActivity main = login();
        click(main, R.id.layout_gonggaolan);
        final NoticeBoardListActivity board = next(main, NoticeBoardListActivity.class);
        // listSize waits until the board shows as many rows as the store holds notices.
        assertTrue(waitFor(listSize(board, store().rows("notices", 1).size())));

        click(main, R.id.radiobutton2);
        // The grid on the 工作 tab is read only after a short settle.
        settle(200);
        GridView grid = (GridView) main.findViewById(R.id.gridview);
        // There is no break, so every grid item named 公告 would be clicked.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("公告".equals(((UserStyleInfo) grid.getAdapter().getItem(i)).getName())) {
                grid.performItemClick(null, i, i);
            }
        }
        final AnnoncementActivity notices = next(main, AnnoncementActivity.class);
        assertTrue(waitFor(listSize(notices, store().rows("notices", 1).size())));

        // publish
        click(notices, R.id.add);
        PublicAnnounceActivity publish = next(notices, PublicAnnounceActivity.class);
        // The nanoTime suffix keeps the content unique, so noticeId and openNotice find this
        // notice alone.
        final String content = "HomeTest 公告：本周六盘点仓库 " + System.nanoTime();
        type(publish, R.id.edit_public, content);
        click(publish, R.id.right_text);
        assertTrue(waitFor(toastIs("发布成功")));
        assertTrue(publish.isFinishing());
        // noticeId returns -1 when no row matches, which the next assertion rejects.
        final int id = noticeId(content);
        assertTrue(id > 0);
        assertTrue(waitFor(listSize(notices, store().rows("notices", 1).size())));

        // open it and pin it: pinned notices come first, with the pin mark
        AnnounceDetailActivity detail = openNotice(notices, content);
        click(detail, R.id.right_image);
        // The action sheet is the most recently shown dialog; its first entry reads 置顶 while the
        // notice is not pinned.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("置顶", ((TextView) sheet.findViewById(R.id.edit_top)).getText().toString());
        tap(sheet.findViewById(R.id.edit_top));
        assertTrue(waitFor(toastIs("置顶成功")));
        assertEquals(1, store().find("notices", "NoticeID", id).getIntValue("IsTop"));
        // A pinned notice must move to row 0; this is awaited because the list reloads after the
        // pin.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return content.equals(rowContent(notices, 0));
            }
        }));
        ListView nl = (ListView) notices.findViewById(R.id.listview);
        // The row is rebuilt through the adapter so the pin mark is checked on a fresh view.
        ImageView mark = (ImageView) nl.getAdapter().getView(0, null, nl).findViewById(R.id.iv_top);
        assertTrue(mark.getVisibility() == View.VISIBLE && mark.getDrawable() != null);

        // edit: the dialog now offers 取消置顶; the edit keeps the pin
        detail = openNotice(notices, content);
        click(detail, R.id.right_image);
        sheet = ShadowDialog.getLatestDialog();
        assertEquals("取消置顶", ((TextView) sheet.findViewById(R.id.edit_top)).getText().toString());
        tap(sheet.findViewById(R.id.edit_action));
        PublicAnnounceActivity edit = next(detail, PublicAnnounceActivity.class);
        assertEquals(content, ((EditText) edit.findViewById(R.id.edit_public)).getText().toString());
        final String changed = content + "（改到周日）";
        type(edit, R.id.edit_public, changed);
        click(edit, R.id.right_text);
        assertTrue(waitFor(toastIs("修改成功")));
        assertEquals(changed, store().find("notices", "NoticeID", id).getString("Content"));
        // Editing must keep IsTop at 1 in the store, not only on screen.
        assertEquals(1, store().find("notices", "NoticeID", id).getIntValue("IsTop"));
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return changed.equals(rowContent(notices, 0));
            }
        }));

        // delete
        detail = openNotice(notices, changed);
        click(detail, R.id.right_image);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_action));
        assertTrue(waitFor(toastIs("删除成功")));
        // After the delete, find returns null for the id.
        assertNull(store().find("notices", "NoticeID", id));
        assertTrue(waitFor(listSize(notices, store().rows("notices", 1).size())));
    }

    /** The operations done in the app lead the related-activity feed, newest first. */
    @Test
    public void feedListsOperationsNewestFirst() throws Exception {
        MainActivity main = login();
        // The editor is built and set up directly, without navigating from the main screen.
        PublicAnnounceActivity publish = Robolectric.buildActivity(PublicAnnounceActivity.class).setup().get();
        String content = "HomeTest 动态：新到天丝样布 " + System.nanoTime();
        type(publish, R.id.edit_public, content);
        click(publish, R.id.right_text);
        assertTrue(waitFor(toastIs("发布成功")));
        // a sample deleted in its details
        int sid = SampleTest.addSample("HomeTest 动态样布", 0).getIntValue("SampleID");
        SampleDetailsActivity details = Robolectric.buildActivity(SampleDetailsActivity.class,
                new Intent().putExtra("SAMPLEID", sid)).setup().get();
        assertTrue(waitFor(SampleTest.textIs(details, R.id.pinming, "HomeTest 动态样布")));
        // right_image is looked up inside the topbar so the top bar's button is the one clicked.
        details.findViewById(R.id.topbar).findViewById(R.id.right_image).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.delete_action));
        assertTrue(waitFor(toastIs("删除成功")));

        click(main, R.id.tv_xiangguandongtai);
        final XiangGuanDongTaiActivity feed = next(main, XiangGuanDongTaiActivity.class);
        // The feed's size must match the history rows in the store.
        assertTrue(waitFor(listSize(feed, store().rows("history", 1).size())));
        ListView lv = (ListView) feed.findViewById(R.id.listview);
        View row = lv.getAdapter().getView(0, null, lv);
        // Row 0 is the sample deletion, the latest operation, and row 1 is the earlier publish.
        // The title joins the user name and the action with a tab.
        assertEquals("张三\t删除了样品", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("HomeTest 动态样布", ((TextView) row.findViewById(R.id.Content)).getText().toString());
        assertEquals("样品", ((TextView) row.findViewById(R.id.Category)).getText().toString());
        row = lv.getAdapter().getView(1, null, lv);
        assertEquals("张三\t发布了公告", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals(content, ((TextView) row.findViewById(R.id.Content)).getText().toString());
        assertEquals("公告", ((TextView) row.findViewById(R.id.Category)).getText().toString());
        assertEquals("杭州云布测试纺织有限公司", ((TextView) row.findViewById(R.id.CompanyName)).getText().toString());
        // layout_left is the back control; tapping it must finish the feed.
        click(feed, R.id.layout_left);
        assertTrue(feed.isFinishing());
    }

    /** Empty content is refused on the phone, blank content by the server; an unknown notice too. */
    @Test
    public void emptyContentAndUnknownNoticeAreRefused() throws Exception {
        login();
        // The notice count is taken before the attempts, so the later equality proves neither
        // refusal stored a row.
        int before = store().rows("notices", 1).size();
        PublicAnnounceActivity publish = Robolectric.buildActivity(PublicAnnounceActivity.class).setup().get();
        click(publish, R.id.right_text);
        // The empty-text refusal is read right away with toast(); the blank-text one below is
        // awaited.
        assertEquals("内容不能为空", toast());
        settle(200);
        assertFalse(publish.isFinishing());
        type(publish, R.id.edit_public, "   ");
        // Clearing the earlier toast stops toastIs from matching the first refusal's message a
        // second time.
        ShadowToast.reset();
        click(publish, R.id.right_text);
        assertTrue(waitFor(toastIs("内容不能为空")));
        settle(200);
        assertFalse(publish.isFinishing());
        assertEquals(before, store().rows("notices", 1).size());

        // An id 100 past the store's next id belongs to no notice.
        Intent i = new Intent(publish, AnnounceDetailActivity.class).putExtra("NoticeID", store().nextId("notices", "NoticeID") + 100);
        AnnounceDetailActivity detail = Robolectric.buildActivity(AnnounceDetailActivity.class, i).setup().get();
        assertTrue(waitFor(toastIs("公告不存在")));
        // The detail text must stay empty when the notice is not found.
        assertEquals("", ((EditText) detail.findViewById(R.id.edit_detail)).getText().toString());
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The callable reads the adapter each time it is called. Every screen checked with it keeps
     * its list under the id listview.
     */
    private static Callable<Boolean> listSize(final Activity a, final int n) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) a.findViewById(R.id.listview)).getAdapter().getCount() == n;
            }
        };
    }

    private static String rowContent(Activity a, int position) {
        ListView lv = (ListView) a.findViewById(R.id.listview);
        // Returning null when the list has not reached the position lets callers compare with
        // equals without an index error while the list is still loading.
        if (lv.getAdapter().getCount() <= position) return null;
        View row = lv.getAdapter().getView(position, null, lv);
        return ((TextView) row.findViewById(R.id.textcontent)).getText().toString();
    }

    /** Taps the notice's row in the list and waits for its detail to load. */
    private static AnnounceDetailActivity openNotice(Activity list, final String content) throws Exception {
        ListView lv = (ListView) list.findViewById(R.id.listview);
        // There is no break, so every row with matching content gets clicked.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (content.equals(rowContent(list, i))) {
                lv.performItemClick(null, i, i);
            }
        }
        // The detail is returned only after it shows the same content, so callers can act on a
        // loaded screen.
        final AnnounceDetailActivity detail = next(list, AnnounceDetailActivity.class);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return content.equals(((EditText) detail.findViewById(R.id.edit_detail)).getText().toString());
            }
        }));
        return detail;
    }

    private static int noticeId(String content) throws Exception {
        // This is a linear scan of the notice rows that returns the first row whose Content
        // matches exactly.
        List<JSONObject> rows = store().rows("notices", 1);
        for (JSONObject n : rows) {
            if (content.equals(n.getString("Content"))) return n.getIntValue("NoticeID");
        }
        return -1;
    }
}
