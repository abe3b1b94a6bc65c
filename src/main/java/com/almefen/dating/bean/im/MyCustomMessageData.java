/*
 * Holds the fields of a custom IM message decoded from JSON and converts them into narrower beans
 * for face, system notice, system tip and text messages. The title, text, image, button and link
 * getters pick a sender or receiver variant according to isSender, and fall back to the shared
 * field when that variant is null or empty, so setSender should be called before reading them. A
 * uiType of -1 defers to type, and getType maps the resulting number onto EMsgUiType by ordinal.
 */
package com.almefen.dating.bean.im;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.enumeration.im.EFaceType;
import com.almefen.dating.enumeration.im.EMsgUiType;

/**
 * 描述:自定义消息转化成的统一的消息模型，用于接收并通过{@link com.quararen.json.Json}框架转换消息
 *
 */
public class MyCustomMessageData {

    /**
     * {@link MsgSysNoticeBean}
     */
    private String title;

    private String text;

    private String image;

    private String button;

    private String link;

    /**
     * {@link com.almefen.dating.enumeration.im.EMsgUiType}
     */
    private short type = -1;

    /**
     * Stays at -1 unless the decoded data sets it; while it is -1, getUiType returns type instead.
     */
    private short uiType = -1;

    /**
     * {@link com.almefen.dating.enumeration.im.EFaceType}
     */
    private int faceType;

    /**
     * {@link MsgCustomFaceBean}
     */
    private String animate;

    private int animateLoop;

    private String face;

    /**
     * 是否为房间系统消息
     */
    private boolean isRoomNotice = false;


    private String icon;

    /**
     * The receiver fields override the shared ones while isSender is false.
     */
    private String receiverTitle;
    private String receiverText;
    private String receiverImage;
    private String receiverButton;
    private String receiverLink;
    /**
     * The sender fields override the shared ones while isSender is true.
     */
    private String senderTitle;
    private String senderText;
    private String senderImage;
    private String senderButton;
    private String senderLink;

    /**
     * Chooses which variant set the getters read; it defaults to false, so the receiver variants
     * apply until setSender(true) is called.
     */
    private boolean isSender;

    /**
     * 将对象转化成其他业务对象
     *
     * @return 返回业务对象
     */
    public MsgCustomFaceBean format2MsgCustomFaceBean() {
        // The raw faceType is passed on; MsgCustomFaceBean.getFaceType() gives null for one outside
        // the EFaceType range.
        return new MsgCustomFaceBean(getUiType(), faceType, getAnimate(), getAnimateLoop(), getFace());
    }

    /**
     * 将对象转化成其他业务对象
     *
     * @return 返回业务对象
     */
    public MsgSysNoticeBean format2MsgSysNoticeBean() {
        // Built through the getters, so any sender or receiver overrides are applied here.
        return new MsgSysNoticeBean(getTitle(), getText(), getImage(), getButton(), getLink(), getUiType());
    }

    /**
     * Icon has no variant, while text and link go through their override-aware getters.
     */
    public MsgSysTipBean format2MsgSysTipBean() {
        return new MsgSysTipBean(getIcon(), getText(), getLink());
    }

    /**
     * 将对象转化成其他业务对象
     * @return 返回业务对象
     */
    public MyCustomTextBean format2MyCustomTextBean() {
        // Reads the raw shared fields, not the getters, so sender or receiver variants are ignored
        // here; a non-empty image means the message is not plain text.
        if (!NullCheckUtils.isNullOrEmpty(image)) {
            return null;
        }

        // Exactly one of title and text must be non-empty; both empty or both set gives null.
        if (NullCheckUtils.isNullOrEmpty(title) == NullCheckUtils.isNullOrEmpty(text)) {
            return null;
        }


        // With title "Hi" and text null, the content is "Hi"; with title empty and text "Yo", it
        // is "Yo".
        String content = NullCheckUtils.isNullOrEmpty(title) ? text : title;
        return new MyCustomTextBean(content, link, getUiType());
    }

    public String getAnimate() {
        return animate;
    }

    public int getAnimateLoop() {
        return animateLoop;
    }

    public String getButton() {
        // With isSender true and senderButton empty, the shared button is returned.
        String text = isSender ? senderButton : receiverButton;
        return NullCheckUtils.isNullOrEmpty(text) ? button : text;
    }

    public String getFace() {
        return face;
    }

    public EFaceType getFaceType() {
        // An index outside the enum gives null; the default faceType of 0 maps to the first
        // EFaceType entry.
        if (faceType >= 0 && faceType < EFaceType.values().length) {
            return EFaceType.values()[faceType];
        }

        return null;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        String text = isSender ? senderImage : receiverImage;
        return NullCheckUtils.isNullOrEmpty(text) ? image : text;
    }

    public String getLink() {
        String text = isSender ? senderLink : receiverLink;
        return NullCheckUtils.isNullOrEmpty(text) ? link : text;
    }

    public String getText() {
        String text = isSender ? senderText : receiverText;
        return NullCheckUtils.isNullOrEmpty(text) ? this.text : text;
    }

    public String getTitle() {
        String text = isSender ? senderTitle : receiverTitle;
        return NullCheckUtils.isNullOrEmpty(text) ? title : text;
    }

    public EMsgUiType getType() {

        short type = getUiType();
        // If neither type nor uiType was set, getUiType gives -1, which fails this check and
        // yields HIDE_SENDER_BIG_PIC.
        if (type >= 0 && type < EMsgUiType.values().length) {
            return EMsgUiType.values()[type];
        }

        //为了能显示其他的消息
        return EMsgUiType.HIDE_SENDER_BIG_PIC;
    }

    public short getUiType() {

        if (uiType == -1) {
            return type;
        }

        return uiType;
    }

    public boolean isFaceMsg() {
        // True when either animate or face is non-empty; faceType plays no part.
        return !NullCheckUtils.isNullOrEmpty(animate) || !NullCheckUtils.isNullOrEmpty(face);
    }

    public boolean isRoomNotice() {
        return isRoomNotice;
    }


    /**
     * Checks only the seven shared fields, so a message with only icon or only sender or receiver
     * variants still counts as unsupported.
     */
    public boolean isUnSupportType() {
        return NullCheckUtils.isNullOrEmpty(title) &&
                NullCheckUtils.isNullOrEmpty(text) &&
                NullCheckUtils.isNullOrEmpty(image) &&
                NullCheckUtils.isNullOrEmpty(button) &&
                NullCheckUtils.isNullOrEmpty(link) &&
                NullCheckUtils.isNullOrEmpty(face) &&
                NullCheckUtils.isNullOrEmpty(animate);
    }

    public void setAnimate(String animate) {
        this.animate = animate;
    }

    public void setAnimateLoop(int animateLoop) {
        this.animateLoop = animateLoop;
    }

    public void setButton(String button) {
        this.button = button;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFaceType(int faceType) {
        this.faceType = faceType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setRoomNotice(boolean roomNotice) {
        isRoomNotice = roomNotice;
    }

    public void setSender(boolean sender) {
        isSender = sender;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Prints getUiType() under the name type and leaves out icon and all sender and receiver
        // variants.
        return "\nMyCustomMessageData{" +
                "\ntitle='" + title + '\'' +
                ", \ntext='" + text + '\'' +
                ", \nimage='" + image + '\'' +
                ", \nbutton='" + button + '\'' +
                ", \nlink='" + link + '\'' +
                ", \ntype=" + getUiType() +
                ", \nfaceType=" + faceType +
                ", \nanimate='" + animate + '\'' +
                ", \nanimateLoop=" + animateLoop +
                ", \nface='" + face + '\'' +
                ", \nisRoomNotice=" + isRoomNotice +
                '}';
    }
}
