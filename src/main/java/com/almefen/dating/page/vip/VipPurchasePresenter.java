/*
 * Fetches the VIP tiers of a channel from the model given by ModelFactory and passes the list to
 * the bound view on success.
 */
package com.almefen.dating.page.vip;

import com.almefen.dating.vip2.VipChannelModel;
import com.almefen.dating.vip2.VipChannelPresenter;
import com.almefen.dating.vip2.VipChannelView;
import com.almefen.dating.base.BasePresenterImpl;
import com.almefen.dating.base.ModelFactory;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.bean.vip.VipDictItemBean;
import com.almefen.dating.enumeration.common.EVipPurchaseChannel;

import java.util.List;

public class VipPurchasePresenter extends BasePresenterImpl<VipChannelView, VipChannelModel>
		implements VipChannelPresenter
{
	
	public VipPurchasePresenter(VipChannelView view)
	{
		super(view);
		model = ModelFactory.getVipPurchaseInterface();
	}
	
	/**
	 * 加载VIP
	 */
	@Override
	public void requestVipDictItems(EVipPurchaseChannel channel)
	{
		// Only onSuccess is overridden here; other outcomes are left to BaseDataHandler, which
		// receives this presenter.
		model.loadVipDictItems(channel, new BaseDataHandler<List<VipDictItemBean>, BasePresenterImpl>(this)
		{
			@Override
			public void onSuccess(List<VipDictItemBean> vipDictItemBeans)
			{
				view.showVipDictItems(vipDictItemBeans);
			}
		});
	}
}
