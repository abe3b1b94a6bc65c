/*
 * IM signal for an incoming call, whose payload carries the channel name, token, expiry,
 * background, a join mode with an optional position, and the calling user. Expiry is checked
 * against ServerTimeSync's server time, and the join position is only exposed in slide mode. The
 * caller's sex and role are compared with EUserGender and EUserRole values. Both nested classes
 * are inner (non-static), so each instance needs an enclosing CallingSignalBean.
 */
package com.almefen.dating.bean.signal;

import androidx.annotation.NonNull;

import com.almefen.dating.base.enumeration.EUserGender;
import com.almefen.dating.enumeration.EUserRole;
import com.almefen.dating.util.gift.ServerTimeSync;

public class CallingSignalBean extends ImSignalBean {
    private CallingSignalDataBean data;

    public CallingSignalDataBean getData() {
        return data;
    }

    public void setData(CallingSignalDataBean data) {
        this.data = data;
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the payload, not the type, desc and expire inherited from ImSignalBean.
        return "CallingSignalBean{" +
                "data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so outside CallingSignalBean it has to be created as outer.new
     * CallingSignalDataBean().
     */
    public class CallingSignalDataBean {
        /**
         * Times out only once server time is strictly greater than expire, so equal values still
         * count as live; expire is compared with getServerTime() as is, with no unit conversion.
         */
        public boolean isTimeOut() {
            return ServerTimeSync.getServerTime() > expire;
        }

        /**
         * Join type 1 is the only value treated as slide mode; every other value, including the
         * default 0, is not.
         */
        public boolean isSlide() {
            return joinType == 1;
        }

        private String background;
        private String channelName;
        private long expire;
        private float joinPosition;
        private int joinType;
        private String token;
        private CallUser user;

        public String getBackground() {
            return background;
        }

        public String getChannelName() {
            return channelName;
        }

        public long getExpire() {
            return expire;
        }

        /**
         * Returns -1 whenever isSlide is false, hiding the stored value; for example joinType 0
         * with joinPosition 0.5 yields -1, while joinType 1 yields 0.5.
         */
        public float getJoinPosition() {
            return isSlide() ? joinPosition : -1;
        }

        public int getJoinType() {
            return joinType;
        }

        public String getToken() {
            return token;
        }

        public CallUser getUser() {
            return user;
        }

        public void setBackground(String background) {
            this.background = background;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setExpire(long expire) {
            this.expire = expire;
        }

        public void setJoinPosition(float joinPosition) {
            this.joinPosition = joinPosition;
        }

        public void setJoinType(int joinType) {
            this.joinType = joinType;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setUser(CallUser user) {
            this.user = user;
        }

        @NonNull
        @Override
        public String toString() {
            return "\nCallingSignalDataBean{" + "\n" +
                    "channelName='" + channelName + '\'' + ", " + "\n" +
                    "background='" + background + '\'' + ", " + "\n" +
                    "user=" + user + ", " + "\n" +
                    "token='" + token + '\'' + ", " + "\n" +
                    "expire=" + expire + ", " + "\n" +
                    "joinType=" + joinType + ", " + "\n" +
                    "joinPosition=" + joinPosition +
                    '}';
        }
    }

    /**
     * Calling user's profile as sent in the signal; sex, role and isVip are raw ints, and the two
     * helpers below interpret sex and role.
     */
    public class CallUser {
        private String avatar;
        private int channelType;
        private int isVip;
        private String nick;
        private int number;
        private int role;
        private int sex;
        private String userId;

        /**
         * True only when sex equals EUserGender.SEX_MALE's value; any other number, including an
         * unknown code, reads as not male.
         */
        public boolean isMale() {
            return this.sex == EUserGender.SEX_MALE.getValue();
        }

        /**
         * True only when role equals EUserRole.ROLE_NORMAL's code; every other role value returns
         * false.
         */
        public boolean isFree() {
          return this.role==EUserRole.ROLE_NORMAL.getRole();
        }

        public String getAvatar() {
            return avatar;
        }

        public int getChannelType() {
            return channelType;
        }

        public int getIsVip() {
            return isVip;
        }

        public String getNick() {
            return nick;
        }

        public int getNumber() {
            return number;
        }
        public int getRole() {
            return role;
        }

        public int getSex() {
            return sex;
        }

        public String getUserId() {
            return userId;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setChannelType(int channelType) {
            this.channelType = channelType;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        @NonNull
        @Override
        public String toString() {
            return "CallUser{" + "\n" +
                    "userId='" + userId + '\'' + ", " + "\n" +
                    "number=" + number + ", " + "\n" +
                    "nick='" + nick + '\'' + ", " + "\n" +
                    "avatar='" + avatar + '\'' + ", " + "\n" +
                    "isVip=" + isVip + ", " + "\n" +
                    "sex=" + sex + ", " + "\n" +
                    "channelType=" + channelType + ", " + "\n" +
                    "role=" + role +
                    '}';
        }
    }
}
