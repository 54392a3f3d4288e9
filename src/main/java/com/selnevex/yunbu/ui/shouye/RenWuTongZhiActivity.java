/*
 * Shows a task notification list with its top-bar right button hidden. The adapter is built from
 * the context alone and is given no data here.
 */
package com.selnevex.yunbu.ui.shouye;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.selnevex.yunbu.R;
import com.selnevex.yunbu.adapter.RenWuTongZhiAdapter;
import com.selnevex.yunbu.base.BaseActivity;
import com.selnevex.yunbu.views.TopBarView;

public class RenWuTongZhiActivity extends BaseActivity {

    private TopBarView topbar;
    private ListView listview;
    private RenWuTongZhiAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.renwutongzhi_activity);
        init();
    }

    private void init() {
        topbar = findViewById(R.id.topbar);
        // The right-hand top-bar control is removed, so only the back action and the title remain.
        topbar.setRightVisibility(View.GONE);
        topbar.setTitle(getResources().getString(R.string.renwutongzhi));
        topbar.setLeftOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        listview=findViewById(R.id.listview);
        // No list or request is supplied, so whatever the list shows comes from the adapter
        // itself.
        mAdapter=new RenWuTongZhiAdapter(RenWuTongZhiActivity.this);
        listview.setAdapter(mAdapter);
    }
}
