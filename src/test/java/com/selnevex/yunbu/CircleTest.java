package com.selnevex.yunbu;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.ui.shangquan.ShangQuanFragment.FragmentBuy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.selnevex.yunbu.TestSupport.*;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    @Test
    public void explore() throws Exception {
        MainActivity main = login();
        click(main, R.id.radiobutton3);
        settle(1500);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            System.out.println("FRAG " + f + " view=" + f.getView());
            if (f instanceof FragmentBuy) {
                ListView lv = (ListView) f.getView().findViewById(R.id.load_more_listview);
                System.out.println("BUY rows " + lv.getAdapter().getCount());
            }
        }
    }
}
