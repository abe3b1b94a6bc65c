/*
 * Turns a URI or URL string into an in-app action: opening a screen, showing a dialog, handing the
 * link to another app, or turning it down. All public entry points lead to one dispatcher.
 * handleUrl and handleUrlOptions parse the string, handleUri and handleUriOptions apply a login
 * gate, and dispatchUri picks a route by scheme, then by host and path, then by the web fallback.
 * The Boolean result tells the caller whether the link was consumed. The nested listeners and
 * callback finish the logout, cache-clear and chat-room routes later, when a dialog button is
 * tapped or a room request completes.
 */
package com.almefen.dating.util.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.almefen.dating.activity.HomeActivity
import com.almefen.dating.base.DataCallback
import com.almefen.dating.base.Jumper
import com.almefen.dating.base.util.NullCheckUtils
import com.almefen.dating.bean.medium.SettingUiDataBean
import com.almefen.dating.bean.medium.SkillOrderAppealDataBean
import com.almefen.dating.bean.room.RoomInfoBean
import com.almefen.dating.dialog.WebPageDialog
import com.almefen.dating.dialog.base.BaseMessageDialog
import com.almefen.dating.dialog.base.LoadingPopWindow
import com.almefen.dating.dialog.room.RoomCreateDialog
import com.almefen.dating.enumeration.EExchangeType
import com.almefen.dating.enumeration.cache.ECacheCategory
import com.almefen.dating.enumeration.common.EAppUrl
import com.almefen.dating.enumeration.skill.ESkillOrderAppealType
import com.almefen.dating.enumeration.web.EWebOpenType
import com.almefen.dating.enumeration.web.EWebUrlParam
import com.almefen.dating.old.activity.AboutUsActivity
import com.almefen.dating.old.activity.InviteListActivity
import com.almefen.dating.page.launch.LaunchActivity
import com.almefen.dating.util.OldLogHelper
import com.almefen.dating.util.gift.AccountCancellationManager
import com.almefen.dating.util.gift.CacheManager
import com.almefen.dating.util.gift.RoomManager
import com.almefen.dating.util.gift.UserInfoManager
import com.almefen.dating.util.image.Toaster
import com.almefen.dating.util.image.UriSchemeUtils

/**
 * uri 跳转类
 */
object SchemeHandler {

    /**
     * Tries routes in a fixed order: payment-app schemes first, then the host table, then the
     * app-scheme rejection, and finally the http/https fallback controlled by strict and
     * allowWebView. Each matched host returns true even when its path is unknown (a toast is shown
     * instead), so false comes only from the app-scheme rejection or from the web rules.
     */
    private fun dispatchUri(context: Context, uri: Uri, strict: Boolean, allowWebView: Boolean): Boolean {
        val host = uri.host
        val path = uri.path
        val scheme = uri.scheme;

        // Alipay and WeChat links go to whichever external app claims them through ACTION_VIEW. A
        // missing app is only logged, and true is still returned, so the caller treats the link as
        // consumed either way.
        if (scheme == "alipay" || scheme == "alipays") {// 支付宝
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                OldLogHelper.logAttention("SchemeHandlerHelper -> 未找到可处理该链接的应用")
            }
            return true
        }else if (scheme == "weixin") {// 微信
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, uri))
            } catch (e: ActivityNotFoundException) {
                OldLogHelper.logAttention("SchemeHandlerHelper -> 未找到可处理该链接的应用")
            }
            return true
        }

        // The host table is checked for every scheme, so an http or https URL whose host equals
        // one of these keys is routed here and never reaches the web fallback below.
        if (host != null) {
            when (host) {
                ("home") -> {
                    // HomeActivity tab indices used by this dispatcher are home 0, tweet list 1,
                    // chatroom list 2, conversation 3 and me 4; index gets -1, passed as is.
                    HomeActivity.startWithIndex(context, 0);

                    return true
                }
                ("index") -> {
                    HomeActivity.startWithIndex(context, -1)

                    return true
                }
                ("conversation") -> {
                    HomeActivity.startWithIndex(context, 3);

                    return true
                }
                ("me") -> {
                    HomeActivity.startWithIndex(context, 4);

                    return true
                }
                ("tweet") -> {
                    // Only the exact paths /publish, /detail and /list are told apart here; any
                    // other path, including an empty one, falls through to the detail screen
                    // below.
                    if (path == "/publish") {
                        Jumper.openTweetPublishActivity(context)

                        return true
                    } else if (path == "/detail") {
                        val tid = uri.getQueryParameter("tid")
                        Jumper.openTweetDetail(context, tid);

                        return true
                    } else if (path == "/list") {
                        val index = uri.getQueryParameter("index")
                        // A missing or empty index becomes "0" before conversion. For example,
                        // tweet/list?index=2 opens tab 1 with child 2, and tweet/list opens tab 1
                        // with child 0.
                        HomeActivity.startWithIndexAndChild(context, 1, (index.let { i ->
                            if (i.isNullOrEmpty()) {
                                "0"
                            } else {
                                i
                            }
                        }).toInt())
                        return true
                    }

                    // The catch-all for tweet links opens the detail screen with whatever tid the
                    // query holds, which may be null when the parameter is absent.
                    val tid = uri.getQueryParameter("tid")
                    Jumper.openTweetDetail(context, tid);

                    return true
                }
                ("voice") -> {
                    if (path == "/random") {
                        // The whole URI string is handed to matchUser rather than single
                        // parameters, so matchUser reads any options from the link itself;
                        // match/user below does the same.
                        Jumper.matchUser(context, uri.toString())
                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本");

                    return true
                }
                ("chat") -> {
                    val uid = uri.getQueryParameter("uid");
                    // uid is passed through unchecked, so an absent parameter reaches
                    // openChatActivity as null.
                    Jumper.openChatActivity(context, uid, false, "")

                    return true
                }
                ("match") -> {
                    if (path == "/user") {
                        Jumper.matchUser(context, uri.toString())
                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true
                }
                ("ranklist") -> {
                    val index = uri.getQueryParameter("index")
                    Jumper.openRankActivity(context, index);

                    return true
                }
                ("settings") -> {
                    // Only an empty path selects the default settings list, which uses a fixed
                    // endpoint and title; /list takes both url and title from the query instead.
                    if (path == "") {
                        // 打开默认的设置列表页
                        Jumper.openSettingActivity(context,
                            SettingUiDataBean("/api/self/setting/list", "设置"))

                        return true
                    }
                    else if (path == "/list") {
                        val url = uri.getQueryParameter("url")
                        val title = uri.getQueryParameter("title")
                        Jumper.openSettingActivity(context, SettingUiDataBean(url, title))

                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true;
                }
                ("express") -> {
                    if (path == "/love") {
                        Jumper.openExpressIntention(context);

                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true
                }
                ("wallet") -> {
                    val index = uri.getQueryParameter("index")
                    // When NullCheckUtils reports the index as null or empty, the preview page is
                    // 0; otherwise the text is converted, so wallet?index=1 opens page 1.
                    Jumper.openWalletWithPreviewPage(context,
                        if (NullCheckUtils.isNullOrEmpty(index)) {
                            0
                        } else {
                            index!!.toInt()
                        })

                    return true
                }
                ("gift") -> {
                    // 礼物详情页
                    val gid = uri.getQueryParameter("gid")
                    // Without a gid nothing opens, but the link still counts as handled.
                    if (gid != null) {
                        Jumper.openIntentionDetail(context, gid.toLong())
                    }

                    return true
                }
                ("giftlist") -> {
                    // 表白墙
                    Jumper.openIntentionListActivity(context)

                    return true
                }
                ("invite") -> {
                    // 合伙人计划
                    Jumper.openWebView(context, EAppUrl.URL_PARTNER_PLAN.url)

                    return true
                }
                ("update") -> {
                    // The context is cast to FragmentActivity? before the updater is built, so
                    // this route expects to be called with a FragmentActivity.
                    AppUpdater(context as FragmentActivity?).checkUpdate(true, true)

                    return true
                }
                ("blacklist") -> {
                    // 打开我的黑名单
                    Jumper.myBlacklist(context)

                    return true
                }
                ("follow") -> {
                    // 打开我的关注
                    Jumper.myFollow(context)

                    return true
                }
                ("fans") -> {
                    // 打开我的粉丝列表
                    Jumper.myFans(context)

                    return true
                }
                ("about") -> {
                    // 关于我们
                    val about = Intent(context, AboutUsActivity::class.java)
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the context is not
                    // an Activity, such as an application context; the partner/user route uses the
                    // same flag.
                    about.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(about)

                    return true
                }
                ("cp") -> {
                    // 结伴CP/CP
                    if (path == "/list") {
                        Jumper.openPickCpActivity(context)

                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true
                }
                ("vip") -> {
                    // 会员中心
                    Jumper.openVipCenter(context)

                    return true
                }
                ("guardian") -> {
                    // 守护者
                    val `in` = uri.getQueryParameter("index");
                    // The raw index text, possibly null, is passed on; any defaulting is left to
                    // openGuardianActivity.
                    Jumper.openGuardianActivity(context, `in`)

                    return true
                }
                ("couple") -> {
                    // 未指定uid时使用当前登录用户
                    var uid = uri.getQueryParameter("uid")
                    // An absent or empty uid means the current user's own page. A logged-out user
                    // is sent to the launch screen instead, since there is no id to fall back to.
                    if (NullCheckUtils.isNullOrEmpty(uid)) {
                        if (!UserInfoManager.getInstance().isLoggedIn()) {
                            LaunchActivity.start(context)

                            return true
                        }
                        uid = UserInfoManager.getInstance().getUserId()
                    }
                    Jumper.openCpRoomActivity(context, uid)

                    return true
                }
                ("recharge") -> {
                    // 充值
                    Jumper.openChargeActivity(context)

                    return true
                }
                ("payment") -> {
                    // 收益
                    if (path == "/gold") {
                        Jumper.openIncomeGoldCoinsActivity(context)

                        return true
                    }
                    else if (path == "/diamond") {
                        Jumper.openIncomeDiamondActivity(context)

                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true;
                }
                ("partner") -> {
                    if (path == "/user") {
                        val invite = Intent(context, InviteListActivity::class.java)
                        invite.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(invite)

                        return true
                    }
                    else if (path == "/income") {
                        Jumper.openInviteIncomeActivity(context)

                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true
                }
                ("useredit") -> {
                    // 编辑个人资料
                    Jumper.openUserInfoEditActivity(context)

                    return true
                }
                ("user") -> {
                    // 打开个人信息
                    val uid = uri.getQueryParameter("uid")
                    // An empty String is passed as the third argument to openUserInfo.
                    Jumper.openUserInfo(context, uid!!, String(), false)

                    return true
                }
                ("call") -> {
                    // 打开语音聊天
                    OldLogHelper.logMessage("链接处理 来电话了 uri = $uri")
                    val uid = uri.getQueryParameter("uid")
                    val channel = uri.getQueryParameter("channel")
                    // The incoming call opens only when both uid and channel are present;
                    // otherwise it is only logged, and the link still counts as handled.
                    if (!NullCheckUtils.isNullOrEmpty(uid)
                        && !NullCheckUtils.isNullOrEmpty(channel)
                    ) {
                        Jumper.callingInvited(context, uid, channel, null, -1f)
                    } else {
                        OldLogHelper.logAttention("SchemeHandlerHelper -> 处理链接 来电话uid或channel为空")
                    }

                    return true
                }
                ("chatroom") -> {
                    // 聊天室
                    if (path == "") {
                        // 参数指定直接进入的房间
                        val rid = uri.getQueryParameter("rid")
                        // The loading window is shown before the join request starts.
                        // RoomLoadCallback holds it and dismisses it on both success and failure,
                        // so it never outlives the request. rid is passed even when absent.
                        val loading = LoadingPopWindow(context, "加载中...")
                        loading.showPopupWindow()
                        RoomManager.getInstance().joinRoomById(rid, RoomLoadCallback(loading),
                            null);

                        return true;
                    }

                    if (path == "/list") {
                        HomeActivity.startWithIndex(context, 2)

                        return true
                    }

                    if (path == "/create") {
                        // 参数指定房间类型、房间名
                        val type = uri.getQueryParameter("type")
                        val name = uri.getQueryParameter("name");
                        // A room-create dialog opens only when a type is given. The shared
                        // RoomCreateListener then enters the newly created room. name may be null.
                        if (type != null) {
                            val create = RoomCreateDialog(context, false,
                                type.toInt(), name)
                            create.setRoomCreateListener(RoomCreateListener)
                            create.showPopupWindow()
                        }

                        return true;
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true;
                }
                ("dress") -> {
                    if (path == "/my") {
                        Jumper.openMyGoods(context);

                        return true
                    }
                    else if (path == "/mall") {
                        Jumper.openMall(context)

                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本");

                    return true
                }
                ("password") -> {
                    if (path == "/init") {
                        // 初始化密码
                        Jumper.openInitialPwdActivity(context)

                        return true
                    }
                    else if (path == "/retrieve") {
                        // 找回密码
                        Jumper.openForgotPwdActivity(context)

                        return true
                    }
                    else if (path == "/change") {
                        // 修改密码
                        Jumper.openModifyPwdActivity(context)

                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true
                }
                ("order") -> {
                    if (path == "") {
                        // 订单详情
                        Jumper.openSkillOrderDetailActivity(context, uri.getQueryParameter("orderId"))

                        return true
                    }
                    else if ("/list" == path) {
                        // 订单列表
                        Jumper.openSkillOrderListActivity(context)

                        return true
                    }
                    else if ("/appeal" == path) {
                        // 订单申诉
                        val type = uri.getQueryParameter("type")?.toInt()
                        val orderId = uri.getQueryParameter("orderId")
                        if (type != null) {
                            Jumper.openSkillOrderAppealActivity(context,
                                SkillOrderAppealDataBean(ESkillOrderAppealType.values()[type],
                                    orderId))
                        }

                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true
                }
                ("wedding") -> {
                    // 婚礼
                    if (path == "/invitation") {
                        val wid = uri.getQueryParameter("wid")
                        Jumper.openInvitationActivity(context, wid);

                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本");

                    return true
                }
                ("mytweet") -> {
                    // 我的动态
                    Jumper.openMyTweetActivity(context)

                    return true
                }
                ("exchange") -> {
                    if (path == "/gold") {
                        // Each path names the currency being obtained: /gold opens the
                        // diamond-to-gold-coins exchange and /diamond opens the
                        // gold-coins-to-diamond exchange, each passed by enum ordinal.
                        Jumper.openExchangeActivity(EExchangeType.DIAMOND_2_GOLD_COINS.ordinal,
                            context)

                        return true
                    }
                    else if (path == "/diamond") {
                        Jumper.openExchangeActivity(EExchangeType.GOLD_COINS_2_DIAMOND.ordinal,
                            context)

                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本");

                    return true
                }
                ("logout") -> {
                    // 退出登录
                    val exitDialog = BaseMessageDialog(
                        context, "退出登录",
                        "确认退出吗？", "确定", "取消",
                        LogoutClickListener(), null)
                    // Logging out waits for confirmation; the actual logout runs in
                    // LogoutClickListener only when the confirm button is tapped.
                    exitDialog.showPopupWindow()

                    return true
                }
                ("clean") -> {
                    // 清除缓存
                    val cacheDialog = BaseMessageDialog(
                        context, null,
                        "确定要清除缓存吗？",
                        "确认", "取消",
                        CacheClearClickListener(path),
                        null)
                    // The path is captured in the listener now and evaluated only after the user
                    // confirms. An unsupported path therefore shows its toast after the
                    // confirmation, not before the dialog.
                    cacheDialog.showPopupWindow()

                    return true
                }
                ("teen") -> {
                    if (path == "/open") {
                        // The second argument is false for /open and true for /close; the third is
                        // false in both cases.
                        Jumper.openTeenModeGuideActivity(context, false, false)

                        return true
                    }
                    else if (path == "/close") {
                        Jumper.openTeenModeGuideActivity(context, true, false)

                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true
                }
                ("verify") -> {
                    if (path == "/start") {
                        Jumper.openVerifyBeforeActivity(context)

                        return true
                    }
                    else if (path == "/finish") {
                        Jumper.openVerifyAfterActivity(context)

                        return true
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true;
                }
                ("account") -> {
                    if (path == "/change") {
                        // 修改手机号
                        Jumper.openModifyNumberActivity(context)

                        return true
                    }
                    else if (path == "/cancellation") {
                        // 注销账号
                        AccountCancellationManager.getInstance().routeByStatus(context)

                        return true;
                    }
                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true
                }
                ("withdraw") -> {
                    // 提现页面
                    val type = uri.getQueryParameter("type")
                    // When the type is null or empty, "0" is sent; it is passed on as text, not
                    // converted to a number.
                    val _type = if (NullCheckUtils.isNullOrEmpty(type)) {
                        "0"
                    } else {
                        type!!
                    }
                    Jumper.openWithdrawActivity(context, _type);

                    return true;
                }
                ("certify") -> {
                    // 技能认证列表
                    Jumper.openCertificationCategoryList(context)

                    return true
                }
                ("skills") -> {
                    // 技能列表，修改技能，技能详情，申请技能认证等
                    if (path == "/modify") {
                        // 修改技能信息
                        val certifyId = uri.getQueryParameter("certifyId");
                        // Without certifyId no editor opens; when it is present, its text is
                        // converted to Int.
                        if (certifyId != null) {
                            Jumper.openSkillEditActivity(context, certifyId.toInt())
                        }

                        return true
                    } else if (path == "/detail") {
                        // 技能详情
                        val certifyId = uri.getQueryParameter("certifyId")
                        val skillId = uri.getQueryParameter("skillId")
                        // The test groups as (certifyId non-empty and non-null) or skillId
                        // non-empty, so either id alone is enough. With certifyId=12 and no
                        // skillId, the call gets skillId null and 12; with skillId=5 and no
                        // certifyId, it gets "5" and 0.
                        if (!NullCheckUtils.isNullOrEmpty(certifyId)
                                && (certifyId != null) || !NullCheckUtils.isNullOrEmpty(skillId)
                        ) {
                            Jumper.openSkillDetailActivity(context, skillId,
                                if (!certifyId.isNullOrEmpty()) {
                                    certifyId.toInt()
                                } else {
                                    0
                                })
                        }

                        return true;
                    } else if (path == "/apply") {
                        // 申请技能认证
                        Jumper.openCertifyingActivity(uri.getQueryParameter("certifyId"), context)

                        return true;
                    }
                    else if (path == "") {
                        // 技能列表
                        Jumper.openCertificationCategoryList(context)

                        return true;
                    }

                    Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

                    return true;
                }
                ("open") -> {
                    // 浏览器
                    if (path == "/link") {
                        // Only /link acts: the link query value is handed to AppUpdater.openUrl.
                        // Any other path under open does nothing yet still returns true.
                        AppUpdater.openUrl(uri.getQueryParameter("link"))

                        return true;
                    }

                    return true
                }
            }
        }

        // 处理App内部的Schema
        if (UriSchemeUtils.isAppScheme(uri)) {
            // App-scheme links reach this point only when no host above matched, so they are
            // treated as coming from a newer app version and reported unhandled.
            Toaster.showShortToast("该动作暂不支持，请升级至最新版本")

            return false;
        }
        else if ("http" == uri.scheme
            || "https" == uri.scheme
        ) {
            // 如果含有指定的参数，打开对话框，否则默认行为是打开WebView
            val type = uri.getQueryParameter(EWebUrlParam.STYLE.value)
            // In non-strict mode a web link is always consumed. It opens in a WebPageDialog when
            // the style parameter equals the text of the OPEN_DIALOG ordinal; otherwise it opens
            // in a full WebView.
            if (!strict) {
                if (!NullCheckUtils.isNullOrEmpty(type)
                        && type == EWebOpenType.OPEN_DIALOG.ordinal.toString()
                ) {
                    val dialog = WebPageDialog(context, uri.toString())
                    dialog.showPopupWindow()
                } else {
                    Jumper.openWebView(context, uri.toString())
                }

                return true
            }

            // In strict mode, allowWebView flips the result. A dialog-style link is declined
            // (false) when allowWebView is true and shown as a dialog otherwise. A plain link
            // opens a WebView only when allowWebView is true.
            if (!NullCheckUtils.isNullOrEmpty(type)
                    && type == EWebOpenType.OPEN_DIALOG.ordinal.toString()
            ) {
                if (allowWebView) {
                    return false
                }

                val dialog = WebPageDialog(context, uri.toString())
                dialog.showPopupWindow()

                return true
            }

            // With strict true and allowWebView false, a plain https link matches nothing and
            // falls through to false, leaving it to the caller.
            if (allowWebView) {
                Jumper.openWebView(context, uri.toString())

                return true
            }
        }

        return false
    }

    /**
     * Uses non-strict, no-WebView options, so any http or https link not claimed by a host is
     * still opened inside the app.
     */
    fun handleUri(context: Context, uri: Uri?): Boolean {
        return if (uri != null) {
            val uriString = uri.toString()
            // 如果用户尚未登录，则显示登录页
            if (uriString.contains("login=1"
                        ) && !UserInfoManager.getInstance().isLoggedIn()
            ) {
                LaunchActivity.start(context)
                true
            } else {
                dispatchUri(context, uri, false, false)
            }
        } else {
            false
        }
    }

    /**
     * Same login gate as handleUri, but the caller's strict and allowWebView flags are forwarded
     * so the web fallback can be tuned.
     */
    fun handleUriOptions(context: Context, uri: Uri?, strict: Boolean, allowWebView: Boolean): Boolean {
        return if (uri != null) {
            val uriString = uri.toString()
            // 如果用户尚未登录，则显示登录页
            if (uriString.contains("login=1"
                        ) && !UserInfoManager.getInstance().isLoggedIn()
            ) {
                LaunchActivity.start(context)
                true
            } else {
                dispatchUri(context, uri, strict, allowWebView);
            }
        } else {
            false
        }
    }

    /**
     * Shortcut with both flags false, which gives the same web handling as handleUri.
     */
    fun handleUrl(context: Context, url: String?): Boolean {
        return handleUrlOptions(context, url, false, false)
    }

    fun handleUrlOptions(context: Context, url: String?, strict: Boolean, allowWebView: Boolean): Boolean {
        // Null and empty strings return false before any parsing. Every other string is parsed and
        // passed through the same login gate and dispatcher.
        if (url != null) {
            if (url.isEmpty()) {
                return false
            }

            val uri = Uri.parse(url)

            return handleUriOptions(context, uri, strict, allowWebView)
        }

        return false
    }

    /**
     * Confirm action for the logout dialog. It is built fresh for each dialog and holds no state.
     */
    internal class LogoutClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // The TIM session is logged out before the app user session; the two calls always run
            // in this order.
            TimLoginHelper.logout()

            UserLoginHelper.logout()
        }
    }

    /**
     * Confirm action for the cache dialog. It keeps the URI path from the clean link and uses it
     * only when the button is tapped.
     */
    internal class CacheClearClickListener(private val path: String?) : View.OnClickListener {
        override fun onClick(v: View?) {
            // An empty path clears the Glide image cache, /mv clears the MV cache, and any other
            // path clears nothing and shows the unsupported toast.
            if (path == "") {
                // 删除Glide缓存
                CacheManager.clearCache(ECacheCategory.GLIDE_IMAGE_CACHE)
                return
            }
            else if (path == "/mv") {
                // MV缓存
                CacheManager.clearCache(ECacheCategory.MV)
                return
            }

            // 不支持的动作
            Toaster.showShortToast("该动作暂不支持，请升级至最新版本")
        }
    }

    /**
     * Owns one loading window for a single join request. Both outcomes only dismiss it, so success
     * or failure of the join is not reported from here.
     */
    internal class RoomLoadCallback(private val window: LoadingPopWindow) : DataCallback<RoomInfoBean?> {
        override fun onSuccess(data: RoomInfoBean?) {
            window.dismiss()
        }

        override fun onFailed(message: String?) {
            window.dismiss()
        }
    }

    /**
     * A single stateless instance shared by every create dialog this dispatcher opens.
     */
    internal object RoomCreateListener : RoomCreateDialog.RoomCreateListener {
        override fun onRoomCreated(room: RoomInfoBean) {
            // Enters the room just created, passing null for the two middle arguments and true for
            // the last.
            RoomManager.getInstance().enterRoom(room, null, null, true)
        }
    }
}
