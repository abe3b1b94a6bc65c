/*
 * Checks the server for a newer app version, offers it in a dialog, downloads the APK once storage
 * permission is granted, and hands the file to the system installer. checkUpdate stores a
 * qualifying update in the static pendingUpdate and either shows it at once or queues a task with
 * HomeDialogManager, which later comes back through onUpdateRequested. Each path that ends the
 * flow calls HomeDialogManager.completeCurrent(0L) so the dialog queue can move on: no update,
 * permission refused, download failure, download completion, or install failure. The activity is
 * held weakly, and downloadedFile remembers the last APK so onActivityResult can retry the
 * install.
 */
package com.almefen.dating.util.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.ralnonor.base.bean.UpdateBean;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.almefen.dating.MainApplication;
import com.almefen.dating.api.AppInitApi;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.dialog.UpdateDialog;
import com.almefen.dating.dialog.UpdateProgressDialog;
import com.almefen.dating.util.OldLogHelper;
import com.almefen.dating.util.TestDataUtils;
import com.almefen.dating.util.download.FileDownloader;
import com.almefen.dating.util.gift.AppSpCache;
import com.almefen.dating.util.gift.HomeDialogManager;
import com.almefen.dating.util.image.Toaster;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.WeakReference;

public class AppUpdater {
	/**
	 * Weak so the updater does not keep the activity alive; showUpdateDialog returns early when
	 * the reference has been cleared.
	 */
	private final WeakReference<FragmentActivity> activityRef;
	private File downloadedFile;
	private RxPermissions permissionRequester;

	/**
	 * Static, so an update found by one AppUpdater instance can be shown by another; written by
	 * checkUpdate and read by onUpdateRequested.
	 */
	private static UpdateBean pendingUpdate;

	public AppUpdater(FragmentActivity activity) {
		activityRef = new WeakReference<>(activity);
	}

	/**
	 * Created lazily on first use and bound to whatever activity the weak reference holds at that
	 * moment.
	 */
	private RxPermissions getPermissionRequester() {
		if (permissionRequester == null) {
			permissionRequester = new RxPermissions(activityRef.get());
		}
		return permissionRequester;
	}

	private void installApk(File file) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
				Uri contentUri = FileProvider.getUriForFile(
						activityRef.get(),
						activityRef.get().getPackageName() + ".update.fileProvider",
						file
				);
				intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
			} else {
				intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
			}
			activityRef.get().startActivity(intent);
		} catch (Exception e) {
			Toaster.showShortToast("安装失败");
			HomeDialogManager.getInstance().completeCurrent(0L);
		}
	}

	/**
	 * Starts from the application context rather than an activity, which is why
	 * FLAG_ACTIVITY_NEW_TASK is required.
	 */
	public static void openUrl(String url) {
		final Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		Uri uri = Uri.parse(url);
		intent.setData(uri);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		MainApplication.getAppContext().startActivity(intent);
	}

	/**
	 * From Android O, installing an APK needs the per-app unknown-sources grant, which
	 * canRequestPackageInstalls reports; the file is saved first so onActivityResult can reuse it.
	 */
	private void installWithPermission(File file) {
		downloadedFile = file;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			boolean hasInstallFilePermission =
					activityRef.get().getPackageManager().canRequestPackageInstalls();
			if (!hasInstallFilePermission) {
				getPermissionRequester()
						.request(Manifest.permission.REQUEST_INSTALL_PACKAGES)
						.subscribe(new Consumer<Boolean>() {
							@Override
							public void accept(Boolean isGranted) throws Exception {
								// The result is only logged; both branches go on to installApk.
								OldLogHelper.logMessage("请求权限结果：" + isGranted);
								if (isGranted) {
									installApk(file);
								} else {
									installApk(file);
								}

							}
						}, new Consumer<Throwable>() {
							@Override
							public void accept(Throwable error) throws Exception {
								// A failed request releases the dialog queue without attempting an
								// install.
								HomeDialogManager.getInstance().completeCurrent(0L);
								OldLogHelper.logMessage("请求权限出错：error = " + error.getMessage());
							}
						});
			} else {
				installApk(file);
			}
		} else {
			installApk(file);
		}
	}

	/**
	 * The dialog's onSuccess is the user's confirmation. It asks for storage permission, then
	 * streams the APK into the external cache directory under a name built from update.version,
	 * updating a progress popup as bytes arrive.
	 */
	private void showUpdateDialog(UpdateBean update) {
		if (activityRef.get() == null) {
			return;
		}
		new UpdateDialog(activityRef.get(), update, new Callback() {
			@Override
			public void onSuccess(Object o) {
				PermissionManager.getInstance()
						.requestStoragePermission(activityRef.get(), new PermissionManager.PermissionCallback() {
							@Override
							public void onPermit() {
								String savePath = activityRef.get().getExternalCacheDir().getAbsolutePath() + "download/" + update.version + ".apk";
								final UpdateProgressDialog dialog = new UpdateProgressDialog(activityRef.get());
								dialog.showPopupWindow();
								FileDownloader.downloadRx(update.link, savePath).subscribe(new Consumer<Pair<Long, Long>>() {
									@Override
									public void accept(Pair<Long, Long> t) throws Exception {
										// The pair's elements are passed to updateProgress in
										// swapped order, second before first.
										dialog.updateProgress(t.second, t.first);
									}
								}, new Consumer<Throwable>() {
									@Override
									public void accept(Throwable throwable) throws Exception {
										dialog.dismiss();
										Toaster.showShortToast("下载失败");
										HomeDialogManager.getInstance().completeCurrent(0L);
									}
								}, new Action() {
									@Override
									public void run() throws Exception {
										// The queue is released before the installer opens, so
										// other home dialogs are not held while the system install
										// screen is up.
										dialog.dismiss();
										HomeDialogManager.getInstance().completeCurrent(0L);
										File file = new File(savePath);
										installWithPermission(file);
									}
								});
							}

							@Override
							public void onCanceled() {
								Toaster.showShortToast("授权失败，无法下载新版安装包");
								HomeDialogManager.getInstance().completeCurrent(0L);
							}

							@Override
							public void onDenied() {
								Toaster.showShortToast("授权失败，无法下载新版安装包");
								HomeDialogManager.getInstance().completeCurrent(0L);
							}

							@Override
							public void onAlert() {}

							@Override
							public void onError(String error) {
								Toaster.showShortToast(error);
								HomeDialogManager.getInstance().completeCurrent(0L);
							}
						});
			}
		}).showPopupWindow();
	}

	/**
	 * Only RESULT_OK with request code 4097 is acted on. If the remembered file still exists it
	 * goes straight to installApk; otherwise the permission-checking path is run again with the
	 * same reference.
	 */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (resultCode) {
			case Activity.RESULT_OK:
				switch (requestCode) {
					case 4097:
						if (downloadedFile != null && downloadedFile.exists()) {
							installApk(downloadedFile);
						} else {
							installWithPermission(downloadedFile);
						}
						break;
				}
				break;
		}
	}

	/**
	 * Entry point used by the dialog queue; with nothing pending it completes the current task at
	 * once so the queue does not stall.
	 */
	public void onUpdateRequested() {
		if(pendingUpdate == null){
			HomeDialogManager.getInstance().completeCurrent(0L);
			return;
		}
		showUpdateDialog(pendingUpdate);
	}
	/**
	 * Does nothing in test mode. An update qualifies when its numeric version exceeds the fixed
	 * build constant, its link is non-empty, and either ignoreRemember is set or the version is
	 * newer than the ignored version saved in AppSpCache. For example, with "23070101" returned
	 * and 23070101 saved as ignored, it qualifies only when ignoreRemember is true. alert shows
	 * the dialog now and, when nothing qualifies, toasts that the app is current; otherwise the
	 * update is queued and nothing is toasted.
	 */
	public void checkUpdate(boolean alert, boolean ignoreRemember) {
		if (TestDataUtils.testMode) {
			return;
		}
		AppInitApi.getAppVersion(new DataResultCallback<UpdateBean>() {
			@Override
			public void onSuccess(UpdateBean update) {
				boolean version = Long.parseLong(update.version) > 23062701;
				boolean ignore = Long.parseLong(update.version) > AppSpCache.getInstance().getUpdateIgnoreVersion();
				if (version && (ignoreRemember || ignore) && !NullCheckUtils.isNullOrEmpty(update.link)) {
					pendingUpdate = update;
					if(alert){
						onUpdateRequested();
					}else {
						HomeDialogManager.getInstance().addUpdateTask();
					}
				} else {
					if(alert){
						Toaster.showShortToast("当前是最新版本了");
					}
				}
			}
		});
	}
}
