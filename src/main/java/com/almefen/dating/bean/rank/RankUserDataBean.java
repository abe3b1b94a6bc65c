/*
 * Holds one ranking entry: a user, an optional intimate partner and a score. formatRankDetailBean
 * turns it into a RankDetailBean display row, and equals compares entries by the users they
 * involve rather than by score.
 */
package com.almefen.dating.bean.rank;

import androidx.annotation.Nullable;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.enumeration.EViewHolderPos;

public class RankUserDataBean {

    /**
     * 用户信息
     */
    private BaseUserBean user;

    /**
     * 亲密用户信息，为空则单身
     */
    private BaseUserBean intimate;

    /**
     * 用户金币值/总点赞数量
     */
    private int value;

    public BaseUserBean getIntimate() {
        return intimate;
    }

    public BaseUserBean getUser() {
        return user;
    }

    public int getValue() {
        return value;
    }

    public boolean isSingle() {
        return intimate == null;
    }

    public void setIntimate(BaseUserBean intimate) {
        this.intimate = intimate;
    }

    public void setUser(BaseUserBean user) {
        this.user = user;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * For a pair, the title joins both nicks, so "A" and "B" give "A & B". The partner's avatar
     * and cover fill the other slots, sex and VIP are forced to 0, and the link uses the couple
     * path. For a single user these come from the user, with empty partner strings. user must be
     * non-null.
     */
    public RankDetailBean formatRankDetailBean(String categoryTitle, EViewHolderPos pos) {
        String title = user.getNick() + (intimate == null ? "" : " & " + intimate.getNick());
        String avatar = user.getAvatar();
        String avatarCover = user.getAvatarCover();
        String otherAvatar = intimate == null ? "" : intimate.getAvatar();
        String otherAvatarCover = intimate == null ? "" : intimate.getAvatarCover();
        int sex = intimate != null ? 0 : user.getSex();
        String level = user.getLevel();
        int age = user.getAge();
        int isVip = intimate != null ? 0 : user.getIsVip();
        int value = this.value;
        String desc = categoryTitle;
        String link = intimate == null ? "kkvoice://user?uid=" + user.getUserId() : "kkvoice://couple?uid=" + user.getUserId();
        return new RankDetailBean(title, avatar, avatarCover, otherAvatar, otherAvatarCover, sex, level, age, isVip, value, desc, link, pos);
    }

    @Override
    public String toString() {
        return "RankUserDataBean{" +
                "\nuser=" + user +
                ", \nintimate=" + intimate +
                ", \nvalue='" + value + '\'' +
                '}';
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (!(obj instanceof RankUserDataBean)) return false;
        RankUserDataBean bean = (RankUserDataBean) obj;

        boolean hasIntimate = bean.getIntimate() != null && !NullCheckUtils.isNullOrEmpty(bean.getIntimate().getUserId());
        if (hasIntimate != (intimate != null && !NullCheckUtils.isNullOrEmpty(intimate.getUserId()))) return false;
        if (hasIntimate) {
            return user.equals(bean.getUser()) || user.equals(bean.getIntimate());
        } else {
            return user.equals(bean.getUser());
        }
    }
}
