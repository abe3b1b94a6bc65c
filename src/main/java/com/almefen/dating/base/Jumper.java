/*
 * Opens the app's screens through static helpers. Each helper picks an activity class and an
 * EFragmentCode and passes them, with any arguments, to an inherited BaseActivity.open overload,
 * or to openByReorder2Front for the chat room. Arguments take one of two shapes. The first is a
 * single string for the overload that takes the code's ordinal and boolean flags, often a bean
 * turned to JSON by Json.toJson or a number or ordinal turned to text. The second is a Bundle with
 * named keys for the overload that takes the enum itself. Some helpers only fill defaults and
 * delegate to another helper, and no fields are kept, so calls have no required order.
 */
package com.almefen.dating.base;

import android.content.Context;
import android.os.Bundle;

import com.quararen.json.Json;
import com.almefen.dating.activity.AccountCancellationActivity;
import com.almefen.dating.activity.CallingActivity;
import com.almefen.dating.activity.CertificationCategoryListActivity;
import com.almefen.dating.activity.CertifyingActivity;
import com.almefen.dating.activity.CpHistoryActivity;
import com.almefen.dating.activity.CpRoomActivity;
import com.almefen.dating.activity.CpRoomDressActivity;
import com.almefen.dating.activity.ExchangeActivity;
import com.almefen.dating.activity.ExpressIntentionActivity;
import com.almefen.dating.activity.ForgotPwdActivity;
import com.almefen.dating.activity.GenderSelectActivity;
import com.almefen.dating.activity.GiftListActivity;
import com.almefen.dating.activity.GuardianActivity;
import com.almefen.dating.activity.ImChatActivity;
import com.almefen.dating.activity.IncomeActivity;
import com.almefen.dating.activity.IntentionDetailActivity;
import com.almefen.dating.activity.IntentionListActivity;
import com.almefen.dating.activity.InvitationActivity;
import com.almefen.dating.activity.LoginActivity;
import com.almefen.dating.activity.MallActivity;
import com.almefen.dating.activity.ModifyPhoneNumberActivity;
import com.almefen.dating.activity.ModifyPwdActivity;
import com.almefen.dating.activity.MyGoodsActivity;
import com.almefen.dating.activity.MyRoomActivity;
import com.almefen.dating.activity.MyTweetActivity;
import com.almefen.dating.activity.MyVisitorActivity;
import com.almefen.dating.activity.PickCpActivity;
import com.almefen.dating.activity.RandomMatchActivity;
import com.almefen.dating.activity.RankActivity;
import com.almefen.dating.activity.RelationActivity;
import com.almefen.dating.activity.ReportActivity;
import com.almefen.dating.activity.RoomActivity;
import com.almefen.dating.activity.SearchActivity;
import com.almefen.dating.activity.SendGoodsActivity;
import com.almefen.dating.activity.SettingActivity;
import com.almefen.dating.activity.SkillOrderAppealActivity;
import com.almefen.dating.activity.SkillOrderCommentActivity;
import com.almefen.dating.activity.SkillOrderDetailActivity;
import com.almefen.dating.activity.SkillOrderListActivity;
import com.almefen.dating.activity.TeenModeActivity;
import com.almefen.dating.activity.TweetAudioRecordActivity;
import com.almefen.dating.activity.TweetDetailActivity;
import com.almefen.dating.activity.TweetPublishActivity;
import com.almefen.dating.activity.UserImpressionActivity;
import com.almefen.dating.activity.UserInfoActivity;
import com.almefen.dating.activity.UserInfoEditActivity;
import com.almefen.dating.activity.UserMedalActivity;
import com.almefen.dating.activity.UserRideActivity;
import com.almefen.dating.activity.V2NewOrderActivity;
import com.almefen.dating.activity.V2SkillDetailActivity;
import com.almefen.dating.activity.V2SkillEditActivity;
import com.almefen.dating.activity.VerifyActivity;
import com.almefen.dating.activity.VerifyCaptchaActivity;
import com.almefen.dating.activity.VideoDetailActivity;
import com.almefen.dating.activity.VipCenterActivity;
import com.almefen.dating.activity.VipPrivilegeActivity;
import com.almefen.dating.activity.WalletActivity;
import com.almefen.dating.activity.WebViewActivity;
import com.almefen.dating.activity.WithdrawActivity;
import com.almefen.dating.activity.WithdrawHistoryActivity;
import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.bean.cp.CpRoomBean;
import com.almefen.dating.bean.goods.GoodsAndPriceBean;
import com.almefen.dating.bean.im.ChatConfig;
import com.almefen.dating.bean.login.CaptchaPageDataBean;
import com.almefen.dating.bean.login.LoginPageDataBean;
import com.almefen.dating.bean.medium.CallingUiBean;
import com.almefen.dating.bean.medium.SettingUiDataBean;
import com.almefen.dating.bean.medium.SkillOrderAppealDataBean;
import com.almefen.dating.bean.medium.VideoDetailUiBean;
import com.almefen.dating.bean.user.BaseUserBean;
import com.almefen.dating.bean.user.BasicUserBean;
import com.almefen.dating.enumeration.EFragmentCode;
import com.almefen.dating.enumeration.EGiftListType;
import com.almefen.dating.enumeration.EModifyPwdType;
import com.almefen.dating.enumeration.ERelationType;
import com.almefen.dating.enumeration.EReportCategory;
import com.almefen.dating.enumeration.ETeenModePwdType;
import com.almefen.dating.enumeration.common.EVipStatus;
import com.almefen.dating.enumeration.login.ELoginPageType;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Extends BaseActivity so that the unqualified open(...) calls below resolve to its inherited
 * static overloads. Every method here is static, so navigating needs no instance.
 */
public class Jumper extends BaseActivity {


    /**
     * 充值界面
     */
    public static void openChargeActivity(Context context) {
        // Same as opening the wallet with preview page 0, so every charge entry reaches WALLET_V2
        // with the same Bundle shape.
        openWalletWithPreviewPage(context, 0);
    }

    public static void openTestActivity(Context context) {

    }

    public static void openAnimTestActivity(Context context) {

    }

    public static void openComponentTestActivity(Context context) {

    }

    public static void openWithdrawActivity(Context context, String maxAmount) {
        // String.valueOf on a String returns it as is. A null maxAmount becomes the text "null"
        // rather than a null argument.
        BaseActivity.open(WithdrawActivity.class, context, EFragmentCode.FRAGMENT_WITHDRAW.ordinal(), false, false, true, String.valueOf(maxAmount));
    }

    public static void openRankActivity(Context context, String partitionId) {
        // The partition id is passed as the single string argument. The no-partition overload at
        // the end opens the same screen and code without a string.
        BaseActivity.open(RankActivity.class, context, EFragmentCode.RANK_BOARD.ordinal(), false, false, true, partitionId);
    }

    public static void openChatActivity(Context context, String strRoomId, boolean isGroup, String name) {
        // The chat target is packed into a ChatConfig and sent as one JSON string. Room-dialog
        // mode is always false from this entry, and isGroup alone sets the group flag.
        ChatConfig chatConfig = new ChatConfig();
        chatConfig.setChatId(strRoomId);
        chatConfig.setGroup(isGroup);
        chatConfig.setChatName(name);
        chatConfig.setRoomDialog(false);
        BaseActivity.open(ImChatActivity.class, context, EFragmentCode.FRAGMENT_IM_CHAT.ordinal(), false, false, true, Json.toJson(chatConfig));
    }

    public static void openRoomActivity(Context context, String strRoomId) {
        // Unlike the other helpers, this one goes through openByReorder2Front and passes the room
        // id directly, with no boolean flags.
        BaseActivity.openByReorder2Front(RoomActivity.class, context, EFragmentCode.CHAT_ROOM.ordinal(), strRoomId);
    }

    public static void openV2Login(Context context) {
        // Default login entry: builds a page bean whose only set field is the captcha login type
        // that cannot go back, then delegates to the overload below.
        LoginPageDataBean loginPageDataBean = new LoginPageDataBean();
        loginPageDataBean.setLoginPageTypeCode(ELoginPageType.LOGIN_BY_CAPTCHA_CAN_NOT_BACK);
        openV2Login(context, loginPageDataBean);
    }

    public static void openV2Login(Context context, LoginPageDataBean loginPageDataBean) {
        // The whole bean is sent as one JSON string, so callers shape the login page only through
        // LoginPageDataBean fields.
        BaseActivity.open(LoginActivity.class, context, EFragmentCode.FRAGMENT_LOGIN_V2.ordinal(), false, false, true, Json.toJson(loginPageDataBean));
    }

    public static void openVerifyCaptchaActivity(Context context, CaptchaPageDataBean captchaPageDataBean) {
        BaseActivity.open(VerifyCaptchaActivity.class, context, EFragmentCode.FRAGMENT_VERIFY_CAPTCHA.ordinal(), false, false, true, Json.toJson(captchaPageDataBean));
    }

    public static void openGenderSelectActivity(Context context) {
        // No string argument is sent, and the second flag is true, where most neighbours pass
        // false, false.
        BaseActivity.open(GenderSelectActivity.class, context, EFragmentCode.FRAGMENT_GENDER_SELECT.ordinal(), false, true);
    }

    public static void callingInvited(Context context, String strUserId, String avatar, String nick, float intimacy) {
        // The invited-call bean is built from the caller's nick, id, avatar and intimacy, with its
        // third constructor argument fixed to false. It is sent through a longer open overload
        // that takes extra flags and a trailing 0.
        CallingUiBean callingUiBean = new CallingUiBean(nick, strUserId, false, avatar, intimacy);
        BaseActivity.open(CallingActivity.class, context, EFragmentCode.CALLING_INVITED.ordinal(), false, false, true, true, Json.toJson(callingUiBean), false, false, 0);
    }

    /**
     * The calling helpers here all use CallingActivity and differ only in fragment code and in
     * whether the string is a conversation id or a user id.
     */
    public static void callingCall(Context context, String strConversationId) {
        BaseActivity.open(CallingActivity.class, context, EFragmentCode.CALLING_CALL.ordinal(), false, false, true, strConversationId);
    }

    public static void callingRecovery(Context context, String strUserId) {
        // Uses the same CALLING_ZOOM_IN code as callingZoomIn, but with a user id where that
        // helper passes a conversation id.
        BaseActivity.open(CallingActivity.class, context, EFragmentCode.CALLING_ZOOM_IN.ordinal(), false, false, true, strUserId);
    }

    public static void callingRandom(Context context, String strUserId) {
        BaseActivity.open(CallingActivity.class, context, EFragmentCode.CALLING_RANDOM.ordinal(), false, false, true, strUserId);
    }

    public static void callingZoomIn(Context context, String strConversationId) {
        BaseActivity.open(CallingActivity.class, context, EFragmentCode.CALLING_ZOOM_IN.ordinal(), false, false, true, strConversationId);
    }

    public static void openIncomeDiamondActivity(Context context) {
        // Diamond income, gold-coin income and the invite income further down share IncomeActivity
        // and are told apart only by fragment code.
        BaseActivity.open(IncomeActivity.class, context, EFragmentCode.FRAGMENT_INCOME_DIAMOND.ordinal(), false, false);
    }

    public static void openIncomeGoldCoinsActivity(Context context) {
        BaseActivity.open(IncomeActivity.class, context, EFragmentCode.FRAGMENT_INCOME_GOLD_COINS.ordinal(), false, false);
    }


    public static void openExpressIntention(Context context) {
        BaseActivity.open(ExpressIntentionActivity.class, context, EFragmentCode.FRAGMENT_EXPRESS_INTENTION.ordinal(), false, false);
    }

    public static void openIntentionListActivity(Context context) {
        BaseActivity.open(IntentionListActivity.class, context, EFragmentCode.FRAGMENT_INTENTION_LIST.ordinal(), false, false);
    }

    public static void openIntentionDetail(Context context, long intentionId) {
        Bundle bundle = new Bundle();
        // The intention id is stored as a long under "param". This overload takes the
        // EFragmentCode enum itself instead of its ordinal.
        bundle.putLong("param", intentionId);
        BaseActivity.open(IntentionDetailActivity.class, context, EFragmentCode.FRAGMENT_INTENTION_DETAIL, bundle);
    }

    public static void openGuardianActivity(Context context, String strIndex) {
        Bundle bundle = new Bundle();
        // A null or empty strIndex leaves "index" out of the bundle entirely. Any other value must
        // be a decimal integer, or Integer.parseInt throws NumberFormatException: "2" stores 2 and
        // "two" throws.
        if (!NullCheckUtils.isNullOrEmpty(strIndex)) {
            bundle.putInt("index", Integer.parseInt(strIndex));
        }
        BaseActivity.open(GuardianActivity.class, context, EFragmentCode.GUARDIAN_PAGER, bundle);
    }

    public static void openSearchActivity(Context context) {
        BaseActivity.open(SearchActivity.class, context, EFragmentCode.FRAGMENT_SEARCH.ordinal(), false, false);
    }

    public static void openReportActivity(Context context, EReportCategory eReportCategory, String reportedUserId) {
        Bundle bundle = new Bundle();
        // Stores the category's getValue(), not its ordinal, so eReportCategory must be non-null.
        // The reported user goes under "targetId".
        bundle.putInt("param", eReportCategory.getValue());
        bundle.putString("targetId", reportedUserId);
        BaseActivity.open(ReportActivity.class, context, EFragmentCode.FRAGMENT_REPORT, bundle);
    }

    /**
     * 设置界面
     */
    public static void openSettingActivity(Context context, SettingUiDataBean settingUiDataBean) {
        // The settings bean travels as one JSON string.
        BaseActivity.open(SettingActivity.class, context, EFragmentCode.SETTING.ordinal(), false, false, true, Json.toJson(settingUiDataBean));
    }

    /**
     * 账号注销说明界面
     */
    public static void openAcExplanationActivity(Context context, String whoDelete) {
        // The explanation and confirm screens pass whoDelete through unchanged. The under-review
        // screen below takes no string.
        BaseActivity.open(AccountCancellationActivity.class, context, EFragmentCode.ACCOUNT_CANCELLATION_EXPLANATION.ordinal(), false, false, true, whoDelete);
    }

    /**
     * 账号注销确认界面
     */
    public static void openAcConfirmActivity(Context context, String whoDelete) {
        BaseActivity.open(AccountCancellationActivity.class, context, EFragmentCode.ACCOUNT_CANCELLATION_CONFIRM.ordinal(), false, false, true, whoDelete);
    }

    /**
     * 账号注销审核中界面
     */
    public static void openAcUnderReviewActivity(Context context) {
        BaseActivity.open(AccountCancellationActivity.class, context, EFragmentCode.ACCOUNT_CANCELLATION_UNDER_REVIEW.ordinal(), false, false);
    }

    /**
     * 赠送物品界面
     */
    public static void openSendGoods(Context context, GoodsAndPriceBean bean) {
        // The goods bean is sent as one JSON string.
        BaseActivity.open(SendGoodsActivity.class, context, EFragmentCode.FRAGMENT_CODE_SEND_GOODS.ordinal(), false, false, true, Json.toJson(bean));
    }

    /**
     * The coin count comes before the Context here. String.valueOf turns it into text, so 150
     * becomes "150".
     */
    public static void openExchangeActivity(int goldCoins, Context context) {
        BaseActivity.open(ExchangeActivity.class, context, EFragmentCode.FRAGMENT_EXCHANGE.ordinal(), false, false, true, String.valueOf(goldCoins));
    }

    /**
     * 设置初始密码
     */
    public static void openInitialPwdActivity(Context context) {
        // Initial and modify password share ModifyPwdActivity and one fragment code and differ
        // only in the EModifyPwdType ordinal sent as text. Reordering that enum's constants
        // changes the value sent: a constant declared third is sent as "2".
        BaseActivity.open(ModifyPwdActivity.class, context, EFragmentCode.MODIFY_PWD_OR_INIT_PWD.ordinal(), false, false, true, String.valueOf(EModifyPwdType.INITIAL_PWD.ordinal()));
    }

    public static void openModifyPwdActivity(Context context) {
        BaseActivity.open(ModifyPwdActivity.class, context, EFragmentCode.MODIFY_PWD_OR_INIT_PWD.ordinal(), false, false, true, String.valueOf(EModifyPwdType.MODIFY_PWD.ordinal()));
    }

    public static void openForgotPwdActivity(Context context) {
        BaseActivity.open(ForgotPwdActivity.class, context, EFragmentCode.FRAGMENT_FIND_PWD.ordinal(), false, false);
    }

    /**
     * 修改手机号码
     */
    public static void openModifyNumberActivity(Context context) {
        BaseActivity.open(ModifyPhoneNumberActivity.class, context, EFragmentCode.MODIFY_PHONE_NUMBER.ordinal(), false, false);
    }


    public static void myFans(Context context) {
        // The five relation helpers differ only in the ERelationType they hand to
        // relationActivity.
        relationActivity(context, ERelationType.FANS);
    }

    public static void myFollow(Context context) {
        relationActivity(context, ERelationType.FOLLOW);
    }

    public static void myBlacklist(Context context) {
        relationActivity(context, ERelationType.BLACKLIST);
    }

    public static void chooseUser4Login(Context context) {
        relationActivity(context, ERelationType.CHOOSE4LOGIN);
    }

    public static void chooseUser4Gift(Context context) {
        relationActivity(context, ERelationType.CHOOSE4GIFT);
    }

    private static void relationActivity(Context context, ERelationType eRelationType) {
        // Sends the type's ordinal as text, so the declaration order of ERelationType constants is
        // part of what this screen receives. A null type throws NullPointerException on ordinal().
        BaseActivity.open(RelationActivity.class, context, EFragmentCode.RELATION_FRAGMENT.ordinal(), false, false, true, String.valueOf(eRelationType.ordinal()));
    }

    public static void openTweetPublishActivity(Context context) {
        // Uses the short open overload with only class, context and EFragmentCode, so no arguments
        // are passed.
        open(TweetPublishActivity.class, context, EFragmentCode.FRAGMENT_TWEET_PUBLISH);
    }

    public static void openTweetAudioRecordActivity(Context context) {
        open(TweetAudioRecordActivity.class, context, EFragmentCode.TWEET_AUDIO_RECORD);
    }

    public static void openTweetAudioRecordText(Context context, String audioText) {
        Bundle bundle = new Bundle();
        // A null or empty text leaves "param" out. Either way, the same activity as the plain
        // audio recorder opens, but with the TWEET_AUDIO_RECORD_TEXT code.
        if (!NullCheckUtils.isNullOrEmpty(audioText)) {
            bundle.putString("param", audioText);
        }
        open(TweetAudioRecordActivity.class, context, EFragmentCode.TWEET_AUDIO_RECORD_TEXT, bundle);
    }

    public static void openMall(Context context) {
        BaseActivity.open(MallActivity.class, context, EFragmentCode.FRAGMENT_MALL.ordinal(), false, false);
    }

    public static void openVipPrivilegeSetting(Context context, String identifies) {
        // The identifies string is passed through unchanged.
        BaseActivity.open(VipPrivilegeActivity.class, context, EFragmentCode.FRAGMENT_VIP_PRIVILEGE_SETTING.ordinal(), false, false, true, identifies);
    }

    public static void openMyGoods(Context context) {
        BaseActivity.open(MyGoodsActivity.class, context, EFragmentCode.FRAGMENT_MY_GOODS.ordinal(), false, false);
    }

    public static void openVipCenter(Context context) {
        BaseActivity.open(VipCenterActivity.class, context, EFragmentCode.FRAGMENT_VIP_CENTER.ordinal(), false, false);
    }

    public static void openMyRoomActivity(Context context) {
        // Passes an explicit null Bundle, so this entry supplies no arguments.
        open(MyRoomActivity.class, context, EFragmentCode.FRAGMENT_MY_ROOM, null);
    }

    public static void openCpRoomActivity(Context context, String userId) {
        Bundle bundle = new Bundle();
        // The user id is the only argument, under "param".
        bundle.putString("param", userId);
        open(CpRoomActivity.class, context, EFragmentCode.FRAGMENT_CP_ROOM, bundle);
    }

    public static void openCpRoomDressActivity(Context context, CpRoomBean cpRoomBean) {
        Bundle bundle = new Bundle();
        // putSerializable requires CpRoomBean to be Serializable. The bean goes in the bundle
        // under "param".
        bundle.putSerializable("param", cpRoomBean);
        open(CpRoomDressActivity.class, context, EFragmentCode.FRAGMENT_CP_ROOM_DRESS, bundle);
    }

    public static void openMyVisitorActivity(Context context) {
        open(MyVisitorActivity.class, context, EFragmentCode.FRAGMENT_MY_VISITOR);
    }

    public static void openWalletWithPreviewPage(Context context, int previewPage) {
        Bundle bundle = new Bundle();
        // previewPage is stored as an int under "previewPage". openChargeActivity passes 0.
        bundle.putInt("previewPage", previewPage);
        open(WalletActivity.class, context, EFragmentCode.WALLET_V2, bundle);
    }

    public static void openWithdrawHistoryActivity(Context context) {
        BaseActivity.open(WithdrawHistoryActivity.class, context, EFragmentCode.FRAGMENT_WITHDRAW_HISTORY.ordinal(), false, false);
    }

    public static void openUserInfo(Context context, @NotNull String strUserId, @Nullable String nickname, boolean isVip) {
        BasicUserBean basicUserBean = new BasicUserBean();
        basicUserBean.setUserId(strUserId);
        basicUserBean.setNick(nickname);
        // Maps the flag to a VIP status value: true stores EVipStatus.VIP.getValue() and false
        // stores 0. Both public overloads then meet in the private helper.
        basicUserBean.setIsVip(isVip ? EVipStatus.VIP.getValue() : 0);
        openUserInfo(context, basicUserBean);
    }

    public static void openUserInfo(Context context, BaseUserBean baseUserBean) {
        // Copies only userId, nick and isVip into a fresh BasicUserBean, so other BaseUserBean
        // fields are not carried. A null baseUserBean throws NullPointerException on the first
        // getter.
        BasicUserBean basicUserBean = new BasicUserBean();
        basicUserBean.setUserId(baseUserBean.getUserId());
        basicUserBean.setNick(baseUserBean.getNick());
        basicUserBean.setIsVip(baseUserBean.getIsVip());
        openUserInfo(context, basicUserBean);
    }

    private static void openUserInfo(Context context, BasicUserBean basicUserBean) {
        Bundle bundle = new Bundle();
        // Both public openUserInfo overloads end here. BasicUserBean must be Serializable for
        // putSerializable, and it goes under "param".
        bundle.putSerializable("param", basicUserBean);
        open(UserInfoActivity.class, context, EFragmentCode.FRAGMENT_USER_INFO, bundle);
    }

    public static void openUserInfoEditActivity(Context context) {
        open(UserInfoEditActivity.class, context, EFragmentCode.FRAGMENT_USER_INFO_EDIT);
    }

    public static void openUserRideActivity(Context context, String strUserId) {
        Bundle bundle = new Bundle();
        // Stores the user id under "userId", while the medal and impression helpers below use
        // "param" for the same kind of value.
        bundle.putString("userId", strUserId);
        open(UserRideActivity.class, context, EFragmentCode.FRAGMENT_USER_RIDE, bundle);
    }

    public static void openUserMedalListActivity(Context context, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("param", userId);
        open(UserMedalActivity.class, context, EFragmentCode.FRAGMENT_USER_MEDAL, bundle);
    }

    public static void openUserImpressionActivity(Context context, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("param", userId);
        open(UserImpressionActivity.class, context, EFragmentCode.FRAGMENT_USER_IMPRESSION, bundle);
    }

    public static void openInviteIncomeActivity(Context context) {
        BaseActivity.open(IncomeActivity.class, context, EFragmentCode.FRAGMENT_INVITE_INCOME.ordinal(), false, false);
    }

    public static void openInvitationActivity(Context context, String inviterId) {
        // The inviter id is the single string argument.
        open(InvitationActivity.class, context, EFragmentCode.FRAGMENT_INVITATION.ordinal(), false, false, true, inviterId);
    }

    public static void openWebView(Context context, String url) {
        // The url is passed unchanged as the string argument.
        BaseActivity.open(WebViewActivity.class, context, EFragmentCode.FRAGMENT_WEB_VIEW.ordinal(), false, false, true, url);
    }


    public static void openTeenModeGuideActivity(Context context, boolean isOpen, boolean isIntercept) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOpen", isOpen);
        bundle.putBoolean("isIntercept", isIntercept);
        // isIntercept is both stored in the bundle and passed as the extra fifth argument of this
        // open overload, which among these helpers only the teen-mode guide uses.
        open(TeenModeActivity.class, context, EFragmentCode.TEEN_MODE_GUIDE, bundle, isIntercept);
    }

    public static void openTeenModePwdActivity(Context context, ETeenModePwdType eTeenModePwdType, boolean isIntercept, @Nullable String oldPwd) {
        Bundle bundle = new Bundle();
        // Sends the password type as its ordinal, so reordering ETeenModePwdType changes the int
        // sent. A null or empty oldPwd leaves "pwd" out.
        bundle.putInt("type", eTeenModePwdType.ordinal());
        bundle.putBoolean("isIntercept", isIntercept);
        if (!NullCheckUtils.isNullOrEmpty(oldPwd)) {
            bundle.putString("pwd", oldPwd);
        }
        open(TeenModeActivity.class, context, EFragmentCode.TEEN_MODE_PWD, bundle);
    }

    public static void openTweetGiftListActivity(Context context, String tweetId) {
        Bundle bundle = new Bundle();
        bundle.putString("tweetId", tweetId);
        // Tweet gifts fix the list type to TYPE_TWEET_RECEIVED_GIFTS and key by "tweetId".
        // openUserGiftListActivity keys by "userId" with a caller-chosen type, and both share
        // FRAGMENT_GIFT_LIST.
        bundle.putInt("giftListType", EGiftListType.TYPE_TWEET_RECEIVED_GIFTS.ordinal());
        open(GiftListActivity.class, context, EFragmentCode.FRAGMENT_GIFT_LIST, bundle);
    }

    public static void openVideoDetailActivity(Context context, VideoDetailUiBean videoDetailUiBean) {
        // The video bean travels as one JSON string.
        open(VideoDetailActivity.class, context, EFragmentCode.FRAGMENT_VIDEO_DETAIL.ordinal(), false, false, true, Json.toJson(videoDetailUiBean));
    }

    public static void openUserGiftListActivity(Context context, String userId, EGiftListType eGiftListType) {
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putInt("giftListType", eGiftListType.ordinal());
        open(GiftListActivity.class, context, EFragmentCode.FRAGMENT_GIFT_LIST, bundle);
    }

    public static void openSkillOrderAppealActivity(Context context, SkillOrderAppealDataBean skillOrderAppealDataBean) {
        // The appeal data bean is sent as one JSON string.
        open(SkillOrderAppealActivity.class, context, EFragmentCode.FRAGMENT_SKILL_ORDER_APPEAL.ordinal(), false, false, true, Json.toJson(skillOrderAppealDataBean));
    }

    public static void openSkillOrderListActivity(Context context) {
        open(SkillOrderListActivity.class, context, EFragmentCode.FRAGMENT_SKILL_ORDER_LIST);
    }

    public static void openCertificationCategoryList(Context context) {
        // No arguments are passed to the category list.
        open(CertificationCategoryListActivity.class, context, EFragmentCode.FRAGMENT_CERTIFICATION_CATEGORY.ordinal(), false, false);
    }

    public static void openTweetDetail(Context context, String tweetId) {
        // The tweet id is passed unchanged as the string argument.
        BaseActivity.open(TweetDetailActivity.class, context, EFragmentCode.FRAGMENT_TWEET_DETAIL.ordinal(), false, false, true, tweetId);
    }

    public static void matchUser(Context context, String joinType) {
        Bundle bundle = new Bundle();
        // joinType is stored under "param" exactly as given.
        bundle.putString("param", joinType);
        BaseActivity.open(RandomMatchActivity.class, context, EFragmentCode.RANDOM_MATCH, bundle);
    }

    public static void openCpHistoryActivity(Context context, String cpNumber) {
        Bundle bundle = new Bundle();
        // The cp number is stored as a string under "param".
        bundle.putString("param", cpNumber);
        open(CpHistoryActivity.class, context, EFragmentCode.FRAGMENT_CP_HISTORY, bundle);

    }

    public static void openPickCpActivity(Context context) {
        open(PickCpActivity.class, context, EFragmentCode.FRAGMENT_PICK_CP);
    }

    public static void openSkillEditActivity(Context context, int cerificateSkillId) {
        Bundle bundle = new Bundle();
        // The certificate skill id is stored as an int under "param".
        bundle.putInt("param", cerificateSkillId);
        open(V2SkillEditActivity.class, context, EFragmentCode.SKILL_EDIT_FRAGMENT, bundle);
    }

    public static void openSkillDetailActivity(Context context, String skillUserId, int skillId) {
        Bundle bundle = new Bundle();
        // The int skillId is stored under "certifyId" and skillUserId under "skillId". A call with
        // (context, "u1", 7) yields certifyId 7 and skillId "u1".
        bundle.putInt("certifyId", skillId);
        bundle.putString("skillId", skillUserId);
        open(V2SkillDetailActivity.class, context, EFragmentCode.SKILL_DETAIL_FRAGMENT, bundle);
    }

    public static void openSkillOrderDetailActivity(Context context, String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("orderId", orderId);
        open(SkillOrderDetailActivity.class, context, EFragmentCode.SKILL_ORDER_DETAIL_FRAGMENT, bundle);
    }

    public static void openNewOrderActivity(Context context, String skillId, String nick, String avatar, int price, String sku, String skillName) {
        // Each order field gets its own key: price is an int and the rest are strings. All are
        // passed through without checks.
        Bundle bundle = new Bundle();
        bundle.putString("skillId", skillId);
        bundle.putString("nick", nick);
        bundle.putString("avatar", avatar);
        bundle.putInt("price", price);
        bundle.putString("sku", sku);
        bundle.putString("skillName", skillName);
        open(V2NewOrderActivity.class, context, EFragmentCode.NEW_ORDER_FRAGMENT, bundle);
    }

    public static void openSkillOrderCommentActivity(Context context, String stringExtra, int skillCertifyId) {
        Bundle bundle = new Bundle();
        // stringExtra is stored as the order id under "orderId", and skillCertifyId under
        // "certifyId".
        bundle.putString("orderId", stringExtra);
        bundle.putInt("certifyId", skillCertifyId);
        open(SkillOrderCommentActivity.class, context, EFragmentCode.SKILL_ORDER_COMMENT_FRAGMENT, bundle);
    }

    public static void openCertifyingActivity(String certifyId, Context context) {
        // Context comes second here. The certify id string is passed unchanged.
        open(CertifyingActivity.class, context, EFragmentCode.FRAGMENT_CERTIFYING.ordinal(), false, false, true, certifyId);
    }

    public static void openVerifyBeforeActivity(Context context) {
        Bundle bundle = new Bundle();
        // The before and after verify helpers share VERIFY_REAL_NAME and differ only in the int
        // under "param": -1 here and 1 in openVerifyAfterActivity.
        bundle.putInt("param", -1);
        open(VerifyActivity.class, context, EFragmentCode.VERIFY_REAL_NAME, bundle);
    }

    public static void openVerifyAfterActivity(Context context) {
        Bundle bundle = new Bundle();
        bundle.putInt("param", 1);
        open(VerifyActivity.class, context, EFragmentCode.VERIFY_REAL_NAME, bundle);
    }

    // 我的推文界面
    public static void openMyTweetActivity(Context context) {
        // Opens MY_TWEET through the short overload, with no arguments.
        open(MyTweetActivity.class, context, EFragmentCode.MY_TWEET);
    }

    public static void openRankActivity(Context context) {
        // Overload without a partition id: the open form used here passes no string, unlike
        // openRankActivity(Context, String).
        open(RankActivity.class, context, EFragmentCode.RANK_BOARD.ordinal(), false, false);
    }
}
