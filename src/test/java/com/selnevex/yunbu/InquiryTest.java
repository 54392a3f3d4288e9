/*
 * Robolectric tests that drive the buy square (商圈) and inquiry (询价) screens end to end, then check
 * what the screens show and what the rows in store() tables (buyPosts, sellPosts, inquiries,
 * inquiryTemplates, mails) hold afterwards. Each test seeds rows with post() or direct inserts,
 * logs in, moves from activity to activity with click, tap, type and next, and waits on
 * asynchronous lists with waitFor conditions. The static helpers at the end find a row index in an
 * adapter by content or ID, or a store row by text, and are reused by the flows above them. Store
 * rows are shared with other tests, so each test tags its texts with System.nanoTime() to find its
 * own rows again.
 */
package com.selnevex.yunbu;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selnevex.yunbu.model.sample.SampleModel;
import com.selnevex.yunbu.model.shangquan.DateBuy;
import com.selnevex.yunbu.model.shangquan.ShangQuanMine;
import com.selnevex.yunbu.model.shangquan.XjInfo;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.denglu.LoginActivity;
import com.selnevex.yunbu.ui.shangquan.BSActivity;
import com.selnevex.yunbu.ui.shangquan.BusinessSupplierDetailsActivity;
import com.selnevex.yunbu.ui.shangquan.PostAndAddSuppliers1;
import com.selnevex.yunbu.ui.shangquan.PostMessageInfoActivity;
import com.selnevex.yunbu.ui.shangquan.QgFragment1;
import com.selnevex.yunbu.ui.shangquan.QgFragment2;
import com.selnevex.yunbu.ui.shangquan.QgListActivity;
import com.selnevex.yunbu.ui.shangquan.QgRecordActivity;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;
import com.selnevex.yunbu.ui.shangquan.SqDetailActivity;
import com.selnevex.yunbu.ui.shangquan.SqListActivity;
import com.selnevex.yunbu.ui.shangquan.XjDataActivity;
import com.selnevex.yunbu.ui.shangquan.XjDetailActivity;
import com.selnevex.yunbu.ui.shangquan.XjFragment1;
import com.selnevex.yunbu.ui.shangquan.XjFragment3;
import com.selnevex.yunbu.ui.shangquan.XjListActivity;
import com.selnevex.yunbu.ui.yangpin.SearchActivity;
import com.selnevex.yunbu.views.ImageSelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import stubserver.Store;

import static com.selnevex.yunbu.CustomerTest.returnResult;
import static com.selnevex.yunbu.CustomerTest.text;
import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class InquiryTest {

    /** 求购 → 发布: category, quantity and unit, description, two photos; two suppliers (one added here). */
    @Test
    public void buyRequestWithTwoPhotosAndTwoSuppliersIsPosted() throws Exception {
        MainActivity main = login();
        click(main, R.id.radiobutton3);
        // The 商圈 tab was selected just before, so its FragmentBuy is among the activity's support
        // fragments; iv_edit on it starts the buy-post form.
        FragmentBuy square = fragment(main, FragmentBuy.class);
        tap(square.getView().findViewById(R.id.iv_edit));
        final PostMessageInfoActivity form = next(main, PostMessageInfoActivity.class);

        // category 梭织面料 → 全棉 → 府绸
        click(form, R.id.ll_type);
        // The category picker is a PopupWindow, not a dialog, so it is reached through the
        // application shadow's latest popup; its three lists lv1, lv2 and lv3 hold the three
        // category levels.
        View pop = shadowOf(form.getApplication()).getLatestPopupWindow().getContentView();
        final ListView lv1 = (ListView) pop.findViewById(R.id.lv1);
        // lv1 fills after the activity starts, so choose() would fail with "no 梭织面料" if called
        // before any rows arrived.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lv1.getAdapter() != null && lv1.getAdapter().getCount() > 0;
            }
        }));
        choose(lv1, "梭织面料");
        // The lower levels are picked only after the level above them, top to bottom.
        choose((ListView) pop.findViewById(R.id.lv2), "全棉");
        choose((ListView) pop.findViewById(R.id.lv3), "府绸");
        // bt2 confirms the three picks; tv_type then shows them joined by "-" after the 采购类型
        // label.
        tap(pop.findViewById(R.id.bt2));
        assertEquals("采购类型：梭织面料-全棉-府绸", text(form, R.id.tv_type));

        click(form, R.id.iv_unit);
        // tv_b in the unit dialog is the choice that sets tv_unit to 码.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_b));
        assertEquals("码", text(form, R.id.tv_unit));
        type(form, R.id.et_buy_num, "4500");
        // The nanoTime suffix makes the description unique, so buyPost(desc) later finds this post
        // and no other in a table that holds rows from other tests.
        String desc = "求购 全棉府绸 60S 漂白，做衬衫 InquiryTest " + System.nanoTime();
        type(form, R.id.tv_postcontent, desc);
        // The two photos are picked in order; the red comparison near the end relies on that order
        // being kept through upload.
        SampleEditTest.pickPhotos(form, 2);
        assertEquals(2, ((ImageSelView) form.findViewById(R.id.image_sel_view)).getImgUris().size());
        // Submitting closes the form and opens PostAndAddSuppliers1; the post is only stored when
        // that second screen publishes it.
        click(form, R.id.right_text);
        assertTrue(form.isFinishing());
        PostAndAddSuppliers1 publish = next(form, PostAndAddSuppliers1.class);

        // a supplier row → the picker; one supplier added there, then two chosen
        click(publish, R.id.lll_add_params);
        ListView rows = (ListView) publish.findViewById(R.id.lv_params);
        // A new row is rendered from the adapter so its tv_add_param can be tapped; that tap
        // starts BSActivity, the supplier picker.
        tap(rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_add_param));
        // CustomerTest.start hands back the controller, not only the activity, so the picker can
        // be paused and resumed after a supplier is added; the test relies on resume reloading the
        // list.
        ActivityController<BSActivity> pickerController = CustomerTest.start(publish, BSActivity.class);
        BSActivity picker = pickerController.get();
        final ListView suppliers = (ListView) picker.findViewById(R.id.listview);
        // The picker must first show exactly as many suppliers as store().rows gives for 1, and
        // one more once a supplier is added here.
        final int seeded = store().rows("suppliers", 1).size();
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return suppliers.getAdapter() != null && suppliers.getAdapter().getCount() == seeded;
            }
        }));
        click(picker, R.id.add);
        BusinessSupplierDetailsActivity add = next(picker, BusinessSupplierDetailsActivity.class);
        // The nanoTime suffix keeps the new supplier's name distinct across runs, so the list
        // lookups below match only this row.
        final String name = "南通锦程家纺织造厂" + System.nanoTime() % 10000;
        type(add, R.id.kehumingcheng, name);
        type(add, R.id.lianxiren, "钱锦程");
        // This address is checked later with mailedTo, proving the published post was mailed to
        // the new supplier.
        type(add, R.id.dianziyoujian, "jincheng@example.com");
        CustomerTest.pickRegion(add, "江苏省", "南通市");
        CustomerTest.save(add);
        pickerController.pause().resume();
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return CustomerTest.column(suppliers, R.id.list_item_name).contains(name);
            }
        }));
        assertEquals(seeded + 1, suppliers.getAdapter().getCount());
        String seededName = store().rows("suppliers", 1).get(0).getString("SupplierName");
        // Both suppliers are selected by clicking the row at their index in the list's name
        // column.
        for (String s : new String[]{name, seededName}) {
            int at = CustomerTest.column(suppliers, R.id.list_item_name).indexOf(s);
            suppliers.performItemClick(suppliers.getAdapter().getView(at, null, suppliers), at, at);
        }
        // 搜索 narrows the list to the name searched for
        tap(picker.findViewById(R.id.topbar).findViewById(R.id.right_image));
        SearchActivity search = next(picker, SearchActivity.class);
        ((EditText) SupplierTest.find(search.getWindow().getDecorView(), EditText.class, null)).setText(seededName);
        tap(SupplierTest.find(search.getWindow().getDecorView(), TextView.class, "搜索"));
        returnResult(picker, search);
        final String searched = seededName;
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return CustomerTest.column(suppliers, R.id.list_item_name).equals(Collections.singletonList(searched));
            }
        }));
        click(picker, R.id.right_text);
        // Confirming on the picker sends the chosen suppliers back to the publish screen, where
        // each becomes a row of lv_params.
        returnResult(publish, picker);
        List<String> chosen = CustomerTest.column((ListView) publish.findViewById(R.id.lv_params), R.id.tv_add_param);
        assertEquals(2, chosen.size());
        assertTrue(chosen.contains(name) && chosen.contains(seededName));

        click(publish, R.id.right_text);
        // A final copy of desc for the anonymous Callable below to capture.
        final String wanted = desc;
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Only the 发布成功 toast signals that the post was published; the store row is read
                // after it.
                return ShadowToast.showedToast("发布成功");
            }
        }));
        assertTrue(publish.isFinishing());
        JSONObject posted = buyPost(desc);
        // BuyQuanity, spelled as the store's key, holds the quantity typed as 4500, and BuyUnits
        // the unit picked in the dialog.
        assertEquals(4500, posted.getIntValue("BuyQuanity"));
        assertEquals("码", posted.getString("BuyUnits"));
        // The three category picks are stored as the path 1-11-111.
        assertEquals("1-11-111", posted.getString("CategoryPath"));
        assertEquals(2, posted.getJSONArray("PicSrc").size());
        // in the order picked (the first has no red)
        String host = com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/";
        // The first photo picked has no red, so a lower red value at index 0 proves PicSrc keeps
        // the picking order.
        assertTrue(SampleEditTest.red(host + posted.getJSONArray("PicSrc").getString(0))
                < SampleEditTest.red(host + posted.getJSONArray("PicSrc").getString(1)));
        // One mail goes to each chosen supplier, each with the description in its subject or body.
        assertTrue(mailedTo("jincheng@example.com", desc));
        assertTrue(mailedTo(store().rows("suppliers", 1).get(0).getString("Email"), desc));

        // refreshbuy: the 求购 page reloads with it on top
        final ListView list = (ListView) square.getView().findViewById(R.id.load_more_listview);
        // Publishing refreshes the square's list, and the new post, dated latest, must come up at
        // row 0.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return squareRow(list, wanted) == 0;
            }
        }));
    }

    /** The form's own checks: quantity, then description; nothing is posted. */
    @Test
    public void buyRequestNeedsQuantityAndDescription() throws Exception {
        // login() is called for the session it sets up; its MainActivity is not used, since the
        // form is built directly below.
        login();
        // Row count before any submit, compared at the end to prove no submit stored a post.
        int before = store().table("buyPosts").size();
        PostMessageInfoActivity form = Robolectric.buildActivity(PostMessageInfoActivity.class).setup().get();
        type(form, R.id.tv_postcontent, "求购 牛津布");
        // With a description but no quantity, the quantity check fires first.
        click(form, R.id.right_text);
        assertEquals("采购数量不能为空", toast());
        // Clearing the description and filling the quantity reaches the second check, on the
        // description.
        type(form, R.id.tv_postcontent, "");
        type(form, R.id.et_buy_num, "300");
        click(form, R.id.right_text);
        assertEquals("请描述您的需求", toast());
        type(form, R.id.tv_postcontent, "求购 牛津布");
        // A quantity of "." passes the emptiness check but fails the format check.
        type(form, R.id.et_buy_num, ".");
        click(form, R.id.right_text);
        assertEquals("采购数量格式不正确", toast());
        assertFalse(form.isFinishing());
        // No activity was started by any of the three submits.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(before, store().table("buyPosts").size());
    }

    /** 张三 inquires about the other company's buy post; 陈国华 there receives it and replies. */
    @Test
    public void inquirySentByOneCompanyIsReceivedByTheOtherAndAnswered() throws Exception {
        // server() is called before store() is seeded, as in the other seeding tests.
        server();
        String tag = "InquiryTest " + System.nanoTime();
        // Their post belongs to account 2 and user 21, the user the inquiry must be addressed to;
        // the next post is the logged-in user's own, attached later as a buy record.
        JSONObject theirs = post(2, 21, "求购 竹节棉汗布 " + tag);
        JSONObject record = post(1, 1, "求购 麻灰卫衣布 " + tag);
        MainActivity main = login();

        // 商圈 → the post → 询价
        SqDetailActivity detail = openPost(main, theirs.getString("Description"));
        click(detail, R.id.ll_xj);
        XjDataActivity composer = next(detail, XjDataActivity.class);
        // The receiver field is prefilled with the post owner's company name followed by ";".
        assertEquals("绍兴柯桥华纺布业有限公司;", text(composer, R.id.tv_receiver));
        assertEquals("【询价信息】--来自云布商圈  杭州云布测试纺织有限公司", text(composer, R.id.tv_theme));

        // attach a product and a buy record
        click(composer, R.id.ll_share_pro);
        final SqListActivity products = next(composer, SqListActivity.class);
        final AdapterView<?> grid = (AdapterView<?>) products.findViewById(R.id.gridview);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return grid.getAdapter() != null && grid.getAdapter().getCount() > 0;
            }
        }));
        // The first sample is kept so its name and number can be compared on the composer and on
        // the detail screen.
        SampleModel sample = (SampleModel) grid.getAdapter().getItem(0);
        grid.performItemClick(null, 0, 0);
        click(products, R.id.right_text);
        returnResult(composer, products);
        ListView pro = (ListView) composer.findViewById(R.id.lv_pro);
        // The attached product appears on the composer's lv_pro with its name in tv2.
        assertEquals(sample.getSampleName(), CustomerTest.cell(pro, 0, R.id.tv2));

        click(composer, R.id.ll_share_record);
        QgListActivity records = next(composer, QgListActivity.class);
        final ListView recordList = (ListView) records.findViewById(R.id.load_more_listview);
        final String recordText = record.getString("Description");
        // The record list loads asynchronously, so it is polled until this test's own post
        // appears.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return postRow(recordList, recordText) >= 0;
            }
        }));
        int at = postRow(recordList, recordText);
        recordList.performItemClick(null, at, at);
        click(records, R.id.right_text);
        returnResult(composer, records);
        ListView rec = (ListView) composer.findViewById(R.id.lv_record);
        // Exactly one record was attached.
        assertEquals(1, rec.getAdapter().getCount());

        String content = "贵司竹节棉汗布有现货吗？请报最低价。" + tag;
        type(composer, R.id.et_yj, content);
        // Clearing shown toasts first means the 发送成功 check can only match a toast from this send.
        ShadowToast.reset();
        click(composer, R.id.right_text);
        assertTrue(waitFor(toastIs("发送成功")));
        assertTrue(composer.isFinishing());
        JSONObject sent = inquiry(content);
        // The inquiry is addressed to user 21, the owner of the post; SendStatus is 1 for a sent
        // inquiry, while a saved draft has 2 in the draft test.
        assertEquals(21, sent.getIntValue("ToUserID"));
        assertEquals(1, sent.getIntValue("SendStatus"));
        assertTrue(mailedTo("chenguohua@hfbuye.com", content));

        // the other company's user sees it received, opens it and replies
        MainActivity other = loginAs("13900000021", "123456");
        click(other, R.id.rl_3);
        XjListActivity inbox = next(other, XjListActivity.class);
        final ListView received = (ListView) fragment(inbox, XjFragment1.class).getView().findViewById(R.id.load_more_listview);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return received.getAdapter() != null && received.getAdapter().getCount() > 0;
            }
        }));
        // tv1 on the inbox must be visible once a received inquiry is listed.
        assertEquals(View.VISIBLE, inbox.findViewById(R.id.tv1).getVisibility());
        XjInfo first = (XjInfo) received.getAdapter().getItem(0);
        // The first received row is the inquiry just sent, matched by its TaInquiryID.
        assertEquals(sent.getIntValue("TaInquiryID"), first.getTaInquiryID());
        assertEquals("杭州云布测试纺织有限公司", CustomerTest.cell(received, 0, R.id.tv_gs));
        // The row's content is prefixed with 【求购信息】 and a space.
        assertEquals("【求购信息】 " + content, CustomerTest.cell(received, 0, R.id.tv_content));

        received.performItemClick(null, 0, 0);
        final XjDetailActivity opened = next(inbox, XjDetailActivity.class);
        // The detail loads asynchronously, so its content is waited for before the other fields
        // are read.
        CustomerTest.waitText(opened, R.id.tv_content, content);
        assertEquals("杭州云布测试纺织有限公司", text(opened, R.id.tv_send));
        assertEquals("陈国华", text(opened, R.id.tv_get));
        // The detail lists the product as its sample number and name joined by a space.
        assertEquals(sample.getSampleNo() + " " + sample.getSampleName(), CustomerTest.cell((ListView) opened.findViewById(R.id.lv_pro), 0, R.id.tv));
        assertEquals(1, ((ListView) opened.findViewById(R.id.lv_record)).getAdapter().getCount());
        // IsRead on the sent row is 1 once the recipient has opened the inquiry.
        assertEquals(1, sent.getIntValue("IsRead"));

        click(opened, R.id.right_text);
        // right_text on the detail opens a composer for the reply.
        XjDataActivity reply = next(opened, XjDataActivity.class);
        String answer = "有现货，含税 26.5 元/公斤。" + tag;
        type(reply, R.id.et_yj, answer);
        ShadowToast.reset();
        click(reply, R.id.right_text);
        assertTrue(waitFor(toastIs("发送成功")));
        JSONObject back = inquiry(answer);
        // The reply goes the other way: from user 21 back to user 1.
        assertEquals(21, back.getIntValue("UserID"));
        assertEquals(1, back.getIntValue("ToUserID"));
    }

    /** A saved draft and its template, listed under 未发送; the draft sent with the template, another deleted. */
    @Test
    public void draftsAndTemplatesAreSavedSentAndDeleted() throws Exception {
        server();
        String tag = "InquiryTest " + System.nanoTime();
        JSONObject theirs = post(2, 21, "求购 天丝牛仔 " + tag);
        JSONObject second = post(2, 21, "求购 人棉色丁 " + tag);
        MainActivity main = login();
        String name = "天丝模板" + System.nanoTime() % 100000;
        String content = "请报天丝牛仔的价格与交期。" + tag;
        // saveDraft stores the inquiry unsent under a template name; the draft row has SendStatus
        // 2.
        saveDraft(main, theirs.getString("Description"), name, content);
        JSONObject draft = inquiry(content);
        assertEquals(2, draft.getIntValue("SendStatus"));
        String content2 = "人棉色丁可否做幅宽145？" + tag;
        // A second draft with its own template, named with a B suffix, is kept for the deletions
        // below.
        saveDraft(main, second.getString("Description"), name + "B", content2);

        // 询价 → 未发送: both drafts and both templates
        click(main, R.id.rl_3);
        XjListActivity list = next(main, XjListActivity.class);
        // ll3 switches the inquiry list to the 未发送 tab, whose XjFragment3 holds the draft list and
        // the template grid gv.
        click(list, R.id.ll3);
        XjFragment3 drafts = fragment(list, XjFragment3.class);
        final ListView lv = (ListView) drafts.getView().findViewById(R.id.load_more_listview);
        final AdapterView<?> plates = (AdapterView<?>) drafts.getView().findViewById(R.id.gv);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // At least two drafts and a set template adapter are awaited before indices are
                // looked up.
                return lv.getAdapter() != null && lv.getAdapter().getCount() >= 2 && plates.getAdapter() != null;
            }
        }));
        int draftRow = draftRow(lv, draft.getIntValue("TaInquiryID"));
        int plate = plateRow(plates, name);
        assertTrue(draftRow >= 0 && plate >= 0);

        // pick the first draft and the template, then 询价 → 立即发送
        tap(lv.getAdapter().getView(draftRow, null, lv).findViewById(R.id.ll_select));
        tap(plates.getAdapter().getView(plate, null, plates).findViewById(R.id.ll_mb));
        tap(drafts.getView().findViewById(R.id.ll_xj));
        XjDataActivity composer = next(list, XjDataActivity.class);
        final TextView body = (TextView) composer.findViewById(R.id.et_yj);
        final String expected = content;
        // The composer's body is filled from the selected draft's content, not typed here.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(body.getText().toString());
            }
        }));
        ShadowToast.reset();
        click(composer, R.id.right_text);
        assertTrue(waitFor(toastIs("发送成功")));
        // settle gives the draft list time to reload before it is searched again.
        settle(200);
        JSONObject now = inquiry(content);
        // The same inquiry row is now sent, SendStatus 1, and is gone from the 未发送 list.
        assertEquals(1, now.getIntValue("SendStatus"));
        assertEquals(-1, draftRow(lv, draft.getIntValue("TaInquiryID")));

        // delete the other draft and the second template
        final int other = inquiry(content2).getIntValue("TaInquiryID");
        tap(lv.getAdapter().getView(draftRow(lv, other), null, lv).findViewById(R.id.ll_select));
        ShadowToast.reset();
        // Deleting drafts asks for confirmation through a dialog; maketrue confirms.
        tap(drafts.getView().findViewById(R.id.ll_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.maketrue));
        assertTrue(waitFor(toastIs("已删除")));
        // The second draft is removed from the store, not only hidden from the list.
        assertNull(store().find("inquiries", "TaInquiryID", other));
        assertEquals(-1, draftRow(lv, other));
        int b = plateRow(plates, name + "B");
        ShadowToast.reset();
        // A template is deleted by tapping tv_mb on its grid cell, with no confirmation dialog in
        // between.
        tap(plates.getAdapter().getView(b, null, plates).findViewById(R.id.tv_mb));
        assertTrue(waitFor(toastIs("已删除")));
        assertEquals(-1, plateRow(plates, name + "B"));
        // Only the B template is removed; the first template stays.
        assertNull(template(name + "B"));
        assertNotNull(template(name));
    }

    /** Drawer → 我的发布: a buy post cancelled, another deleted, a sell post deleted. */
    @Test
    public void myPostsAreCancelledAndDeleted() throws Exception {
        server();
        String tag = "InquiryTest " + System.nanoTime();
        JSONObject cancel = post(1, 1, "求购 府绸衬衫布 " + tag);
        JSONObject delete = post(1, 1, "求购 锦纶四面弹 " + tag);
        // An ordered JSONObject keeps the keys in insertion order; the sell post is inserted
        // directly because post() only writes buy posts.
        JSONObject sell = new JSONObject(true);
        sell.put("AccountID", 1);
        sell.put("UserID", 1);
        sell.put("SampleID", 0);
        sell.put("Content", "出售 涤纶春亚纺 " + tag);
        sell.put("Count", 6000);
        sell.put("UnitPrice", "3.2元/米");
        sell.put("SellStatus", "现货");
        sell.put("InsertDate", Store.now());
        // insert adds SellId to the row, used later to look it up in the store.
        store().insert("sellPosts", "SellId", sell);
        MainActivity main = login();

        click(main, R.id.radiobutton3);
        settle(200);
        // left_image opens the drawer as a PopupWindow; its ll_fabu opens QgRecordActivity, whose
        // QgFragment1 lists the user's buy posts.
        tap(main.findViewById(R.id.left_image));
        PopupWindow drawer = shadowOf(main.getApplication()).getLatestPopupWindow();
        tap(drawer.getContentView().findViewById(R.id.ll_fabu));
        QgRecordActivity mine = next(main, QgRecordActivity.class);
        final ListView buys = (ListView) fragment(mine, QgFragment1.class).getView().findViewById(R.id.lv_qg);
        final String cancelText = cancel.getString("Description");
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return postRow(buys, cancelText) >= 0;
            }
        }));

        View row = buys.getAdapter().getView(postRow(buys, cancelText), null, buys);
        ShadowToast.reset();
        // Cancelling needs confirmation through the maketrue button of the dialog.
        tap(row.findViewById(R.id.tv_cancel));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.maketrue));
        assertTrue(waitFor(toastIs("已取消")));
        // BuyStatus goes from the 1 that post() seeds to 2 when cancelled.
        assertEquals(2, cancel.getIntValue("BuyStatus"));
        // The row is rendered again to see its new state: the status text reads 已取消 and the cancel
        // button is hidden.
        row = buys.getAdapter().getView(postRow(buys, cancelText), null, buys);
        assertEquals("已取消", ((TextView) row.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.INVISIBLE, row.findViewById(R.id.tv_cancel).getVisibility());

        String deleteText = delete.getString("Description");
        ShadowToast.reset();
        tap(buys.getAdapter().getView(postRow(buys, deleteText), null, buys).findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.maketrue));
        assertTrue(waitFor(toastIs("删除成功")));
        // Deleting removes the buy post from the store, unlike cancelling, which keeps it with a
        // new status.
        assertNull(store().find("buyPosts", "TaBuyID", delete.getIntValue("TaBuyID")));
        assertEquals(-1, postRow(buys, deleteText));

        // tv_right1 switches to the sell tab, QgFragment2, whose list also uses the id lv_qg.
        click(mine, R.id.tv_right1);
        settle(100);
        final ListView sells = (ListView) fragment(mine, QgFragment2.class).getView().findViewById(R.id.lv_qg);
        final String sellText = sell.getString("Content");
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return postRow(sells, sellText) >= 0;
            }
        }));
        ShadowToast.reset();
        tap(sells.getAdapter().getView(postRow(sells, sellText), null, sells).findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.maketrue));
        assertTrue(waitFor(toastIs("删除成功")));
        assertNull(store().find("sellPosts", "SellId", sell.getIntValue("SellId")));
        assertEquals(-1, postRow(sells, sellText));
    }

    /** The composer's and the draft list's own checks, and what the server refuses. */
    @Test
    public void inquiryChecksAndServerRefusals() throws Exception {
        server();
        String tag = "InquiryTest " + System.nanoTime();
        JSONObject theirs = post(2, 21, "求购 氨纶汗布 " + tag);
        MainActivity main = login();
        String name = "氨纶模板" + System.nanoTime() % 100000;
        saveDraft(main, theirs.getString("Description"), name, "氨纶汗布报价？" + tag);

        // template names: empty, then taken
        SqDetailActivity detail = openPost(main, theirs.getString("Description"));
        click(detail, R.id.ll_xj);
        final XjDataActivity composer = next(detail, XjDataActivity.class);
        // the names are checked against the saved templates: wait until they have arrived
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((AdapterView<?>) composer.findViewById(R.id.gv_xj)).getAdapter() != null;
            }
        }));
        click(composer, R.id.ll_send);
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.maketrue));
        // An empty template name is refused first.
        assertEquals("模板名不能为空", toast());
        ((TextView) dialog.findViewById(R.id.et_name)).setText(name);
        tap(dialog.findViewById(R.id.maketrue));
        // The name saved by saveDraft above is refused as a duplicate, and the dialog stays open.
        assertEquals("模板名不能重复", toast());
        assertTrue(dialog.isShowing());

        // 询价 on the draft list needs a selection
        click(main, R.id.rl_3);
        XjListActivity list = next(main, XjListActivity.class);
        click(list, R.id.ll3);
        final XjFragment3 drafts = fragment(list, XjFragment3.class);
        final ListView lv = (ListView) drafts.getView().findViewById(R.id.load_more_listview);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lv.getAdapter() != null && lv.getAdapter().getCount() > 0;
            }
        }));
        tap(drafts.getView().findViewById(R.id.ll_xj));
        // ll_xj with no draft selected only shows a toast and starts nothing.
        assertEquals("请至少选择一条信息", toast());
        assertNull(shadowOf(list).getNextStartedActivity());

        // no recipient: the server refuses and the composer stays open
        int before = store().table("inquiries").size();
        // An intent with msg "list" and an empty XjInfo list opens the composer with no
        // recipients.
        Intent empty = new Intent().putExtra("msg", "list").putExtra("list", new ArrayList<XjInfo>());
        XjDataActivity nobody = Robolectric.buildActivity(XjDataActivity.class, empty).setup().get();
        type(nobody, R.id.et_yj, "无人接收");
        ShadowToast.reset();
        click(nobody, R.id.right_text);
        assertTrue(waitFor(toastIs("请选择接收人")));
        assertFalse(nobody.isFinishing());
        // The refused send stores no inquiry.
        assertEquals(before, store().table("inquiries").size());

        // an inquiry between others is not shown
        JSONObject foreign = new JSONObject(true);
        foreign.put("AccountID", 2);
        foreign.put("UserID", 21);
        // This inquiry is from user 21 to user 5, so the logged-in user 1 is neither sender nor
        // recipient.
        foreign.put("ToUserID", 5);
        foreign.put("Title", "【询价信息】");
        foreign.put("Content", "不该看到 " + tag);
        foreign.put("SendStatus", 1);
        int id = store().insert("inquiries", "TaInquiryID", foreign).getIntValue("TaInquiryID");
        ShadowToast.reset();
        XjDetailActivity stranger = Robolectric.buildActivity(XjDetailActivity.class,
                new Intent().putExtra("ITaInquiryID", id).putExtra("style", 2)).setup().get();
        assertTrue(waitFor(toastIs("该询价不存在")));
        // After the refusal the detail's content stays empty.
        assertEquals("", text(stranger, R.id.tv_content));

        // another company's buy post can be neither cancelled nor deleted
        QgRecordActivity mine = Robolectric.buildActivity(QgRecordActivity.class).setup().get();
        final QgFragment1 buys = fragment(mine, QgFragment1.class);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ((ListView) buys.getView().findViewById(R.id.lv_qg)).getAdapter() != null;
            }
        }));
        // A DateBuy carrying only the other company's TaBuyID is handed straight to the fragment's
        // cancel and delete methods.
        DateBuy other = new DateBuy();
        other.setBuyIdOrSellId(theirs.getIntValue("TaBuyID"));
        ShadowToast.reset();
        buys.cancleQg(other);
        assertTrue(waitFor(toastIs("该求购信息不存在")));
        ShadowToast.reset();
        buys.deleteQg(other);
        assertTrue(waitFor(toastIs("该求购信息不存在")));
        // Neither refused call changed the post: its status stays 1 and its row remains.
        assertEquals(1, theirs.getIntValue("BuyStatus"));
        assertNotNull(store().find("buyPosts", "TaBuyID", theirs.getIntValue("TaBuyID")));
    }

    // --- helpers ---

    /** A buy post stored for a company, dated now so it leads the square. */
    static JSONObject post(int account, int user, String text) throws Exception {
        // An ordered JSONObject keeps the keys in insertion order; every post shares the quantity
        // 2000 米, the category path 1-11-111 and status 1, and differs only in owner and text.
        JSONObject p = new JSONObject(true);
        p.put("AccountID", account);
        p.put("UserID", user);
        p.put("Description", text);
        p.put("BuyQuanity", 2000);
        p.put("BuyUnits", "米");
        p.put("CategoryPath", "1-11-111");
        p.put("BuyStatus", 1);
        p.put("InsertDate", Store.now());
        p.put("SourceSite", 8);
        p.put("PicSrc", new JSONArray());
        // insert returns the stored row including its new TaBuyID, which callers read back.
        return store().insert("buyPosts", "TaBuyID", p);
    }

    /** Logs another seeded user in through the login screen. */
    static MainActivity loginAs(String user, String password) throws Exception {
        server();
        // The login screen is built fresh and filled like a user would; it finishes once login
        // succeeds, and the MainActivity it starts is taken with next.
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_username, user);
        type(login, R.id.login_password, password);
        click(login, R.id.login);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
        MainActivity main = next(login, MainActivity.class);
        // settle gives the main screen time before it is driven.
        settle(300);
        return main;
    }

    /** 商圈 tab → 求购 list → the row of a post → its detail, loaded. */
    static SqDetailActivity openPost(MainActivity main, final String text) throws Exception {
        click(main, R.id.radiobutton3);
        // The square's buy list is polled until the post's row is found by its text.
        final ListView lv = (ListView) fragment(main, FragmentBuy.class).getView().findViewById(R.id.load_more_listview);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return squareRow(lv, text) >= 0;
            }
        }));
        int at = squareRow(lv, text);
        // ll_inventory in the row opens the post's detail.
        tap(lv.getAdapter().getView(at, null, lv).findViewById(R.id.ll_inventory));
        final SqDetailActivity detail = next(main, SqDetailActivity.class);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The detail's bottom bar becomes visible only after the detail has loaded.
                return detail.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE;
            }
        }));
        return detail;
    }

    /** From a post's detail: 询价 → 保存模板 with a name → 保存成功. */
    static void saveDraft(MainActivity main, String post, String name, String content) throws Exception {
        SqDetailActivity detail = openPost(main, post);
        click(detail, R.id.ll_xj);
        XjDataActivity composer = next(detail, XjDataActivity.class);
        // settle lets the composer finish loading before the content is typed.
        settle(300);
        type(composer, R.id.et_yj, content);
        // ll_send opens the name dialog; maketrue saves the inquiry unsent together with a
        // template of that name.
        click(composer, R.id.ll_send);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_name)).setText(name);
        ShadowToast.reset();
        tap(dialog.findViewById(R.id.maketrue));
        assertTrue(waitFor(toastIs("保存成功")));
        // Saving closes the composer, and a template row with the name exists in the store.
        assertTrue(composer.isFinishing());
        assertNotNull(template(name));
    }

    /**
     * Returns the first support fragment of the activity that is an instance of cls, cast to it;
     * fails the test with an AssertionError if there is none.
     */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /**
     * Returns the index of the first square row whose ShangQuanMine.Data content equals text,
     * skipping items of other types; -1 if the adapter is not set yet or no row matches, so it can
     * be polled.
     */
    static int squareRow(ListView lv, String text) {
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            Object item = lv.getAdapter().getItem(i);
            if (item instanceof ShangQuanMine.Data && text.equals(((ShangQuanMine.Data) item).getContent())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the first DateBuy row whose content equals text, or -1 when the adapter
     * is unset or nothing matches; every item is cast to DateBuy.
     */
    static int postRow(ListView lv, String text) {
        for (int i = 0; lv.getAdapter() != null && i < lv.getAdapter().getCount(); i++) {
            if (text.equals(((DateBuy) lv.getAdapter().getItem(i)).getContent())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the draft row with the given TaInquiryID, or -1; the adapter must
     * already be set, which callers ensure by waiting first.
     */
    static int draftRow(ListView lv, int id) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            if (((XjInfo) lv.getAdapter().getItem(i)).getTaInquiryID() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the index of the template cell whose MbInfo template name equals name, or -1; the
     * grid's adapter must already be set.
     */
    static int plateRow(AdapterView<?> grid, String name) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (name.equals(((com.selnevex.yunbu.model.shangquan.MbInfo) grid.getAdapter().getItem(i)).getTemplateName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the first inquiries row whose Content equals content, failing the test if there is
     * none; tagged contents make the match unique.
     */
    static JSONObject inquiry(String content) throws Exception {
        JSONArray t = store().table("inquiries");
        for (int i = 0; i < t.size(); i++) {
            if (content.equals(t.getJSONObject(i).getString("Content"))) {
                return t.getJSONObject(i);
            }
        }
        throw new AssertionError("no inquiry " + content);
    }

    /**
     * Returns the first buyPosts row whose Description equals text, failing the test if there is
     * none.
     */
    static JSONObject buyPost(String text) throws Exception {
        JSONArray t = store().table("buyPosts");
        for (int i = 0; i < t.size(); i++) {
            if (text.equals(t.getJSONObject(i).getString("Description"))) {
                return t.getJSONObject(i);
            }
        }
        throw new AssertionError("no buy post " + text);
    }

    /** Taps a row of a category list in the popup; the list redraws with it chosen. */
    static void choose(ListView lv, String label) {
        // Rows are rendered from the adapter and matched by the label in tv; the tap goes to the
        // row's ll container, and the list fails the test if no label matches.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (label.equals(((TextView) row.findViewById(R.id.tv)).getText().toString())) {
                tap(row.findViewById(R.id.ll));
                lv.getAdapter().getView(i, null, lv);
                return;
            }
        }
        fail("no " + label);
    }

    /**
     * Returns the inquiryTemplates row with this name or null, so callers can assert either
     * presence or absence.
     */
    static JSONObject template(String name) throws Exception {
        JSONArray t = store().table("inquiryTemplates");
        for (int i = 0; i < t.size(); i++) {
            if (name.equals(t.getJSONObject(i).getString("TemplateName"))) {
                return t.getJSONObject(i);
            }
        }
        return null;
    }

    /**
     * True if some mail has exactly this To and contains text anywhere in its subject followed by
     * its body; false if none does.
     */
    static boolean mailedTo(String to, String text) throws Exception {
        JSONArray t = store().table("mails");
        for (int i = 0; i < t.size(); i++) {
            JSONObject m = t.getJSONObject(i);
            if (to.equals(m.getString("To")) && (m.getString("Subject") + m.getString("Body")).contains(text)) {
                return true;
            }
        }
        return false;
    }
}
