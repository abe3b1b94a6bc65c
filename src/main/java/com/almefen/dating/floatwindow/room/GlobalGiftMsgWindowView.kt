/*
 * Inflates a gift-message layout that holds three alternative presentations and fills in one of
 * them from a GiftSignalDataBean parsed from the JSON string during construction. The work happens
 * on attach. The click listener is set, the system status bar height is read, applyGiftStyle loads
 * the background, avatar and text for the chosen style and category, and showStyleViews then
 * reveals the matching group. The numeric style is used as an index into
 * EGlobalGiftStyle.values(), so the order of that enum's constants decides which branch runs.
 */
package com.almefen.dating.floatwindow.room

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.ralnonor.shiguang.R
import com.quararen.json.JsonUtil
import com.quararen.ut.DensityUtils
import com.quararen.ut.ScreenUtils2
import com.almefen.dating.base.util.Logger
import com.almefen.dating.base.util.NullCheckUtils
import com.almefen.dating.bean.signal.GiftSignalDataBean
import com.almefen.dating.enumeration.EGlobalGiftMsgLayoutType
import com.almefen.dating.enumeration.EGlobalGiftSize
import com.almefen.dating.enumeration.EGlobalGiftStyle
import com.almefen.dating.util.gift.GlobalGiftAnim
import com.almefen.dating.util.glide.GlideUtils

class GlobalGiftMsgWindowView(val giftJsonString: String, var mContext: Context) : FrameLayout(mContext) {
    /**
     * Because a parent is passed, inflate attaches the layout to this FrameLayout and returns that
     * parent, so rootView is this view itself.
     */
    private val rootView: View = View.inflate(mContext, R.layout.layout_global_gift_message, this)
    /**
     * These lookups are nullable, and a missing id only skips the work for that view.
     */
    private val smallBgImage: ImageView? = rootView.findViewById(R.id.iv_global_gift_bg_small)
    private val smallAvatarImage: ImageView? = rootView.findViewById(R.id.iv_global_gift_avatar_small)
    private val smallMessageText: TextView? = rootView.findViewById(R.id.tv_global_gift_msg_small)
    private val smallRootLayout: ConstraintLayout? = rootView.findViewById(R.id.cl_global_gift_root_msg_small)
    private val bigBgImage: ImageView? = rootView.findViewById(R.id.iv_global_gift_bg_big)
    private val bigAvatarImage: ImageView? = rootView.findViewById(R.id.iv_global_gift_avatar_big)
    private val bigMessageText: TextView? = rootView.findViewById(R.id.tv_global_gift_msg_big)
    private val bigRootLayout: ConstraintLayout? = rootView.findViewById(R.id.cl_global_gift_root_msg_big)

    private val messageText: TextView? = rootView.findViewById(R.id.tv_message)
    /**
     * The non-null assertion makes construction fail if the layout has no such container, since
     * updateMessageMargin needs it.
     */
    private val messageRootLayout: ConstraintLayout = rootView.findViewById<ConstraintLayout>(R.id.cl_global_gift_root_message)!!
    /**
     * Parsed once, before the view is attached, so every later method reads the same bean.
     */
    private val giftData: GiftSignalDataBean = JsonUtil.fromJson(giftJsonString, GiftSignalDataBean::class.java)
    private var statusBarHeight = 0f
    private fun applyGiftStyle() {
        // The style number is an ordinal, and a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException here.
        val style = EGlobalGiftStyle.values()[giftData.style]
        when (style) {
            EGlobalGiftStyle.FULLSCREEN_WITH_FLOATING_BACKGROUND -> {
                var bgImageView: ImageView? = null
                var avatarImageView: ImageView? = null
                var messageTv: TextView? = null
                var bgResource = 0
                // Any category other than the two layout types leaves all three targets null, so
                // nothing is loaded or set below.
                when (giftData.category) {
                    EGlobalGiftMsgLayoutType.SMALL_AVATAR_LAYOUT -> {
                        bgImageView = smallBgImage
                        bgResource = R.mipmap.bg_global_gift_msg_content_small
                        avatarImageView = smallAvatarImage
                        messageTv = smallMessageText

                    }
                    EGlobalGiftMsgLayoutType.BIG_AVATAR_LAYOUT -> {
                        bgImageView = bigBgImage
                        bgResource = R.mipmap.bg_global_gift_msg_content_big
                        avatarImageView = bigAvatarImage
                        messageTv = bigMessageText
                    }
                    else -> {
                    }
                }
                if (bgImageView != null) {
                    // A null or empty background falls back to the bundled image that matches the
                    // chosen layout size; otherwise Glide loads the given source.
                    if (NullCheckUtils.isNullOrEmpty(giftData.background)) {
                        bgImageView.setImageResource(bgResource)
                    } else {
                        GlideUtils.load(context, giftData.background, bgImageView)
                    }
                }

                if (avatarImageView != null) {
                    // A null or empty avatar shows the default drawable; otherwise the image is
                    // loaded with a circular crop.
                    if (NullCheckUtils.isNullOrEmpty(giftData.avatar)) {
                        avatarImageView.setImageResource(R.drawable.p_avatar_default)
                    } else {
                        GlideUtils.loadCircle(context, giftData.avatar, avatarImageView)
                    }
                }
                messageTv?.text = giftData.message
            }
            EGlobalGiftStyle.FULLSCREEN_WITHOUT_FLOATING_BACKGROUND -> {
                messageText?.text = giftData.message

                // Both styles without a floating background share the single message view and have
                // its top margin recomputed.
                updateMessageMargin()
            }
            EGlobalGiftStyle.NOT_FULLSCREEN_WITHOUT_FLOATING_BACKGROUND -> {
                messageText?.text = giftData.message
                updateMessageMargin()
            }
            else -> {
            }
        }
    }

    // Scales the designed top margin of the message to the current screen width
    private fun updateMessageMargin() {
        val screenWidth: Int = ScreenUtils2.getScreenWidth()
        val constraintSet = ConstraintSet()
        constraintSet.clone(messageRootLayout)
        // The division happens in floating point. For example, a 1080 px screen with a design
        // width of 750 gives a scale of 1.44.
        var scaleRate: Float = screenWidth / EGlobalGiftSize.SVGA_WIDTH_DEFAULT.size
        var marginTop = 0f
        // The non-fullscreen style uses its own design width and first subtracts the design status
        // bar height in px. For example, with a scale of 1.44, a design margin of 100 and a 24 dp
        // status bar at density 2, the result is 144 − 48 = 96 px.
        if (giftData.style == EGlobalGiftStyle.NOT_FULLSCREEN_WITHOUT_FLOATING_BACKGROUND.ordinal) {
            scaleRate = screenWidth / EGlobalGiftSize.SVGA_WIDTH_NOT_FULLSCREEN.size
            marginTop -= DensityUtils.dp2px(EGlobalGiftSize.STATUS_BAR_HEIGHT_ON_DESIGN.size)
        }

        marginTop += scaleRate * EGlobalGiftSize.MESSAGE_TOP_MARGIN.size
        // Only the top constraint of the message is replaced; the others copied by clone are kept.
        // The assertion throws if the layout lacks tv_message.
        constraintSet.connect(messageText!!.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, marginTop.toInt())

        constraintSet.applyTo(messageRootLayout)
    }

    private fun showStyleViews() {
        // This uses the same ordinal lookup as applyGiftStyle, so the same range rule applies.
        when (EGlobalGiftStyle.values()[giftData.style]) {
            EGlobalGiftStyle.FULLSCREEN_WITH_FLOATING_BACKGROUND -> when (giftData.category) {
                EGlobalGiftMsgLayoutType.SMALL_AVATAR_LAYOUT -> smallRootLayout?.visibility = VISIBLE
                EGlobalGiftMsgLayoutType.BIG_AVATAR_LAYOUT -> bigRootLayout?.visibility = VISIBLE
                else -> {
                }
            }
            // Both non-floating styles reveal only the shared message view.
            EGlobalGiftStyle.FULLSCREEN_WITHOUT_FLOATING_BACKGROUND, EGlobalGiftStyle.NOT_FULLSCREEN_WITHOUT_FLOATING_BACKGROUND -> messageText?.visibility = VISIBLE
            else -> {
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A click only sets GlobalGiftAnim.playing, and only when the gift carries a non-empty
        // link.
        rootView.setOnClickListener {
            if (!NullCheckUtils.isNullOrEmpty(giftData.link)) {
                GlobalGiftAnim.playing = true
            }
        }

        // getIdentifier returns 0 when the platform dimension is not found, which is why only
        // positive ids are read.
        val statusBarHeightResId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarHeightResId > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(statusBarHeightResId).toFloat()
            Logger.logMsg("获取状态栏资源Id成功 高度 = $statusBarHeight")
        } else {
            Logger.attention(GlobalGiftMsgWindowView::class.java.simpleName, "无法获取状态栏高度资源Id")
        }

        // The content is filled before showStyleViews makes the group visible, and both run again
        // on every attach.
        applyGiftStyle()
        showStyleViews()
    }
}
