/*
 * Shows one user search result: avatar, nick with optional icon images, age tinted by gender, user
 * number and city name. Taps on the avatar, nick or row go to
 * SearchResultClickListener.onUserClick. setViewData fills every view from the bean. It shows
 * plain coloured text for the nick, or rich text when the user has icons.
 */
package com.almefen.dating.page.vh.home;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralnonor.shiguang.R;
import com.almefen.dating.adapter.home.SearchResultAdapter.SearchResultClickListener;
import com.almefen.dating.base.base.list.BaseViewHolder;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.RichTextOptionBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.util.RichTextUtils;
import com.almefen.dating.util.TextFormatUtil;
import com.almefen.dating.widget.component.view.AvatarView;

import java.util.ArrayList;
import java.util.List;

public class SearchUserViewHolder extends BaseViewHolder<BaseUserBean> {

    @BindView(R.id.av_search)
    AvatarView avSearch;
    @BindView(R.id.tv_search_nick)
    TextView tvSearchNick;
    @BindView(R.id.tv_search_age)
    TextView tvSearchAge;
    @BindView(R.id.tv_search_id)
    TextView tvSearchId;
    @BindView(R.id.tv_search_city)
    TextView tvSearchCity;
    @BindView(R.id.cl_search_root)
    ConstraintLayout clSearchRoot;

    private SearchResultClickListener listener;

    public SearchUserViewHolder(@NonNull ViewGroup parent, SearchResultClickListener listener) {
        super(parent, R.layout.item_search_user);
        this.listener = listener;
    }

    @Override
    public void setViewData(BaseUserBean data) {
        super.setViewData(data);
        if (dataIsNull()) return;
        avSearch.setAvatarAndMedia(data.getAvatar(), data.getAvatarCover());
        // With no icons the nick is plain text, coloured by VIP status.
        if (NullCheckUtils.isNullOrEmpty(data.getIcons())) {
            tvSearchNick.setText(data.getNick());
            tvSearchNick.setTextColor(getColor(data.isVip() ? R.color.colorVip : R.color.colorTextAccent));
        } else {
            // Icons are placed right after the nick and its trailing space
            List<RichTextOptionBean> options = new ArrayList<>();
            // Every icon option gets the same offset, the length of the nick plus one space. For
            // the nick "Ann" that offset is 4 for all icons.
            String nickWarp = data.getNick() + " ";
            for (String url : data.getIcons()) {
                options.add(new RichTextOptionBean(nickWarp.length(), url));
            }
            RichTextUtils.setRichTextList(tvSearchNick, nickWarp, options);
        }

        // An age of zero or below shows the fixed undisclosed-age text instead of a number.
        String ageStr = data.getAge() <= 0 ? "保密" : String.valueOf(data.getAge());
        tvSearchAge.setText(ageStr);
        tvSearchAge.setCompoundDrawablesRelativeWithIntrinsicBounds(getDrawable(data.isFemale() ? R.mipmap.ic_common_female : R.mipmap.ic_common_male), null, null, null);
        tvSearchAge.setTextColor(getColor(data.isFemale() ? R.color.colorFemalePrimary : R.color.colorMalePrimary));
        tvSearchId.setText(data.getNumber());

        // extractCityName derives the displayed name from the stored city value. An empty result
        // hides the view with GONE, so the row has no blank gap.
        String cityWarp = TextFormatUtil.extractCityName(data.getCity());
        if (NullCheckUtils.isNullOrEmpty(cityWarp)) {
            tvSearchCity.setVisibility(View.GONE);
        } else {
            // Visibility is set back to VISIBLE explicitly because a recycled row may have hidden
            // the city view.
            tvSearchCity.setVisibility(View.VISIBLE);
            tvSearchCity.setText(cityWarp);
        }
    }

    @OnClick({R.id.av_search, R.id.cl_search_root, R.id.tv_search_nick})
    public void onViewClicked(View view) {
        // All three ids share one path to onUserClick; without a listener the tap does nothing.
        switch (view.getId()) {
            case R.id.av_search:
            case R.id.cl_search_root:
            case R.id.tv_search_nick:
                if (listener != null) {
                    listener.onUserClick(getData());
                }
        }
    }
}
