/*
 * Checks the server for a newer app version, shows an update dialog, downloads the package on a
 * background thread and opens it in the system installer. checkUpdate posts a signed form to
 * api/version, and VersionCallback routes the reply through callback, which is this object, to
 * onSuccess. onSuccess parses the reply and builds the dialog view when the server version number
 * exceeds the installed versionCode. UpdateImageListener creates and shows the dialog once the
 * update image loads. The confirm button runs run() on a new thread, which streams the file into
 * the download folder and reports to UpdateHandler on the main thread. Message 2 leads to
 * installApk, which deletes the package instead of installing it when its signatures differ from
 * the installed app's.
 */
package com.jalrivia.dz.app;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.b.a.a_2;
import com.jalrivia.dz.R;
import com.jalrivia.dz.activity.callback.LifecycleCallback;
import com.jalrivia.dz.activity.callback.ResultCallback;
import com.jalrivia.dz.config.SignedRequest;
import com.jalrivia.dz.util.CommonUtils;
import com.jalrivia.dz.util.JsonAnalysis;
import com.jalrivia.dz.entity.VersionInfoEntity;
import com.jalrivia.dz.config2.OemSetting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

@SuppressLint({ "HandlerLeak", "ShowToast" })
public class UpdateChecker implements View.OnClickListener, ResultCallback, Runnable {
	// Download percentage computed in run() on the download thread and read by UpdateHandler when
	// it handles message 1.
	int progress;
	private String downloadDir;
	// Written by the exit button on the main thread and read by the loop in run() on the download
	// thread, hence volatile; it is reset to false only when the download throws.
	private volatile boolean stopDownload = false;
	private Thread downloadThread;
	Dialog updateDialog;
	ProgressBar progressBar;
	Context context;
	private VersionInfoEntity versionInfo = null;
	private Button confirmButton;
	private Button cancelButton;
	private Button exitButton;
	// Receives the parsed version responses forwarded by VersionCallback; the constructor sets it
	// to this object.
	ResultCallback callback = null;
	private LifecycleCallback lifecycle;
	
	public UpdateChecker(Context context, LifecycleCallback lifecycle) {
		this.context = context;
		this.lifecycle = lifecycle;
		callback = this;
	}
	
	// Returns 0 when the package lookup fails, so any server version number above 0 then counts as
	// newer.
	private int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		return versionCode;
	}

	// Compares the downloaded archive's signature array with the installed app's using
	// Arrays.equals. An unreadable archive, or missing signatures on either side, gives false, and
	// installApk then deletes the file.
	private boolean isSignedByInstalledApp(File apk) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
			PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			if (archive == null || archive.signatures == null || archive.signatures.length == 0
					|| installed.signatures == null) {
				return false;
			}
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	// The handler is created on the thread that constructs this object, and its messages are
	// handled there; run() posts to it from the download thread.
	Handler handler = new UpdateHandler(this);

	// Inflates the dialog layout and wires the confirm, cancel and exit buttons, but shows nothing
	// itself: the dialog is created only in UpdateImageListener, and only when the image URL is
	// not blank. A non-blank text replaces the cancel button's label.
	private void showUpdateDialog(String text) {
		// Any dialog left from an earlier check is dismissed before the view is rebuilt.
		if (updateDialog != null) {
			updateDialog.dismiss();
			updateDialog = null;
		}
		LayoutInflater inflater = LayoutInflater.from(context);
		View dialogView = inflater.inflate(R.layout.push_register_dialog, null);
		ImageView updateImage = (ImageView) dialogView.findViewById(R.id.updateImageView);
		confirmButton = (Button) dialogView.findViewById(R.id.button_register);
		confirmButton.setOnClickListener(this);
		cancelButton = (Button) dialogView.findViewById(R.id.cancel_button_register);
		cancelButton.setOnClickListener(this);
		progressBar = (ProgressBar) dialogView.findViewById(R.id.progress);
		exitButton = (Button) dialogView.findViewById(R.id.button_exit);
		exitButton.setOnClickListener(this);
		if (!CommonUtils.isBlank(versionInfo.getUpdateImageURL())) {
			a_2 imageLoader =  new a_2(context);
			imageLoader.a(updateImage, versionInfo.getUpdateImageURL(), new UpdateImageListener(this, updateImage, dialogView));
		}
		if(!CommonUtils.isBlank(text))
		{
			cancelButton.setText(text);
		}
	}

	// Creates the download folder under external storage if it is missing. It starts run() on a
	// new thread only when the network is available; otherwise a toast reports the failure and
	// nothing is downloaded.
	private void startDownload() {
		try {
			downloadDir = Environment.getExternalStorageDirectory().getPath() + "/download";
			File file = new File(downloadDir);
			if (!file.exists()) {
				file.mkdir();
			}
			if(CommonUtils.isNetworkAvailable(context))
			{
				downloadThread = new Thread(this);
				downloadThread.start();
			}
			else
			{
				CommonUtils.showToast(context,"更新失败,请检查网络!");
			}
			
		} catch (Exception e) {
			CommonUtils.showToast(context,"更新异常");
		}
	}

	// Called by UpdateHandler for message 2 and does nothing if the file is missing. It waits two
	// seconds, then deletes a file whose signatures do not match the installed app's without
	// installing it. On a match it calls lifecycle.onDetach and opens the file through a file URI
	// with the package-archive MIME type.
	final void installApk() {
		try {
			File file = new File(downloadDir, versionInfo.getAppName());
			if (file.exists()) {
				Thread.sleep(2000);
				if (!isSignedByInstalledApp(file)) {
					file.delete();
					return;
				}
				lifecycle.onDetach();
				Intent intent = new Intent();
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setAction(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				context.startActivity(intent);			
			}
		} catch (Exception e) {
			e.printStackTrace();
			CommonUtils.showToast(context,"更新异常");
		}
	}

	private void dismissDialog() {
		if (updateDialog != null) {
			updateDialog.dismiss();
		}
	}

	// Posts type 1 and the configured update name; the reply reaches onSuccess or onError through
	// VersionCallback.
	public void checkUpdate() {
		String keys[] = { "type", "name", };
		String values[] = { "1", OemSetting.getInstance().getUpdateName() };
		new SignedRequest<String>().postForm("api/version", keys, values, new VersionCallback(this, true, context));
	}

	@Override
	public void onClick(View v) {
		// Confirm hides the confirm and cancel buttons, shows exit and the progress bar, then
		// starts the download. Cancel and exit both dismiss the dialog and, for a forced update
		// (force == 1), exit the app; exit also tells a running download to stop.
		switch (v.getId()) {
		case R.id.button_register:
			confirmButton.setVisibility(View.GONE);
			cancelButton.setVisibility(View.GONE);
			exitButton.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.VISIBLE);
			startDownload();
			break;
		case R.id.cancel_button_register:
			dismissDialog();
			if (versionInfo.getForce() == 1) {
				CommonUtils.exitApp(context);
			}
			break;
		case R.id.button_exit:
			dismissDialog();
			if (downloadThread != null && downloadThread.isAlive()) {
				stopDownload = true;
			}
			if (versionInfo.getForce() == 1) {
				CommonUtils.exitApp(context);
				exitButton.setText("退出APP");
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onError(String body) {
	}

	@Override
	public void onSuccess(String body) {
		// For example, with installed versionCode 5, a server version "6" builds the dialog, while
		// "5" or lower does nothing; a non-numeric version string throws NumberFormatException
		// here.
		int cur_version_code = getVersionCode(context);
		versionInfo = JsonAnalysis.parseVersionInfo(body);
		if (Integer.parseInt(versionInfo.getVersionNum()) > cur_version_code) {
			String text = "";
			// For a forced update the cancel button is relabelled to the exit-app text, matching
			// the exit it triggers in onClick.
			if (versionInfo.getForce() == 1) 
			{
				text ="退出APP";
			}
			showUpdateDialog(text);
		}
	}

	@Override
	public void run() {
		try {
			URL url = new URL(versionInfo.getLoadUrl());
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setReadTimeout(5000);
			conn.connect();
			// Total size used as the denominator of the progress percentage.
			int len = conn.getContentLength();
			InputStream is = null;
			FileOutputStream fos = null;
			try {
			is = conn.getInputStream();
			File file = new File(downloadDir, versionInfo.getAppName());
			fos = new FileOutputStream(file);
			int count = 0;
			byte buf[] = new byte[1024];
			// Each pass reads up to 1024 bytes and posts message 1; for example, 51200 of 102400
			// bytes gives progress 50. End of stream posts message 2 and leaves the loop before
			// writing. Setting stopDownload ends the loop after the current write without posting
			// 2, so no install follows.
			do {
				int numRead = is.read(buf);
				count += numRead;
				progress = (int) (((float) count / len) * 100);
				handler.sendEmptyMessage(1);
				if (numRead <= 0) {
					handler.sendEmptyMessage(2);
					break;
				}
				fos.write(buf, 0, numRead);
			} while (!stopDownload);
			} finally {
				try {
					if (fos != null) {
						fos.close();
					}
				} finally {
					if (is != null) {
						is.close();
					}
					conn.disconnect();
				}
			}
		} catch (Exception e) {
			// Any failure posts message 3 for a forced update, which shows an error and then exits
			// the app, or message 5 otherwise, which only shows the error.
			e.printStackTrace();
			stopDownload = false;
			if (versionInfo != null) {
				if (versionInfo.getForce() == 1) {
					handler.sendEmptyMessage(3);
				} else {
					handler.sendEmptyMessage(5);
				}
			}
		}

	}
}
