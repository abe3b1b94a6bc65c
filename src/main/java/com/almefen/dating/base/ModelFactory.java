/*
 * Static access point that hands out the app's logic and repository objects, grouped by feature:
 * rooms, CP, finance, login, skill orders, VIP and more. init forwards a Context to
 * BaseLogic.initialize. Every getter is a one-line delegation to a static accessor on the target
 * class, almost always getInstance, so whether an object is shared or created anew is decided by
 * that class, not here. The factory has no fields of its own. Several returned classes share
 * simple names across packages, so those are written with full package names instead of imports.
 */
package com.almefen.dating.base;

import android.content.Context;

import com.almefen.dating.certify.CertifyLogic;
import com.almefen.dating.remote.logic.CallResultLogic;
import com.almefen.dating.remote.logic.PasswordLogic;
import com.almefen.dating.remote.logic.RoomBackgroundLogic;
import com.almefen.dating.remote.logic.RoomCreateLogic;
import com.almefen.dating.remote.logic.RoomGiftHistoryLogic;
import com.almefen.dating.remote.logic.RoomInfoLogic;
import com.almefen.dating.remote.logic.RoomMemberLogic;
import com.almefen.dating.remote.logic.RoomUserLogic;
import com.almefen.dating.remote.logic.SkillOrderLogic;
import com.almefen.dating.remote.logic.TopicLogic;
import com.almefen.dating.cp.CpHistoryLogic;
import com.almefen.dating.cp.CpRoomLogic;
import com.almefen.dating.rank.RankLogic;
import com.almefen.dating.rank.RoomRankLogic;

/**
 * Holds only static members and caches nothing, so calling a getter twice simply asks the target
 * class twice.
 */
public class ModelFactory {
    /**
     * 初始化保存接口配置对象
     */
    public static void init(Context context) {
        // The Context goes only to BaseLogic; no getter here reads it, so any need for this call
        // to have run first lies in the logic classes.
        BaseLogic.initialize(context);
    }

    public static com.almefen.dating.cp.CpRoomLogic getCpRoomInterface() {
        // CpRoomLogic is imported, yet the return type is spelled out in full; both name the same
        // class.
        return CpRoomLogic.getInstance();
    }

    public static com.almefen.dating.cp.CpSaveLogic getCpRoomDressInterface() {
        // The dress getter returns CpSaveLogic, a separate class from the CpRoomLogic above.
        return com.almefen.dating.cp.CpSaveLogic.getInstance();
    }


    public static com.almefen.dating.logic.home.HomeLogic getHomeInterface() {
        // HomeLogic shares the logic.home package with MineLogic, DiscoverLogic, SearchLogic,
        // TweetLogic, BaseModelLogic, VisitorLogic and IntentionLogic, all returned further down.
        return com.almefen.dating.logic.home.HomeLogic.getInstance();
    }

    public static com.almefen.dating.remote.IntimateBoardRepository getPickCpInterface() {
        // The pick-CP getter is backed by IntimateBoardRepository from the remote package.
        return com.almefen.dating.remote.IntimateBoardRepository.getInstance();
    }

    public static RoomInfoLogic getModifyRoomInterface() {
        return RoomInfoLogic.getInstance();
    }

    public static RoomGiftHistoryLogic getGiftHistoryInterface() {
        return RoomGiftHistoryLogic.getInstance();
    }

    public static SkillOrderLogic getSKillOrderInterface() {
        return SkillOrderLogic.getInstance();
    }


    public static com.almefen.dating.remote.FeatureToggleRepository getTeenagerModeInterface() {
        // Teenager-mode access goes through FeatureToggleRepository.
        return com.almefen.dating.remote.FeatureToggleRepository.getInstance();
    }

    public static com.almefen.dating.remote.RelationRepository getRelationInterface() {
        return com.almefen.dating.remote.RelationRepository.getInstance();
    }

    public static com.almefen.dating.remote.HonorRepository getUserHonorInterface() {
        return com.almefen.dating.remote.HonorRepository.getInstance();
    }

    public static com.almefen.dating.remote.ImpressionRepository getUserImpressionInterface() {
        return com.almefen.dating.remote.ImpressionRepository.getInstance();
    }

    public static RoomBackgroundLogic getRoomBgInterface() {
        return RoomBackgroundLogic.getInstance();
    }

    public static com.almefen.dating.remote.MedalRepository getUserMedalInterface() {
        return com.almefen.dating.remote.MedalRepository.getInstance();
    }

    public static com.almefen.dating.remote.RideRepository getUserRideInterface() {
        return com.almefen.dating.remote.RideRepository.getInstance();
    }

    public static com.almefen.dating.calling.CallingLogic getCallingInterface() {
        return com.almefen.dating.calling.CallingLogic.getInstance();
    }

    public static com.almefen.dating.certify.SkillCategoryLogic getCertificationCategoryInterface() {
        return com.almefen.dating.certify.SkillCategoryLogic.getInstance();
    }

    /**
     * This PasswordLogic is the remote.logic class imported above; getModifyPwdInterface returns
     * account.PasswordLogic, a different class with the same simple name.
     */
    public static PasswordLogic getInitPwdLogicInterface() {
        return PasswordLogic.getInstance();
    }

    public static com.almefen.dating.login.VerifyCodeLogic getFindPwdLogicInterface() {
        // Finding a password goes through login.VerifyCodeLogic rather than either PasswordLogic
        // class.
        return com.almefen.dating.login.VerifyCodeLogic.getInstance();
    }

    public static com.almefen.dating.login.GenderLogic getGenderSelectLogicInterface() {
        return com.almefen.dating.login.GenderLogic.getInstance();
    }

    public static com.almefen.dating.remote.UserActionApi getUserLogicInterface() {
        // Declared as UserActionApi but filled by UserActionRepository, so callers compile against
        // the API type only.
        return com.almefen.dating.remote.UserActionRepository.getInstance();
    }

    public static com.almefen.dating.music.RoomTabLogic getChatRoomListInterface() {
        return com.almefen.dating.music.RoomTabLogic.getInstance();
    }

    /**
     * This returns com.almefen.dating.logic.FinanceLogic typed as FinanceService. It is a different
     * class from logic.financial.FinanceLogic returned by getMyWalletInterface. Both share a
     * simple name, which is why full names are written out and neither is imported.
     */
    public static com.almefen.dating.service.FinanceService getFinancialLogicInterface() {
        // The instance comes from service.FinanceLogic and is exposed as FinanceService;
        // getMyWalletInterface returns financial.FinanceLogic instead.
        return com.almefen.dating.service.FinanceLogic.getInstance();
    }

    public static com.almefen.dating.logic.home.MineLogic getTabMineInterface() {
        return com.almefen.dating.logic.home.MineLogic.getInstance();
    }

    public static com.almefen.dating.common.CommonLogic getMediaUploadPreviewInterface() {
        // Media upload preview is served by the shared common.CommonLogic.
        return com.almefen.dating.common.CommonLogic.getInstance();
    }

    public static com.almefen.dating.financial.FinanceLogic getMyWalletInterface() {
        // This is financial.FinanceLogic, the class in the same package as the withdraw and
        // exchange logic below, not the one behind getFinancialLogicInterface.
        return com.almefen.dating.financial.FinanceLogic.getInstance();
    }

    public static com.almefen.dating.financial.WithdrawHistoryLogic getFinancialHistoryInterface() {
        return com.almefen.dating.financial.WithdrawHistoryLogic.getInstance();
    }

    public static com.almefen.dating.financial.WithdrawLogic getWithdrawInterface() {
        return com.almefen.dating.financial.WithdrawLogic.getInstance();
    }

    public static com.almefen.dating.financial.ExchangeLogic getExchangeInterface() {
        return com.almefen.dating.financial.ExchangeLogic.getInstance();
    }

    public static com.almefen.dating.verify.VerifyLogic getVerifyInterface() {
        return com.almefen.dating.verify.VerifyLogic.getInstance();
    }

    public static com.almefen.dating.vip.VipLogic getVipCenterInterface() {
        return com.almefen.dating.vip.VipLogic.getInstance();
    }

    /**
     * 用户中心修改个人信息页接口
     */
    public static com.almefen.dating.remote.UserPhotoRepository getUserInfoEditLogicInterface() {
        // Profile editing is served by UserPhotoRepository from the remote package.
        return com.almefen.dating.remote.UserPhotoRepository.getInstance();
    }

    /**
     * 验证码
     */
    public static com.almefen.dating.login.CaptchaLogic getVerifyCaptchaInterface() {
        return com.almefen.dating.login.CaptchaLogic.getInstance();
    }

    public static com.almefen.dating.login.LoginLogic getV2LoginLogicInterface() {
        return com.almefen.dating.login.LoginLogic.getInstance();
    }

    public static com.almefen.dating.remote.GiftListRepository getGiftListInterface() {
        return com.almefen.dating.remote.GiftListRepository.getInstance();
    }

    public static com.almefen.dating.remote.logic.GiftLogic getCommonGiftInterface() {
        // GiftLogic from remote.logic is a separate class from GiftListRepository, which
        // getGiftListInterface returns.
        return com.almefen.dating.remote.logic.GiftLogic.getInstance();
    }

    public static com.almefen.dating.calling.RandomMatchLogic getRandomCallInterface() {
        return com.almefen.dating.calling.RandomMatchLogic.getInstance();
    }

    /**
     * 获取聊天
     */
    public static com.almefen.dating.logic.im.ImLogic getChatInterface() {
        return com.almefen.dating.logic.im.ImLogic.getInstance();
    }

    /**
     * 获取直播间收藏列表
     */
    public static com.almefen.dating.music.RoomLogic getChatRoomFavoredInterface() {
        // The favourites getter returns music.RoomLogic, a different class from RoomTabLogic
        // behind getChatRoomListInterface.
        return com.almefen.dating.music.RoomLogic.getInstance();
    }


  /*房间*/

    /**
     *    房间风采
     */
    public static com.almefen.dating.music.MvUploadLogic getUploadMvInterface() {
        return com.almefen.dating.music.MvUploadLogic.getInstance();
    }

    public static com.almefen.dating.music.MusicLogic getKtvMusicListInterface() {
        return com.almefen.dating.music.MusicLogic.getInstance();
    }

    public static com.almefen.dating.music.PlayListLogic getRoomMemberInterface() {
        // Returns music.PlayListLogic; the room-member class RoomMemberLogic is reached through
        // getRoomManagerManageInterface.
        return com.almefen.dating.music.PlayListLogic.getInstance();
    }

    public static com.almefen.dating.goods.GoodsListLogic getGoodsInterface() {
        return com.almefen.dating.goods.GoodsListLogic.getInstance();
    }

    public static com.almefen.dating.goods.DecorationLogic getMyGoodsInterface() {
        // Owned goods come from DecorationLogic, and sending goes through DressRelationLogic in
        // the next getter.
        return com.almefen.dating.goods.DecorationLogic.getInstance();
    }

    public static com.almefen.dating.goods.DressRelationLogic getSendGoodsInterface() {
        return com.almefen.dating.goods.DressRelationLogic.getInstance();
    }

    /**
     * 用户卡片
     */
    public static RoomUserLogic getUserCardInterface() {
        return RoomUserLogic.getInstance();
    }

    /**
     * 设置
     */
    public static com.almefen.dating.setting.SettingLinksLogic getSettingInterface() {
        return com.almefen.dating.setting.SettingLinksLogic.getInstance();
    }

    public static com.almefen.dating.account.PhoneLogic getModifyPhoneNumberInterface() {
        return com.almefen.dating.account.PhoneLogic.getInstance();
    }

    /**
     * This is account.PasswordLogic, distinct from the remote.logic.PasswordLogic returned by
     * getInitPwdLogicInterface.
     */
    public static com.almefen.dating.account.PasswordLogic getModifyPwdInterface() {
        return com.almefen.dating.account.PasswordLogic.getInstance();
    }


//  技能订单-------------------------------------------------------

    /**
     * 技能详情
     */
    public static com.almefen.dating.skillorder.SkillLogic getSkillDetailInterface() {
        return com.almefen.dating.skillorder.SkillLogic.getInstance();
    }

    /**
     * 发起订单
     */
    public static com.almefen.dating.skillorder.OrderLogic getNewOrderInterface() {
        return com.almefen.dating.skillorder.OrderLogic.getInstance();
    }

    /**
     * 申请接单
     */
    public static com.almefen.dating.skillorder.SkillApplyLogic getSkillEditInterface() {
        return com.almefen.dating.skillorder.SkillApplyLogic.getInstance();
    }

    /**
     * 订单列表
     */
    public static com.almefen.dating.skillorder.OrderStatusLogic getSkillOrderListInterface() {
        return com.almefen.dating.skillorder.OrderStatusLogic.getInstance();
    }

    /**
     * 订单详情
     */
    public static com.almefen.dating.skillorder.OrderDetailLogic getSkillOrderDetailInterface() {
        // The only getter that calls getInstance2 instead of getInstance, so the object returned
        // is whatever OrderDetailLogic supplies through that method.
        return com.almefen.dating.skillorder.OrderDetailLogic.getInstance2();
    }

    /**
     * 订单接受请求发表评论
     */
    public static com.almefen.dating.skillorder.OrderReviewLogic getSkillOrderCommentInterface() {
        return com.almefen.dating.skillorder.OrderReviewLogic.getInstance();
    }

    /**
     * 申诉
     */
    public static com.almefen.dating.skillorder.OrderSubmitLogic getSkillOrderAppealInterface() {
        return com.almefen.dating.skillorder.OrderSubmitLogic.getInstance();
    }

    public static com.almefen.dating.logic.home.DiscoverLogic getDiscoverInterface() {
        return com.almefen.dating.logic.home.DiscoverLogic.getInstance();
    }

    public static com.almefen.dating.logic.home.SearchLogic getSearchInterface() {
        return com.almefen.dating.logic.home.SearchLogic.getInstance();
    }

    /**
     * This is logic.home.TweetLogic. getTweetLogicInterface returns tweet.TweetLogic, a
     * separate class with the same simple name.
     */
    public static com.almefen.dating.logic.home.TweetLogic getTabSquareInterface() {
        return com.almefen.dating.logic.home.TweetLogic.getInstance();
    }

    public static com.almefen.dating.logic.home.BaseModelLogic getTabRoomInterface() {
        // The room tab is served by logic.home.BaseModelLogic.
        return com.almefen.dating.logic.home.BaseModelLogic.getInstance();
    }

    public static com.almefen.dating.logic.home.VisitorLogic getMyVisitorInterface() {
        return com.almefen.dating.logic.home.VisitorLogic.getInstance();
    }

    /**
     * This is logic.home.IntentionLogic. The detail getter below returns the class of the same
     * name in the intention package.
     */
    public static com.almefen.dating.logic.home.IntentionLogic getIntentionListInterface() {
        return com.almefen.dating.logic.home.IntentionLogic.getInstance();
    }

    public static com.almefen.dating.intention.IntentionLogic getIntentionDetailInterface() {
        return com.almefen.dating.intention.IntentionLogic.getInstance();
    }

    public static com.almefen.dating.intention.IntentionGiftLogic getExpressIntentionInterface() {
        return com.almefen.dating.intention.IntentionGiftLogic.getInstance();
    }

    //  动态相关
    public static com.almefen.dating.tweet.TweetLogic getTweetLogicInterface() {
        // This is the tweet TweetLogic, not the one behind getTabSquareInterface.
        return com.almefen.dating.tweet.TweetLogic.getInstance();
    }

    public static com.almefen.dating.remote.logic.FastReplyLogic getFastReplyInterface() {
        return com.almefen.dating.remote.logic.FastReplyLogic.getInstance();
    }

    public static TopicLogic getTweetTopicInterface() {
        // Tweet topics use TopicLogic from remote.logic, not a class in the tweet package.
        return TopicLogic.getInstance();
    }

    public static RoomCreateLogic getRoomCreateInterface() {
        return RoomCreateLogic.getInstance();
    }

    public static RoomMemberLogic getRoomManagerManageInterface() {
        // Returns RoomMemberLogic, the imported remote.logic class.
        return RoomMemberLogic.getInstance();
    }

    //  VIP相关
    public static com.almefen.dating.vip.VipSettingLogic getVipPrivilegeInterface() {
        return com.almefen.dating.vip.VipSettingLogic.getInstance();
    }

    public static com.almefen.dating.vip.VipProductLogic getVipPurchaseInterface() {
        return com.almefen.dating.vip.VipProductLogic.getInstance();
    }

    //  Report
    public static com.almefen.dating.report.ReportLogic getReportInterface() {
        return com.almefen.dating.report.ReportLogic.getInstance();
    }

    public static com.almefen.dating.remote.UserProfileRepository getUserHomeInterface() {
        return com.almefen.dating.remote.UserProfileRepository.getInstance();
    }

    public static RoomRankLogic getRankInterface() {
        // getRankInterface gives RoomRankLogic, while getRankBoardInterface below gives RankLogic;
        // both come from the rank package.
        return RoomRankLogic.getInstance();
    }

    public static RankLogic getRankBoardInterface() {
        return RankLogic.getInstance();
    }

    public static com.almefen.dating.invitation.InvitationLogic getInvitationInterface() {
        return com.almefen.dating.invitation.InvitationLogic.getInstance();
    }

    /**
     * The return type is GuardianModel, while GuardianLogic from the guardian package supplies
     * it, so callers see only the model type.
     */
    public static com.almefen.dating.guardian.GuardianModel getGuardianLogicInterface() {
        return com.almefen.dating.guardian.GuardianLogic.getInstance();
    }

    public static CallResultLogic getCallingResultInterface() {
        return CallResultLogic.getInstance();
    }

    public static CpHistoryLogic getCpHistoryInterface() {
        return CpHistoryLogic.getInstance();
    }

    public static CertifyLogic getCertificationDetailInterface() {

        // Certification detail uses CertifyLogic from the certify package, which also holds
        // SkillCategoryLogic behind getCertificationCategoryInterface.
        return CertifyLogic.getInstance();
    }
}
