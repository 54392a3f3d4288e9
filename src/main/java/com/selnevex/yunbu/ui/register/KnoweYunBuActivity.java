/*
 * Registration screen that sets its title and loads a fixed site into a web view, with UTF-8 as
 * the default text encoding. It also declares two nested clients: one loads each requested URL in
 * the same view, and the other hides a progress bar at 100 percent and otherwise shows it with the
 * current value.
 */
package com.selnevex.yunbu.ui.register;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.selnevex.yunbu.R;

public class KnoweYunBuActivity extends RegisterBaseActivity {
    private WebView  wv_product_content;

    private ProgressBar pb;

    @Override
    public void initView() {
        super.initView();
        setContentView(R.layout.regiter_knowe_yunbu);
        ButterKnife.bind(this);//插件入口
        // topBar is only usable after ButterKnife.bind has filled it.
        topBar.setTitle("了解云布");//顶部Title的赋值
//      使用webView
        wv_product_content = (WebView) findViewById(R.id.wb);
        wv_product_content.getSettings().setDefaultTextEncodingName("utf-8");
        // Setting a plain WebViewClient keeps link navigation inside this WebView rather than
        // handing it to another app.
        wv_product_content.setWebViewClient(new WebViewClient());
        wv_product_content.loadUrl("http://www.company.example");

    }

    @Override
    public void initData() {
        super.initData();
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            // Returning true tells the WebView that this method handled the URL, which it does by
            // loading it in the same view.
            return true;
        }
    }


    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress == 100) {
                pb.setVisibility(8);
            } else {
                // 8 and 0 are View.GONE and View.VISIBLE; the progress value is set only when the
                // bar was hidden.
                if (pb.getVisibility() == 8) {
                    pb.setVisibility(0);
                    pb.setProgress(newProgress);
                }
            }
        }
    }
}
