/*
 * Asks whether to download an update package and, if the user agrees, downloads it and opens the
 * system installer. The OK button swaps the prompt for a progress area and runs instalApk on a new
 * thread. That thread reports through handler messages 3 (total length), 4 (bytes so far) and 5
 * (done). The handler belongs to the thread that built the dialog and applies these messages to
 * the progress bar and text. Message 5 opens the saved file with installApk and closes the dialog.
 */
package com.selnevex.yunbu.views.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.loopj.android.http.HttpGet;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.ui.MainActivity;
import com.selnevex.yunbu.utils.FileUtils;
import com.selnevex.yunbu.utils.UHelper;

import cz.msebera.android.httpclient.HttpResponse;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class MyDialog extends Dialog {

	private TextView dg_title;
	private TextView tv_press;
	private LinearLayout ll_down_dg, ll_press;
	private View view;

	private URLConnection connection;

	private InputStream inputStream;
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 3:
				pb.setMax(leng);
				break;
			case 4:
				pb.setProgress(downLength);
				// Uses long arithmetic so that downLength * 100 cannot overflow an int. For
				// example, 1,500,000 of 6,000,000 bytes gives 150,000,000 / 6,000,000 = 25%.
				int x = (int) (downLength * 100L / leng);
				tv_press.setText("已经下载  " + x + "%");
				break;
			// 下载完成
			case 5:
				pb.setProgress(leng);
				// msg.obj holds the directory sent by instalApk, and the file name added here must
				// match the one written there.
				installApk(context, msg.obj + "/yunbu_android.apk");
				dismiss();
				break;
			default:
				break;
			}
		}

	};
	private ProgressBar pb;
	private MainActivity context;
	private View.OnClickListener clickListener;
	/**
	 * Total size from the Content-Length header and the count of bytes read so far. Both are
	 * written on the download thread and read in the handler.
	 */
	private int leng;
	private int downLength;

	public MyDialog(MainActivity context, int theme, final String title,
			final String url) {
		super(context, theme);
		this.context = context;
		init(context, title, url);
	}

	private void init(MainActivity context, String title, final String url) {
		view = LayoutInflater.from(context).inflate(R.layout.warning_dialog,
				null);
		dg_title = (TextView) view.findViewById(R.id.dg_title);
		tv_press = (TextView) view.findViewById(R.id.tv_press);
		ll_down_dg = (LinearLayout) view.findViewById(R.id.ll_down_dg);
		ll_press = (LinearLayout) view.findViewById(R.id.ll_press);
		pb = (ProgressBar) view.findViewById(R.id.pb);
		dg_title.setText(title);
		TextView dg_ok = (TextView) view.findViewById(R.id.dg_ok);
		TextView dg_cancle = (TextView) view.findViewById(R.id.dg_cancle);
		// The views are swapped before the thread starts, so the progress area is already visible
		// when the first message arrives.
		dg_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ll_press.setVisibility(View.VISIBLE);
				dg_title.setVisibility(View.GONE);
				ll_down_dg.setVisibility(View.GONE);
				// 下载
				new Thread(new Runnable() {

					@Override
					public void run() {
						instalApk(context,url);
					}
				}).start();
			}
		});
		dg_cancle.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		setContentView(view);
		setCanceledOnTouchOutside(false);

	}

	public void setOnSureClickListener(View.OnClickListener clickListener) {
		
		this.clickListener = clickListener;
	}

	/**
	 * Runs on the background thread started by the OK button, so every view update goes through
	 * handler. Any exception is only printed, and no completion message is sent.
	 */
	public void instalApk(Activity act, String url) {
		// 获取路径
		String dir = FileUtils.getRootFilePath("yunBuApk");
		File f = new File(dir);
		// 创建目录
		if (!f.exists()) {
			// mkdir creates only the last directory level, so the parent of the path from
			// getRootFilePath must already exist.
			f.mkdir();
		}
		try {
			URL myURL = new URL(url);
			// 开启连接
			connection = myURL.openConnection();
			// Asks for an unencoded body so that getContentLength gives the real byte count, which
			// becomes the progress maximum.
			connection.setRequestProperty("Accept-Encoding", "identity");
			HttpGet httpRequest = new HttpGet(url);
			if (connection.getReadTimeout() >= 5) {
				UHelper.showToast("下载失败，请检查网络");
				return;
			}
			leng = connection.getContentLength();
			inputStream = connection.getInputStream();
			Message msg = new Message();
			msg.what = 3;
			msg.obj = leng;
			handler.sendMessage(msg);
			// 取回response
			HttpResponse httpResponse = new DefaultHttpClient()
					.execute(httpRequest);
			if (httpResponse.getStatusLine().getStatusCode() == 200) {
				InputStream is = httpResponse.getEntity().getContent();
				FileOutputStream fos = new FileOutputStream(dir
						+ "/yunbu_android.apk");
				byte[] buff = new byte[1024 * 4];
				int i = 0;
				while ((i = is.read(buff)) != -1) {
					fos.write(buff, 0, i);
					// Progress is counted and reported only while the count is below leng. Once it
					// reaches or passes leng, later chunks are written without sending messages.
					if (downLength < leng) {
						downLength += i;
						Message msg2 = new Message();
						msg2.what = 4;
						msg2.obj = downLength;
						handler.sendMessage(msg2);
					}
				}
				fos.flush();
				fos.close();
				is.close();
				inputStream.close();
				// Sent only after the file is flushed and closed, so the installer gets a complete
				// file. A status other than 200 sends nothing.
				Message msg2 = new Message();
				msg2.what = 5;
				msg2.obj = dir;
				handler.sendMessage(msg2);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens the saved file through ACTION_VIEW with the package-archive MIME type so that the
	 * system installer handles it. FLAG_ACTIVITY_NEW_TASK starts it in its own task.
	 */
	private void installApk(Activity act, String filenamePath) {
		File file = new File(filenamePath);
		Intent intent = new Intent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.setAction(Intent.ACTION_VIEW);
		String type = "application/vnd.android.package-archive";
		intent.setDataAndType(Uri.fromFile(file),type);
		act.startActivity(intent);
	}
	
}
