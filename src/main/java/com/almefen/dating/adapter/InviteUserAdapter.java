/*
 * Pages through invited users fetched from PartnerApi and shows each as a row with avatar, gender
 * icon, nickname, number and registration day. loadData requests one page using paging state
 * inherited from PagingAdapter, appends the results to items and reports back through the given
 * callback. getView reuses row views, keeping a holder in each view's tag. Each holder opens the
 * bound user's profile when its row is tapped.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnonor.base.bean.InviteUserBean;
import com.ralnonor.shiguang.R;
import com.almefen.dating.api.PartnerApi;
import com.almefen.dating.base.Jumper;
import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.base.interfaces.Callback;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.util.glide.GlideUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class InviteUserAdapter extends PagingAdapter<InviteUserBean> {

    private Context context;

    public InviteUserAdapter(Context context) {
        this.context = context;
    }


    @Override
    public void loadData(final Callback<Boolean> callback) {
        // Requests page 0 when the inherited loading flag is set, otherwise the page after page.
        // onLoadComplete runs before items are appended, and the callback hears of success only
        // after the list has been notified.
        PartnerApi.getInvitedUserList(loading ? 0 : (page + 1), pageSize, new DataResultCallback<List<InviteUserBean>>() {
            @Override
            public void onSuccess(List<InviteUserBean> data) {
                onLoadComplete(true);
                items.addAll(data);
                notifyDataSetChanged();
                callback.onSuccess(true);
            }

            @Override
            public void onError(final int code, final Throwable t) {
                // Runs the base callback's error handling first, then marks the load failed and
                // passes the code and cause on.
                super.onError(code, t);
                onLoadComplete(false);
                callback.onFail(code, t);
            }
        });
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InviteUserHolder holder;
        // A new view gets a new holder stored as its tag; a recycled view reuses the holder found
        // in its tag.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_invite_user, null);
            holder = new InviteUserHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (InviteUserHolder) convertView.getTag();
        }

        holder.bind(items.get(position));
        return convertView;
    }

    private class InviteUserHolder {
        private View itemView;

        private CircleImageView avatarImage;
        private ImageView genderImage;
        private TextView nickText;
        private TextView numberText;
        private TextView registerTimeText;

        InviteUserBean user;

        /**
         * Finds the child views once per row view, so bind only has to fill them.
         */
        InviteUserHolder(View itemView) {
            this.itemView = itemView;

            avatarImage = (CircleImageView) itemView.findViewById(R.id.image_avatar);
            genderImage = (ImageView) itemView.findViewById(R.id.image_gender);
            nickText = (TextView) itemView.findViewById(R.id.tv_user_nick);
            numberText = (TextView) itemView.findViewById(R.id.tv_number);
            registerTimeText = (TextView) itemView.findViewById(R.id.tv_register_time);

            bindClick();
        }

        private void bindClick() {
            // Reads user when the tap happens, so a recycled row opens whoever was bound to it
            // last.
            itemView.setOnClickListener(v -> Jumper.openUserInfo(context, user.getUserId(), user.getNick(), user.isVip()));
        }

        public void bind(InviteUserBean user) {
            this.user = user;
            GlideUtils.load(context, user.getAvatar(), avatarImage);
            // Only the female gender value gets the female icon; every other value, including
            // unknown ones, shows the male icon.
            if (user.getSex() == EUserGender.SEX_FEMALE.getValue()) {
                genderImage.setImageResource(R.mipmap.gender_female);
            } else {
                genderImage.setImageResource(R.mipmap.gender_male);
            }

            nickText.setText(user.getNick());
            // The number is wrapped in full-width parentheses.
            numberText.setText(String.format("（%s）", user.getNumber()));

            try {
                // parse reads only the year-month-day prefix and ignores any text after it, so
                // formatting with the same pattern shows just the day. If parsing fails, the stack
                // trace is printed and the text view keeps whatever it showed before.
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(user.regist);
                registerTimeText.setText(String.format("注册时间: %s", new SimpleDateFormat("yyyy-MM-dd").format(date)));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
    }

}
