/*
 * Drives the sample add and edit forms end to end under Robolectric, checking both what each form
 * shows and the rows and files the test server ends up holding. Each test logs in, walks from the
 * main screen to a form, and fills it through picker activities that the form starts. Each picker
 * is built by hand from the intent the form started. Its result is then handed back with
 * receiveResult, so the form's result handling runs only after the picker has finished. The store,
 * text and list helpers come from SampleTest and TestSupport through static imports, and the
 * helpers here are reused by tests in this package.
 */
package com.selnevex.yunbu;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import android.support.v4.view.ViewPager;

import com.selnevex.yunbu.base.SessionManager;
import com.selnevex.yunbu.ui.ActivityShowImage;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.denglu.LoginActivity;
import com.selnevex.yunbu.ui.yangpin.EditSampleActivity;
import com.selnevex.yunbu.ui.yangpin.SampleDetailsActivity;
import com.selnevex.yunbu.views.ImageSelView;
import com.selnevex.yunbu.ui.MultiImageSelectorActivity;
import com.selnevex.yunbu.ui.yangpin.AddChenfenActivity;
import com.selnevex.yunbu.ui.yangpin.AddLacationActivity;
import com.selnevex.yunbu.ui.yangpin.AddSampleActivity2;
import com.selnevex.yunbu.ui.yangpin.ArrangeActivity;
import com.selnevex.yunbu.ui.yangpin.CatergrayListActivity;
import com.selnevex.yunbu.ui.yangpin.ColorSelect;
import com.selnevex.yunbu.ui.yangpin.ConstituentActivity;
import com.selnevex.yunbu.ui.yangpin.ParamInput;
import com.selnevex.yunbu.ui.yangpin.ParamSelectSingle;
import com.selnevex.yunbu.ui.yangpin.SampleCatogroyActivity;
import com.selnevex.yunbu.ui.yangpin.SampleCxActivity;
import com.selnevex.yunbu.ui.yangpin.SampleLocationActivity;
import com.selnevex.yunbu.ui.yangpin.ZuZhiActivity;
import com.selnevex.yunbu.views.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static android.os.Looper.getMainLooper;
import static com.selnevex.yunbu.SampleTest.*;
import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SampleEditTest {

    /** 产品库 + → the form, every picker returning its choice, two photos; the library shows the new sample. */
    @Test
    public void addSampleThroughThePickers() throws Exception {
        // The second tab's grid opens the sample library at item 0, which then loads its first
        // page of ten tiles.
        MainActivity main = login();
        click(main, R.id.radiobutton2);
        settle(200);
        ((GridView) main.findViewById(R.id.gridview)).performItemClick(null, 0, 0);
        final SampleCxActivity cx = next(main, SampleCxActivity.class);
        assertTrue(waitFor(tileCount(cx, 10)));
        cx.findViewById(R.id.topbar).findViewById(R.id.add).performClick();
        settle(50);
        // The add form is started by the library, so it is built from that intent; keeping toAdd
        // lets the form's result be fed back to the library at the end.
        Intent toAdd = shadowOf(cx).getNextStartedActivity();
        final AddSampleActivity2 add = Robolectric.buildActivity(AddSampleActivity2.class, toAdd).setup().get();
        final AdapterView<?> ext = (AdapterView<?>) add.findViewById(R.id.lv_params2);
        // The form loads three extension fields; the later openRow calls use positions 0 and 2, so
        // the count must be 3 before they run.
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return ext.getAdapter() != null && ext.getAdapter().getCount() == 3;
            }
        }));
        // The time suffix keeps the number unused across reruns against the same store; for
        // example, millis ending in 1234567 give "SE-34567".
        String no = "SE-" + System.currentTimeMillis() % 100000;
        type(add, R.id.bianhao, no);
        type(add, R.id.pinming, "SampleEditTest 竹棉弹力布");
        type(add, R.id.guige, "40S");
        type(add, R.id.kezhong, "210");
        type(add, R.id.menfu, "150");
        type(add, R.id.jiage, "19");
        type(add, R.id.beizhu, "新开发");

        // 分类: 梭织面料 / 化纤 / 雪纺
        CatergrayListActivity cat = open(add, R.id.layout_fenlei, CatergrayListActivity.class);
        final AdapterView<?> lv1 = (AdapterView<?>) cat.findViewById(R.id.lv1);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return lv1.getAdapter().getCount() > 0;
            }
        }));
        tapRow(lv1, "梭织面料", R.id.tv);
        tapRow((AdapterView<?>) cat.findViewById(R.id.lv2), "化纤", R.id.tv);
        tapRow((AdapterView<?>) cat.findViewById(R.id.lv3), "雪纺", R.id.tv);
        // confirm taps the picker's 确定 and passes its result intent back; the form's label is the
        // joined names, while the stored row keeps ids.
        confirm(add, cat);
        assertEquals("梭织面料-化纤-雪纺", text(add, R.id.txt_fenlei));

        // 系列
        final SampleCatogroyActivity series = open(add, R.id.layout_samplecatogory, SampleCatogroyActivity.class);
        assertTrue(waitFor(rows(series, R.id.list_catogory)));
        tapIn((AdapterView<?>) series.findViewById(R.id.list_catogory), "春夏新品", R.id.txt_catogray, R.id.lin_item);
        confirm(add, series);
        assertEquals("春夏新品", text(add, R.id.txt_samplecatogory));

        // 成分: a new one, 竹纤维, 60% with 棉 40%
        final ConstituentActivity cf = open(add, R.id.layout_constituent, ConstituentActivity.class);
        assertTrue(waitFor(rows(cf, R.id.lt_constituent)));
        // 成分 starts its own add screen; after it saves, its result code alone (no data) is passed
        // back, and that is enough for ConstituentActivity to reload its list.
        click(cf, R.id.imgadd);
        Intent toNew = shadowOf(cf).getNextStartedActivity();
        final AddChenfenActivity newCf = Robolectric.buildActivity(AddChenfenActivity.class, toNew).setup().get();
        type(newCf, R.id.edit_chenfen, "竹纤维");
        tap(newCf.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertTrue(waitFor(finishing(newCf)));
        shadowOf(cf).receiveResult(toNew, shadowOf(newCf).getResultCode(), null);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return labels((AdapterView<?>) cf.findViewById(R.id.lt_constituent), R.id.txt_constitype).contains("竹纤维");
            }
        }));
        tapIn((AdapterView<?>) cf.findViewById(R.id.lt_constituent), "竹纤维", R.id.txt_constitype, R.id.lin_consti_item);
        Dialog wheel = ShadowDialog.getLatestDialog();
        // Per the comment below, turning the wheel by 40 rows leaves 竹纤维 at 60%.
        turnWheel((WheelView) wheel.findViewById(R.id.wheel_view_wv), 40);
        tap(wheel.findViewById(R.id.maketrue));
        // 60% chosen: 40% left, so confirming is refused
        tap(cf.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertEquals("成分不到百分百,请添加或修改", toast());
        assertFalse(cf.isFinishing());
        tapIn((AdapterView<?>) cf.findViewById(R.id.lt_constituent), "棉", R.id.txt_constitype, R.id.lin_consti_item);
        // 棉 is confirmed without turning the wheel, and the form text checked next expects it to
        // take the remaining 40%.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.maketrue));
        confirm(add, cf);
        assertEquals("竹纤维 60%\n棉 40%", text(add, R.id.chengfen));
        // reopened with both chosen, another new one reloads the list: confirming keeps the two once
        final ConstituentActivity cf2 = open(add, R.id.layout_constituent, ConstituentActivity.class);
        assertTrue(waitFor(rows(cf2, R.id.lt_constituent)));
        click(cf2, R.id.imgadd);
        Intent toNew2 = shadowOf(cf2).getNextStartedActivity();
        final AddChenfenActivity newCf2 = Robolectric.buildActivity(AddChenfenActivity.class, toNew2).setup().get();
        type(newCf2, R.id.edit_chenfen, "天丝");
        tap(newCf2.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertTrue(waitFor(finishing(newCf2)));
        shadowOf(cf2).receiveResult(toNew2, shadowOf(newCf2).getResultCode(), null);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return labels((AdapterView<?>) cf2.findViewById(R.id.lt_constituent), R.id.txt_constitype).contains("天丝");
            }
        }));
        confirm(add, cf2);
        assertEquals("竹纤维 60%\n棉 40%", text(add, R.id.chengfen));

        // 组织: 斜纹 / 2/1斜纹
        final ZuZhiActivity zz = open(add, R.id.layout_zuzhi, ZuZhiActivity.class);
        final LinearLayout types = (LinearLayout) zz.findViewById(R.id.mGallery);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return types.getChildCount() > 0;
            }
        }));
        // Every type tab whose label is 斜纹 is tapped; the grid of sub-types then fills for that
        // type.
        for (int i = 0; i < types.getChildCount(); i++) {
            TextView t = (TextView) types.getChildAt(i).findViewById(R.id.txt_type);
            if (t.getText().toString().equals("斜纹")) {
                tap(t);
            }
        }
        assertTrue(waitFor(rows(zz, R.id.gridview)));
        tapRow((AdapterView<?>) zz.findViewById(R.id.gridview), "2/1斜纹", R.id.txt_wharehouseitem);
        confirm(add, zz);
        assertEquals("斜纹   2/1斜纹", text(add, R.id.zuzhi));

        // 后整理: two of them
        ArrangeActivity arrange = open(add, R.id.lin_arrange, ArrangeActivity.class);
        assertTrue(waitFor(rows(arrange, R.id.list_arrange)));
        tapIn((AdapterView<?>) arrange.findViewById(R.id.list_arrange), "防水", R.id.txt_arrange, R.id.lin_item);
        tapIn((AdapterView<?>) arrange.findViewById(R.id.list_arrange), "涂层", R.id.txt_arrange, R.id.lin_item);
        confirm(add, arrange);
        assertEquals("防水,涂层", text(add, R.id.zhengli));

        // 颜色
        ColorSelect color = open(add, R.id.ll_yan_se, ColorSelect.class);
        assertTrue(waitFor(rows(color, R.id.list_color)));
        tapIn((AdapterView<?>) color.findViewById(R.id.list_color), "藏青", R.id.txt_arrange, R.id.lin_item);
        confirm(add, color);
        assertEquals("藏青", text(add, R.id.tv_yan_se));

        // 存放位置: a new warehouse with its first area, then picked
        final SampleLocationActivity loc = open(add, R.id.cunfangweizhi, SampleLocationActivity.class);
        assertTrue(waitFor(rows(loc, R.id.grd_weizhi)));
        // The number is appended so each run adds a warehouse under a new name.
        String house = "SampleEditTest仓" + no;
        click(loc, R.id.img_addlocat);
        Intent toNewLoc = shadowOf(loc).getNextStartedActivity();
        AddLacationActivity newLoc = Robolectric.buildActivity(AddLacationActivity.class, toNewLoc).setup().get();
        type(newLoc, R.id.edit_location, house);
        type(newLoc, R.id.edit_arear, "C区");
        tap(newLoc.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertTrue(waitFor(finishing(newLoc)));
        assertEquals("添加成功", toast());
        shadowOf(loc).receiveResult(toNewLoc, shadowOf(newLoc).getResultCode(), null);
        // A final copy is taken so the anonymous Callable can capture the name.
        final String houseName = house;
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return labels((AdapterView<?>) loc.findViewById(R.id.grd_weizhi), R.id.txt_wharehouse).contains(houseName);
            }
        }));
        // Picking the new warehouse loads its areas into grd_fenqu, so the wait for rows must come
        // before tapping C区.
        tapRow((AdapterView<?>) loc.findViewById(R.id.grd_weizhi), house, R.id.txt_wharehouse);
        assertTrue(waitFor(rows(loc, R.id.grd_fenqu)));
        tapRow((AdapterView<?>) loc.findViewById(R.id.grd_fenqu), "C区", R.id.txt_wharehouseitem);
        confirm(add, loc);
        assertEquals(house + "  C区", text(add, R.id.cunfangweizhi));

        // extension fields: 季节 (single choice) and 起订量 (input)
        ParamSelectSingle single = openRow(add, ext, 0, ParamSelectSingle.class);
        tapIn((AdapterView<?>) single.findViewById(R.id.list_param), "秋冬", R.id.tv_param, R.id.ll_params);
        confirm(add, single);
        ParamInput input = openRow(add, ext, 2, ParamInput.class);
        type(input, R.id.et_param, "500米");
        confirm(add, input);

        // date, 商圈, two photos from the gallery
        click(add, R.id.layout_datapicker);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is shown as 3 in the form's text.
        date.updateDate(2026, 2, 7);
        tap(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("2026-3-7", text(add, R.id.riqi));
        // After this tap the stored IsToTa is expected to be "true".
        click(add, R.id.ll_sq);
        pickPhotos(add, 2);

        tap(add.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertTrue(waitFor(finishing(add)));
        assertEquals("创建成功", toast());
        JSONObject saved = null;
        // Keeps the account's row whose SampleNo equals the number typed above; if no row matches,
        // saved stays null and the next assertion fails.
        for (JSONObject s : store().rows("samples", 1)) {
            if (no.equals(s.getString("SampleNo"))) {
                saved = s;
            }
        }
        assertNotNull(saved);
        assertEquals("SampleEditTest 竹棉弹力布", saved.getString("SampleName"));
        // The three picked levels are stored as a dash-joined id path, not as the names the form
        // showed.
        assertEquals("1-12-121", saved.getString("CategoryPath"));
        assertEquals("1", saved.getString("SampleCategoryID"));
        assertEquals("60%,40%", saved.getString("ClothCotentValueStr"));
        assertEquals("2,8", saved.getIntValue("ClothTissueID") + "," + saved.getIntValue("ClothTissueTypeID"));
        assertEquals("2,5", saved.getString("Trim"));
        assertEquals("藏青", saved.getString("Color"));
        // Units are appended when saving: 门幅 150 becomes "150厘米" and 价格 19 becomes "19元/码".
        assertEquals("150厘米", saved.getString("Lunghezza"));
        assertEquals("19元/码", saved.getString("SamplePrice"));
        assertEquals("2026-3-7", saved.getString("SampleDate"));
        assertEquals("true", saved.getString("IsToTa"));
        assertEquals("1&秋冬,3&500米", saved.getString("SampleExtensionFieldStr"));
        assertEquals(house, store().find("warehouses", "WarehouseID", saved.getIntValue("WarehouseID")).getString("WarehouseName"));
        int pics = 0;
        // Counts the picture rows of the new sample; each one must also have non-empty bytes in
        // the server's file map under "/" plus its PicSrc.
        for (int i = 0; i < store().table("samplePics").size(); i++) {
            JSONObject p = store().table("samplePics").getJSONObject(i);
            if (p.getIntValue("SampleID") == saved.getIntValue("SampleID")) {
                pics++;
                assertTrue(store().files.get("/" + p.getString("PicSrc")).length > 0);
            }
        }
        assertEquals(2, pics);

        // back in the library, the new sample comes first
        shadowOf(cx).receiveResult(toAdd, shadowOf(add).getResultCode(), null);
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return names(cx).get(0).equals("SampleEditTest 竹棉弹力布");
            }
        }));
        // its details show the photos in the order picked (the first has no red)
        SampleDetailsActivity details = openTile(cx, 0);
        assertTrue(waitFor(textIs(details, R.id.pinming, "SampleEditTest 竹棉弹力布")));
        click(details, R.id.img_biger);
        ArrayList<String> urls = shadowOf(details).getNextStartedActivity().getStringArrayListExtra("data");
        // pickPhotos gives picture i a red of 0x30 * i, so the first has red 0 and the second 48;
        // a smaller first value shows the order was kept.
        assertTrue(red(urls.get(0)) < red(urls.get(1)));
    }


    /** Details → more → 编辑: a stored photo removed, one added, name and colour changed. */
    @Test
    public void editSampleRemovesAndAddsPhotos() throws Exception {
        // Stored directly in the server with two photos; the second picture's path is kept because
        // it should become the first once the first is removed.
        JSONObject sample = addSample("SampleEditTest 待改样布", 2);
        final int id = sample.getIntValue("SampleID");
        String keptPic = storedPics(id).get(1);
        MainActivity main = login();
        click(main, R.id.rl_1);
        final SampleCxActivity cx = next(main, SampleCxActivity.class);
        assertTrue(waitFor(tileCount(cx, 10)));
        SampleDetailsActivity details = openTile(cx, 0);
        assertTrue(waitFor(textIs(details, R.id.pinming, "SampleEditTest 待改样布")));
        details.findViewById(R.id.topbar).findViewById(R.id.right_image).performClick();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.edit_action));
        // Choosing 编辑 closes the details screen as it opens the edit form.
        assertTrue(details.isFinishing());
        final EditSampleActivity edit = next(details, EditSampleActivity.class);
        // The edit form is filled from the stored row, so these texts come from addSample's
        // values.
        assertEquals("棉  60%\n涤纶  40%", text(edit, R.id.chengfen));
        assertEquals("150", text(edit, R.id.menfu));
        assertEquals("16", text(edit, R.id.jiage));
        ImageSelView photos = (ImageSelView) edit.findViewById(R.id.image_sel_view);
        assertEquals(2, photos.getImgUris().size());

        // the number is required here too
        type(edit, R.id.bianhao, "");
        tap(edit.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertEquals("请输入编号", toast());
        type(edit, R.id.bianhao, "ST-EDIT-" + id);
        type(edit, R.id.pinming, "SampleEditTest 已改样布");
        ColorSelect color = open(edit, R.id.ll_yan_se, ColorSelect.class);
        assertTrue(waitFor(rows(color, R.id.list_color)));
        tapIn((AdapterView<?>) color.findViewById(R.id.list_color), "黑色", R.id.txt_arrange, R.id.lin_item);
        confirm(edit, color);

        // the first stored photo removed in the viewer, one new from the gallery
        View first = photos.getAdapter().getView(0, null, photos);
        tap(first.findViewById(R.id.img));
        Intent toViewer = shadowOf(edit).getNextStartedActivity();
        ActivityShowImage viewer = Robolectric.buildActivity(ActivityShowImage.class, toViewer).setup().get();
        click(viewer, R.id.del_btn);
        click(viewer, R.id.left_btn);
        // The viewer's result intent carries the deletion back, dropping the form from two photos
        // to one; one gallery pick then brings it back to two.
        shadowOf(edit).receiveResult(toViewer, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        assertEquals(1, photos.getImgUris().size());
        pickPhotos(edit, 1);
        assertEquals(2, photos.getImgUris().size());

        tap(edit.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertTrue(waitFor(finishing(edit)));
        assertEquals("编辑成功", toast());
        JSONObject saved = store().find("samples", "SampleID", id);
        assertEquals("SampleEditTest 已改样布", saved.getString("SampleName"));
        assertEquals("黑色", saved.getString("Color"));
        // The category was never touched in the form, so the value from addSample must be
        // preserved.
        assertEquals("1-11-112", saved.getString("CategoryPath"));
        List<String> pics = storedPics(id);
        assertEquals(2, pics.size());
        // The kept photo moves to first place and the new one follows it, with its bytes uploaded
        // to the server's file map.
        assertEquals(keptPic, pics.get(0));
        assertNotNull(store().files.get("/" + pics.get(1)));

        // the refreshList broadcast reloads the library; the details show the change
        assertTrue(waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return names(cx).contains("SampleEditTest 已改样布");
            }
        }));
        // The edited sample's tile is looked up by name, since its position in the grid is not
        // fixed.
        details = openTile(cx, names(cx).indexOf("SampleEditTest 已改样布"));
        assertTrue(waitFor(textIs(details, R.id.pinming, "SampleEditTest 已改样布")));
        assertEquals("黑色", text(details, R.id.yanse));
        assertEquals(2, ((ViewPager) details.findViewById(R.id.viewpager)).getAdapter().getCount());
    }

    /** The add form's checks: the required fields, the server refusing a number in use, code -1 logging out. */
    @Test
    public void addRefusesMissingFieldsTakenNumberAndLogsOutOnExpiredSession() throws Exception {
        // This test walks through the add form's checks in order: the missing number, then the
        // missing name, then a number the server already has, then an expired session.
        MainActivity main = login();
        click(main, R.id.layout_renwutongzhi);
        AddSampleActivity2 add = next(main, AddSampleActivity2.class);
        View ok = add.findViewById(R.id.topbar).findViewById(R.id.right_text);
        tap(ok);
        assertEquals("请输入编号", toast());
        type(add, R.id.bianhao, "YB-S001");
        tap(ok);
        assertEquals("请输入产品名称", toast());
        type(add, R.id.pinming, "SampleEditTest 重号样布");
        tap(ok);
        // With both required fields filled, the request reaches the server, which refuses YB-S001
        // as a taken number; the form stays open.
        assertTrue(waitFor(toastIs("编号YB-S001已存在")));
        assertFalse(add.isFinishing());

        // The account's sample count is recorded so the expired-session attempt can be shown to
        // store nothing.
        int before = store().rows("samples", 1).size();
        type(add, R.id.bianhao, "SE-EXPIRED-" + System.currentTimeMillis() % 100000);
        // Replacing the session token makes the server answer the save as an expired login; the
        // form then starts LoginActivity.
        SessionManager.getInstance().getUser().setToken("expired");
        tap(ok);
        assertTrue(waitFor(toastIs("登录已失效，请重新登录")));
        assertEquals(LoginActivity.class.getName(), shadowOf(add).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, store().rows("samples", 1).size());
    }

    // ---------- helpers ----------


    static int red(String url) throws Exception {
        // Reads pixel (4, 4) as packed ARGB, shifts right by 16 and masks with 0xFF to get red:
        // 0x003090C0 gives 0x00. The test pictures are a single colour, so any pixel would give
        // the same value.
        return ImageIO.read(new URL(url)).getRGB(4, 4) >> 16 & 0xFF;
    }

    /** The picture paths of a sample in the server, in order. */
    static List<String> storedPics(int sampleId) throws Exception {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < store().table("samplePics").size(); i++) {
            JSONObject p = store().table("samplePics").getJSONObject(i);
            if (p.getIntValue("SampleID") == sampleId) {
                out.add(p.getString("PicSrc"));
            }
        }
        return out;
    }

    /**
     * Clicks the tile at position, using position as its id too, and builds the details screen it
     * starts.
     */
    static SampleDetailsActivity openTile(Activity cx, int position) {
        ((AdapterView<?>) cx.findViewById(R.id.gridview)).performItemClick(null, position, position);
        return next(cx, SampleDetailsActivity.class);
    }

    /** Taps a row of the form and builds the picker it starts. */
    static <T extends Activity> T open(Activity form, int rowId, Class<T> cls) {
        tap(form.findViewById(rowId));
        return next(form, cls);
    }

    /**
     * Draws row i anew with getView and taps its tv_param, so the click listener the adapter binds
     * there is the one exercised.
     */
    static <T extends Activity> T openRow(Activity form, AdapterView<?> list, int i, Class<T> cls) {
        View row = list.getAdapter().getView(i, null, list);
        tap(row.findViewById(R.id.tv_param));
        return next(form, cls);
    }

    /** The picker's 确定, and its result handed back to the form. */
    static void confirm(Activity form, Activity picker) {
        tap(picker.findViewById(R.id.topbar).findViewById(R.id.right_text));
        assertTrue(picker.isFinishing());
        Intent started = picker.getIntent();
        shadowOf(form).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Taps the row whose label view shows label; the tap goes to the view tapId of that row. */
    static void tapIn(AdapterView<?> list, String label, int labelId, int tapId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView t = (TextView) row.findViewById(labelId);
            if (t != null && label.equals(t.getText().toString())) {
                tap(row.findViewById(tapId));
                return;
            }
        }
        fail("no row " + label);
    }

    /**
     * Rows that lack the label view add null, so the list is the same length as the adapter and
     * positions stay aligned.
     */
    static List<String> labels(AdapterView<?> list, int labelId) {
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            TextView t = (TextView) list.getAdapter().getView(i, null, list).findViewById(labelId);
            out.add(t == null ? null : t.getText().toString());
        }
        return out;
    }

    /**
     * The adapter is checked for null first because some lists get theirs only after loading.
     */
    static Callable<Boolean> rows(final Activity a, final int listId) {
        return new Callable<Boolean>() {
            public Boolean call() {
                AdapterView<?> list = (AdapterView<?>) a.findViewById(listId);
                return list.getAdapter() != null && list.getAdapter().getCount() > 0;
            }
        };
    }

    static Callable<Boolean> finishing(final Activity a) {
        return new Callable<Boolean>() {
            public Boolean call() {
                return a.isFinishing();
            }
        };
    }

    /** Turns the wheel down by steps rows and lets go. */
    static void turnWheel(WheelView wheel, int steps) {
        // One row is 40dp in pixels; at a density of 1.5 that is 60, so 40 steps scroll 2400
        // pixels.
        int row = (int) (40 * wheel.getResources().getDisplayMetrics().density);
        // Measuring and laying out gives the wheel real sizes, so scrollTo and the release work on
        // rows instead of a zero-height view.
        wheel.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        wheel.layout(0, 0, wheel.getMeasuredWidth(), wheel.getMeasuredHeight());
        wheel.scrollTo(0, steps * row);
        // An ACTION_UP stands for the finger lifting; idling the main looper for half a second
        // lets the wheel's posted settling run to the end.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** The photo cell → 相册 → the gallery picker returns n pictures. */
    static void pickPhotos(Activity form, int n) throws Exception {
        // Reading storage is granted first so the 相册 item goes straight on to the gallery picker.
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        AdapterView<?> grid = (AdapterView<?>) form.findViewById(R.id.image_sel_view);
        // The last cell of the photo grid is the one tapped, through its sel_btn, to open the
        // source popup.
        View cell = grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid);
        tap(cell.findViewById(R.id.sel_btn));
        android.widget.PopupWindow popup = shadowOf(form.getApplication()).getLatestPopupWindow();
        ViewGroup items = (ViewGroup) popup.getContentView().findViewById(R.id.data_layout);
        for (int i = 0; i < items.getChildCount(); i++) {
            View item = items.getChildAt(i);
            if (item instanceof TextView && "相册".equals(((TextView) item).getText().toString())) {
                tap(item);
            }
        }
        Intent gallery = shadowOf(form).getNextStartedActivity();
        assertEquals(MultiImageSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        ArrayList<String> paths = new ArrayList<String>();
        // Each picture is a temp PNG with red 0x30 * i: 0 for the first, 48 for the second; the
        // result carries the paths under select_result.
        for (int i = 0; i < n; i++) {
            File f = File.createTempFile("photo", ".png");
            java.nio.file.Files.write(f.toPath(), png(new java.awt.Color(0x30 * i, 0x90, 0xC0)));
            paths.add(f.getPath());
        }
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
    }
}
