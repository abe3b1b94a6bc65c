/*
 * Builds and fills one page of the mine banner carousel: createView inflates the page layout and
 * binds its three views, then onBind writes a MineBannerBean's icon, title and description into
 * them, so createView must run before onBind.
 */
package com.almefen.dating.page.vh.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralnonor.shiguang.R;
import com.almefen.dating.bean.account.MineBannerBean;
import com.almefen.dating.util.glide.GlideUtils;
import com.zhouwei.mzbanner.holder.MZViewHolder;

public class MineBannerItemViewHolder implements MZViewHolder<MineBannerBean> {
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.tv_banner_desc)
    TextView tvBannerDesc;
    @BindView(R.id.iv_banner_icon)
    ImageView ivBannerIcon;

    @Override
    public View createView(Context context) {
        // Inflated with a null parent, so no parent is available to apply layout_ attributes on
        // the layout's root.
        View view = LayoutInflater.from(context).inflate(R.layout.item_mine_banner_item, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onBind(Context context, int position, MineBannerBean bean) {
        GlideUtils.loadImage(context, bean.getIcon(), ivBannerIcon);
        tvBannerTitle.setText(bean.getTitle());
        tvBannerDesc.setText(bean.getDesc());
    }
}
