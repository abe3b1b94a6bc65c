/*
 * Pairs each page code with the Fragment class that renders it, read back through getClz.
 * Constants declared with a class store it in clz. The ten declared with no argument (the two
 * income lists, withdraw history, invite income, SETTING and the five CALLING_ screens) leave clz
 * null, so getClz returns null for them and callers must check before using the class. Nothing
 * here depends on ordinal order.
 */
package com.almefen.dating.enumeration;

import com.almefen.dating.page.AnimTestFragment;
import com.almefen.dating.page.TestComponentFragment;
import com.almefen.dating.page.TestFragment;
import com.almefen.dating.page.WebViewFragment;
import com.almefen.dating.page.certification.CertificationCategoryFragment;
import com.almefen.dating.page.certification.CertifyingFragment;
import com.almefen.dating.page.calling.RandomMatchFragment;
import com.almefen.dating.page.cp.CpHistoryFragment;
import com.almefen.dating.page.cp.CpRoomDressFragment;
import com.almefen.dating.page.cp.CpRoomFragment;
import com.almefen.dating.page.financial.ChargeFragment;
import com.almefen.dating.page.financial.ExchangeFragment;
import com.almefen.dating.page.financial.WalletFragment;
import com.almefen.dating.page.financial.WithdrawFragment;
import com.almefen.dating.page.goods.MallFragment;
import com.almefen.dating.page.goods.MyGoodsFragment;
import com.almefen.dating.page.goods.SendGoodsFragment;
import com.almefen.dating.page.guardian.GuardianPagerFragment;
import com.almefen.dating.page.home.IntentionListFragment;
import com.almefen.dating.page.home.MyVisitorFragment;
import com.almefen.dating.page.home.SearchFragment;
import com.almefen.dating.page.im.ImChatFragment;
import com.almefen.dating.page.intention.ExpressIntentionFragment;
import com.almefen.dating.page.intention.IntentionDetailFragment;
import com.almefen.dating.page.invitation.InvitationFragment;
import com.almefen.dating.page.login.FindPwdFragment;
import com.almefen.dating.page.login.GenderSelectFragment;
import com.almefen.dating.page.login.V2LoginFragment;
import com.almefen.dating.page.login.VerifyCaptchaFragment;
import com.almefen.dating.page.preview.VideoPreviewFragment;
import com.almefen.dating.page.rank.RankBoardFragment;
import com.almefen.dating.page.report.ReportFragment;
import com.almefen.dating.page.room.FavoriteRoomFragment;
import com.almefen.dating.page.room.RoomFragment;
import com.almefen.dating.page.security.AcApplyingFragment;
import com.almefen.dating.page.security.AcConfirmFragment;
import com.almefen.dating.page.security.AcExplanationFragment;
import com.almefen.dating.page.security.ModifyPhoneNumberFragment;
import com.almefen.dating.page.security.ModifyPwdFragment;
import com.almefen.dating.page.security.UnderReviewFragment;
import com.almefen.dating.page.skill.NewOrderFragment;
import com.almefen.dating.page.skill.SkillDetailFragment;
import com.almefen.dating.page.skill.SkillEditFragment;
import com.almefen.dating.page.skill.SkillOrderAppealFragment;
import com.almefen.dating.page.skill.SkillOrderCommentFragment;
import com.almefen.dating.page.skill.SkillOrderDetailFragment;
import com.almefen.dating.page.skill.SkillOrderListFragment;
import com.almefen.dating.page.teen.TeenModeGuideFragment;
import com.almefen.dating.page.teen.TeenModePwdFragment;
import com.almefen.dating.page.tweet.MyTweetFragment;
import com.almefen.dating.page.tweet.TweetAudioRecordFragment;
import com.almefen.dating.page.tweet.TweetAudioTextFragment;
import com.almefen.dating.page.tweet.TweetDetailFragment;
import com.almefen.dating.page.tweet.TweetPublishFragment;
import com.almefen.dating.page.user.GiftListFragment;
import com.almefen.dating.page.user.PickCpFragment;
import com.almefen.dating.page.user.RelationListFragment;
import com.almefen.dating.page.user.UserHomeFragment;
import com.almefen.dating.page.user.UserInfoEditFragment;
import com.almefen.dating.page.user.UserImpressionFragment;
import com.almefen.dating.page.user.UserMedalFragment;
import com.almefen.dating.page.user.UserRideFragment;
import com.almefen.dating.page.verify.VerifyFragment;
import com.almefen.dating.page.vip.VipCenterFragment;
import com.almefen.dating.page.vip.VipPrivilegeSwitchFragment;

public enum EFragmentCode {
    /**
     * The class literal is the only data a constant carries, so renaming or moving a Fragment
     * class means updating both its import and this entry.
     */
    GUARDIAN_PAGER(GuardianPagerFragment.class),
    /**
     * Named WALLET_V2, yet it maps to WalletFragment, and no other wallet entry exists in this
     * enum.
     */
    WALLET_V2(WalletFragment.class),
    MY_TWEET(MyTweetFragment.class),
    /**
     * Skill order pages are spread through the enum: the list, detail, comment and appeal pages
     * each have their own constant.
     */
    SKILL_ORDER_COMMENT_FRAGMENT(SkillOrderCommentFragment.class),
    SKILL_ORDER_DETAIL_FRAGMENT(SkillOrderDetailFragment.class),
    NEW_ORDER_FRAGMENT(NewOrderFragment.class),
    SKILL_DETAIL_FRAGMENT(SkillDetailFragment.class),
    SKILL_EDIT_FRAGMENT(SkillEditFragment.class),
    TWEET_AUDIO_RECORD(TweetAudioRecordFragment.class),
    TWEET_AUDIO_RECORD_TEXT(TweetAudioTextFragment.class),
    FRAGMENT_INVITATION(InvitationFragment.class),
    FRAGMENT_WEB_VIEW(WebViewFragment.class),
    FRAGMENT_IM_CHAT(ImChatFragment.class),

    /** 测试页-标识code */
    FRAGMENT_CODE_TEST(TestFragment.class),
    /**
     * Test and animation pages are ordinary entries, so they resolve through getClz like any other
     * page.
     */
    FRAGMENT_ANIM_TEST(AnimTestFragment.class),
    FRAGMENT_COMPONENT_TEST(TestComponentFragment.class),
    /** 动态 - 举报 */
    FRAGMENT_REPORT(ReportFragment.class),
    /** 去发送礼物 */
    FRAGMENT_CODE_SEND_GOODS(SendGoodsFragment.class),
    /** 我的礼物 */
    FRAGMENT_MY_GOODS(MyGoodsFragment.class),
    /** 充值 */
    FRAGMENT_CODE_CHARGE(ChargeFragment.class),
    /** 商城 */
    FRAGMENT_MALL(MallFragment.class),
    /** 登陆页 */
    FRAGMENT_LOGIN_V2(V2LoginFragment.class),
    /** 验证码 */
    FRAGMENT_VERIFY_CAPTCHA(VerifyCaptchaFragment.class),
    /** 找回密码 */
    FRAGMENT_FIND_PWD(FindPwdFragment.class),
    /** 性别选择 */
    FRAGMENT_GENDER_SELECT(GenderSelectFragment.class),
    /** 提交真实用户信息 */
    FRAGMENT_USER_INFO_EDIT(UserInfoEditFragment.class),
    /** 认证大分类 */
    FRAGMENT_CERTIFICATION_CATEGORY(CertificationCategoryFragment.class),
    /** 认证提交资料 */
    FRAGMENT_CERTIFYING(CertifyingFragment.class),
    /** 兑换 */
    FRAGMENT_EXCHANGE(ExchangeFragment.class),
    /** 收益 */
    FRAGMENT_INCOME_GOLD_COINS,
    /** 收益 */
    FRAGMENT_INCOME_DIAMOND,
    /** 提现记录 */
    FRAGMENT_WITHDRAW_HISTORY,
    /** 邀请收益 */
    FRAGMENT_INVITE_INCOME,
    /** 提现 */
    FRAGMENT_WITHDRAW(WithdrawFragment.class),
    /** 青少年模式 - 进入 */
    TEEN_MODE_GUIDE(TeenModeGuideFragment.class),
    /** 青少年模式 - 密码 */
    TEEN_MODE_PWD(TeenModePwdFragment.class),
    /** 实名认证 */
    VERIFY_REAL_NAME(VerifyFragment.class),
    /** 加入房间 */
    CHAT_ROOM(RoomFragment.class),
    /** 排行榜 */
    RANK_BOARD(RankBoardFragment.class),
    /** 我的设置 */
    SETTING,
    /** 验证码 - 修改手机号 */
    MODIFY_PHONE_NUMBER(ModifyPhoneNumberFragment.class),
    /** 修改密码|设置密码 */
    MODIFY_PWD_OR_INIT_PWD(ModifyPwdFragment.class),
    /** 账号注销 */
    ACCOUNT_CANCELLATION_EXPLANATION(AcExplanationFragment.class),
    /**
     * These three, together with ACCOUNT_CANCELLATION_EXPLANATION above, match the values of
     * EAccountCancellationStep by name, but nothing here links the two enums.
     */
    ACCOUNT_CANCELLATION_APPLYING(AcApplyingFragment.class),
    /**
     * Maps to UnderReviewFragment, the only cancellation class without the Ac prefix.
     */
    ACCOUNT_CANCELLATION_UNDER_REVIEW(UnderReviewFragment.class),
    ACCOUNT_CANCELLATION_CONFIRM(AcConfirmFragment.class),

    /** 电话页面 */
    CALLING_CALL,

    /**
     * CALLING_CALL through CALLING_RANDOM match the five ECallingUiType values by name and all use
     * the no-argument constructor, so getClz returns null for each.
     */
    CALLING_INVITED,

    CALLING_ZOOM_IN,

    CALLING_RECOVERY,
    /** 随机匹配 */
    CALLING_RANDOM,

    /**
     * Unlike CALLING_RANDOM above, this constant carries a class, RandomMatchFragment, so random
     * matching has a page that getClz can resolve.
     */
    RANDOM_MATCH(RandomMatchFragment.class),
    /** 我的-关系-粉丝|关注|互粉|好友|我的cp|印象 */
    RELATION_FRAGMENT(RelationListFragment.class),
    /** 用户主页 */
    FRAGMENT_USER_INFO(UserHomeFragment.class),
    /** 意向详情 */
    FRAGMENT_INTENTION_DETAIL(IntentionDetailFragment.class),
    /** 动态详情 */
    FRAGMENT_TWEET_DETAIL(TweetDetailFragment.class),
    /** vip会员中心 */
    FRAGMENT_VIP_CENTER(VipCenterFragment.class),
    /** vip特权设置 */
    FRAGMENT_VIP_PRIVILEGE_SETTING(VipPrivilegeSwitchFragment.class),
    /** 表达意向 */
    FRAGMENT_EXPRESS_INTENTION(ExpressIntentionFragment.class),
    /** 视频 */
    FRAGMENT_VIDEO_DETAIL(VideoPreviewFragment.class),
    /** 动态发布页 */
    FRAGMENT_TWEET_PUBLISH(TweetPublishFragment.class),

    /** 申訴 */
    FRAGMENT_SKILL_ORDER_APPEAL(SkillOrderAppealFragment.class),
    /** 查找 */
    FRAGMENT_SEARCH(SearchFragment.class),
    /** 技能单列表 */
    FRAGMENT_SKILL_ORDER_LIST(SkillOrderListFragment.class),
    /** 想要页面 */
    FRAGMENT_INTENTION_LIST(IntentionListFragment.class),
    /** 挑 cp */
    FRAGMENT_PICK_CP(PickCpFragment.class),
    FRAGMENT_CP_ROOM(CpRoomFragment.class),
    FRAGMENT_CP_ROOM_DRESS(CpRoomDressFragment.class),
    FRAGMENT_CP_HISTORY(CpHistoryFragment.class),
    FRAGMENT_MY_VISITOR(MyVisitorFragment.class),
    FRAGMENT_USER_MEDAL(UserMedalFragment.class),
    FRAGMENT_USER_RIDE(UserRideFragment.class),
    FRAGMENT_USER_IMPRESSION(UserImpressionFragment.class),
    FRAGMENT_GIFT_LIST(GiftListFragment.class),
    /**
     * Named MY_ROOM but mapped to FavoriteRoomFragment, so look the class up here instead of
     * inferring it from the constant name.
     */
    FRAGMENT_MY_ROOM(FavoriteRoomFragment.class);

    /**
     * Set once by the one-argument constructor and left null by the no-argument one; it is not
     * final, though nothing in the enum writes to it afterwards.
     */
    private Class<?> clz;

    /**
     * Takes any Class<?>; nothing checks that it is a Fragment subclass.
     */
    EFragmentCode (Class<?> clz) {
        this.clz = clz;
    }

    /**
     * Used by the ten classless constants; it leaves clz at its default of null.
     */
    EFragmentCode(){}

    /**
     * Returns the stored class or null, so callers need a null check before creating a page; for
     * example, getClz() on SETTING returns null.
     */
    public Class<?> getClz() {
        return clz;
    }
}
