/*
 * Fills a LinearLayout with one ImageView per icon URL, sizing each from
 * CdnUrlUtil.computeIconSize at the requested dp height. Every icon except the last gets a fixed
 * right margin. Images load asynchronously, and only after CacheManager reports that the icon is
 * cached.
 */
package com.almefen.dating.util.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralnonor.shiguang.R;
import com.quararen.ut.DensityUtils;
import com.almefen.dating.base.interfaces.FileDownloadHandler;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.cache.ECacheCategory;
import com.almefen.dating.util.gift.CacheManager;
import com.almefen.dating.util.glide.GlideUtils;
import com.almefen.dating.util.image.CdnUrlUtil;

import java.util.List;

public class IconListRenderer {
	public static void renderIconList(final Context context, LinearLayout linearLayout, List<String> iconsUrlPathList, float heightDp) {
		if (linearLayout == null)
			return;
		if (context == null) return;
		if (context instanceof Activity && ((Activity)context).isDestroyed())
			return;
		// Existing children are cleared on every call so rebinding a reused layout does not stack
		// icons; an empty or null list hides the layout.
		linearLayout.removeAllViews();
		if (NullCheckUtils.isNullOrEmpty(iconsUrlPathList))
			linearLayout.setVisibility(View.GONE);
		else {
			linearLayout.setVisibility(View.VISIBLE);
			for(String url : iconsUrlPathList){
				ImageView iconView = createIconView(context,url);
				if (iconView == null) {
					continue;
				}
				linearLayout.addView(iconView);
				int[] size = CdnUrlUtil.computeIconSize(url, heightDp);
				// Params are read only after addView because the new ImageView has none until the
				// parent assigns default LinearLayout params, which is what makes this cast valid.
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iconView.getLayoutParams();
				params.width = DensityUtils.dp2px(size[0]);
				params.height = DensityUtils.dp2px(size[1]);
				// indexOf returns the first match, so with duplicate URLs the position compared is
				// that of the first copy.
				if(iconsUrlPathList.size() - 1 != iconsUrlPathList.indexOf(url))
					params.rightMargin = (int)context.getResources().getDimension(R.dimen.dp_5);
				iconView.setLayoutParams(params);
			}
		}
	}

	/**
	 * Returns null when the context is gone, which the caller skips. Otherwise it returns an empty
	 * ImageView at once; Glide fills it only on cache success, and a failure just logs and leaves
	 * the view blank.
	 */
	private static ImageView createIconView(final Context context, final String url) {
		if (context == null)
			return null;
		if (context instanceof Activity && ((Activity)context).isDestroyed())
			return null;
		final ImageView iv = new ImageView(context);
		iv.setId(View.generateViewId());
		CacheManager.fetchCache(ECacheCategory.ICON, url, new FileDownloadHandler() {
			@Override
			public void onSuccess(String s) {
				GlideUtils.loadFitCenter(context, url, iv);
			}

			@Override
			public void onFailed(String s) {
				Logger.wtf("RoomUserOptionViewHolder->onFailed", "获取图标缓存失败");
			}
		});
		return iv;
	}
}
