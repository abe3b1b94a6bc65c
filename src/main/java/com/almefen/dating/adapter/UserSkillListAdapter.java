/*
 * Shows a user's skills and forwards each row's order and detail taps to a listener set by the
 * caller. Every UserSkillListViewHolder gets the same inner listener, which reads
 * userSkillListener at tap time. So the outer listener can be set or replaced after rows exist,
 * and taps are dropped while it is null.
 */
package com.almefen.dating.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.dating.base.enumeration.ViewHolderDictionary;
import com.almefen.dating.base.rv.BaseMultiListAdapter;
import com.almefen.dating.bean.skill.UserHomeSkillBean;
import com.almefen.dating.page.vh.user.UserSkillListViewHolder;

public class UserSkillListAdapter extends BaseMultiListAdapter {

    private UserSkillListViewHolder.UserSkillClickListener userSkillListener;

    /**
     * Final and shared by all skill rows; both callbacks pass the tapped skill through unchanged.
     */
    private final UserSkillListViewHolder.UserSkillClickListener innerUserSkillListener = new UserSkillListViewHolder.UserSkillClickListener() {
        @Override
        public void onOrderClick(UserHomeSkillBean skill) {
            if (userSkillListener != null) {
                userSkillListener.onOrderClick(skill);
            }
        }

        @Override
        public void onDetailClick(UserHomeSkillBean skill) {
            if (userSkillListener != null) {
                userSkillListener.onDetailClick(skill);
            }
        }
    };

    public UserSkillListAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only USER_INFORMATION_SKILL gets a skill row; other codes go to the base adapter.
        if (viewType == ViewHolderDictionary.USER_INFORMATION_SKILL.ordinal()) {
            return new UserSkillListViewHolder(parent, innerUserSkillListener);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setUserSkillListener(UserSkillListViewHolder.UserSkillClickListener listener) {
        userSkillListener = listener;
    }
}
