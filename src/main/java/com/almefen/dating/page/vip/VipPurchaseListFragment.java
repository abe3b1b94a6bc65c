/*
 * Shows the VIP purchase tiers of one purchase channel as a horizontal list and reports which tier
 * is selected. The channel travels as an enum ordinal in the fragment arguments and is restored in
 * getArgumentData. doYourJobsBeforeInitList binds a VipPurchasePresenter, and
 * doYourJobsAfterInitList then asks mPresenter for the tiers, so that presenter must already be
 * bound when the request runs. The presenter answers through showVipDictItems, which loads the
 * items into the adapter. Refresh and load-more are both off, so that one request is what fills
 * the list.
 */
package com.almefen.dating.page.vip;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.almefen.dating.adapter.VipPurchaseListAdapter;
import com.almefen.dating.adapter.decoration.StartSpacingDecoration;
import com.almefen.dating.vip2.VipChannelPresenter;
import com.almefen.dating.vip2.VipChannelView;
import com.almefen.dating.base.BaseMvpListFragment;
import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.base.util.Logger;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.vip.VipDictItemBean;
import com.almefen.dating.enumeration.EArgsKey;
import com.almefen.dating.enumeration.common.EVipPurchaseChannel;

import java.util.List;

/**
 * VIP档次列表
 */

public class VipPurchaseListFragment extends BaseMvpListFragment<LinearLayoutManager, VipPurchaseListAdapter, VipChannelPresenter>
		implements VipChannelView
{
	private EVipPurchaseChannel channel;
	
	public static VipPurchaseListFragment newInstance(EVipPurchaseChannel channel)
	{
		Bundle bundle = new Bundle();
		// Only the ordinal is stored, and getArgumentData maps it back with values()[index], so
		// reordering the enum constants changes which channel a saved bundle restores to.
		bundle.putInt(EArgsKey.KEY_TYPE.getKey(), channel.ordinal());
		VipPurchaseListFragment fragment = new VipPurchaseListFragment();
		fragment.setArguments(bundle);
		return  fragment;
	}
	
	/**
	 * 获取当前选中的VIP档次
	 */
	public VipDictItemBean getSelectedItem()
	{
		// Returns null in three cases, each logged: the adapter is not created yet, no view holder
		// is selected, or the selected holder's data is not a VipDictItemBean. Callers must handle
		// null.
		if(adapter == null)
		{
			Logger.wtf("adapter is null");
			return null;
		}
		if(adapter.getSelectedViewHolder() == null)
		{
			Logger.wtf("selectedViewHolder is null");
			return null;
		}
		if(adapter.getSelectedViewHolder().getData() instanceof VipDictItemBean)
			return (VipDictItemBean) adapter.getSelectedViewHolder().getData();
		
		Logger.wtf("Selected ViewHolder is not instanceof VipDictItemBean");
		return null;
	}
	
	@Override
	protected VipPurchaseListAdapter requestAdapter()
	{
		return new VipPurchaseListAdapter(activity, baseListRecyclerView);
	}
	
	/**
	 * 配置{@link androidx.recyclerview.widget.RecyclerView.LayoutManager}
	 */
	@Override
	protected LinearLayoutManager requestLayoutManager()
	{
		// Horizontal and not reversed, so the first tier sits at the start edge, which is where
		// StartSpacingDecoration adds its spacing.
		return new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
	}
	
	/**
	 * With refresh and load-more both disabled, the list is filled only by the request made after
	 * init.
	 */
	@Override
	protected boolean isRefreshEnable()
	{
		return false;
	}
	
	@Override
	protected boolean isLoadMoreEnable()
	{
		return false;
	}
	
	@Override
	protected boolean isRefreshJust1Time()
	{
		return false;
	}
	
	@Override
	protected void doYourJobsAfterInitList()
	{
		mPresenter.requestVipDictItems(channel);
	}
	
	@Override
	protected void doYourJobsBeforeInitList()
	{
		baseListRecyclerView.addItemDecoration(new StartSpacingDecoration(activity));
		showTransBackground();
		bindPresenter(new VipPurchasePresenter(this));
	}
	
	@Override
	protected void getArgumentData(Bundle bundle)
	{
		// getInt returns 0 when the key is missing, so such a bundle restores the first channel;
		// an index past the last constant throws ArrayIndexOutOfBoundsException.
		int index = bundle.getInt(EArgsKey.KEY_TYPE.getKey());
		channel = EVipPurchaseChannel.values()[index];
		if(channel == null)
			Logger.wtf("channel is null");
	}
	
	@Override
	protected void setListenerOnAdapter()
	{
		adapter.setOnItemClickListener(new BaseMultiListAdapter.OnItemClickListener()
		{
			@Override
			public void onItemClick(int position)
			{
			}
		});
	}
	
	@Override
	public void showVipDictItems(List<VipDictItemBean> vipDictItemBeans)
	{
		// Each item gets cloneSelectedValue before it is shown. A null or empty list skips that
		// loop but is still passed on to simpleProcessData and simpleLoadList.
		if(!NullCheckUtils.isNullOrEmpty(vipDictItemBeans))
		{
			for(VipDictItemBean vipDictItemBean : vipDictItemBeans)
				vipDictItemBean.cloneSelectedValue();
		}
		//加载VIP档次数据
		simpleLoadList(simpleProcessData(ViewHolderDictionary.VH_CODE_VIP_PURCHASE_ITEM.ordinal(), vipDictItemBeans));
	}
}
