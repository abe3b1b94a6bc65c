/*
 * Describes one goods item in a store list and extends BaseSelectViewHolderBean. It holds server
 * fields such as the id, type codes and preview and animation links, plus display options for
 * icons, bars and operate or renew buttons. Integer codes are stored raw and turned into enums by
 * the getters in two ways: EGoodsFetchWay and EGoodsType are matched by getCode(), while
 * EMediaFileType is indexed by declaration position.
 */
package com.almefen.dating.bean.goods;

import com.almefen.dating.base.base.list.BaseSelectViewHolderBean;
import com.almefen.dating.enumeration.EMediaFileType;
import com.almefen.dating.enumeration.goods.EGoodsFetchWay;
import com.almefen.dating.enumeration.goods.EGoodsType;

/**
 * Function:item 商品信息bean
 */
public class GoodsItemBean extends BaseSelectViewHolderBean {
    /**商品id*/
    private String dressId;
    /**类型，领取方式 {@link com.almefen.dating.enumeration.goods.EGoodsFetchWay}*/
    private int type;
    /**描述*/
    private String description;
    /**大類型 {@link com.almefen.dating.enumeration.goods.EGoodsType}*/
    private int goodsType;
    /**标签 */
    private String tag;
    /**名字*/
    private String name;
    /**动画/预览图链接*/
    private String preview;
    /**类型 {@link com.almefen.dating.enumeration.EMediaFileType}*/
    private int previewType;
    /**动画 */
    private String animate;
    /**动画类型*/
    private int animateType;

    /**显示icon */
    private boolean showIcon;
    /**跳转链接*/
    private String link;

    /**展示bar*/
    private boolean showBar;
    /**續費按鈕文字*/
    private String renewBtnString;
    /**操作按鈕文字*/
    private String operateBtnString;
    /**是否要切換按鈕文字*/
    private boolean isChangeBtn;
    /**是否要顯示操作按鈕遮罩 */
    private boolean showOperateBtnBGView;

    /**底部展示文案 */
    private String barOperateBtnString;

    public String getAnimate() {
        return animate;
    }
    /**
     * Indexes EMediaFileType.values() by the raw animateType, so 0 maps to the first declared
     * constant. The stored number must follow that enum's declaration order rather than any code
     * value.
     */
    public EMediaFileType getAnimateType() {
        return EMediaFileType.values()[animateType];
    }
    public String getBarOperateBtnString() {
        return barOperateBtnString;
    }
    /**
     * Reads the same description field as getDescription but returns an empty string instead of
     * null; setDesc and setDescription likewise write that same field.
     */
    public String getDesc() {
        return description == null ? "" : description;
    }
    public String getDescription() {
        return description;
    }
    public String getDressId() {
        return dressId;
    }
    /**
     * Searches EGoodsType for the first constant whose getCode() equals the stored goodsType. A
     * code that no constant defines returns null.
     */
    public EGoodsType getGoodsType() {
        for(EGoodsType value : EGoodsType.values()) {
            if(value.getCode() == goodsType) return value;
        }
        return null;
    }

    public String getLink() {
        return link;
    }
    public String getName() {
        return name;
    }
    public String getOperateBtnString() {
        return operateBtnString;
    }
    public String getPreview() {
        return preview;
    }
    /**
     * Uses the same positional lookup as getAnimateType, applied to previewType.
     */
    public EMediaFileType getPreviewType() {
        return EMediaFileType.values()[previewType];
    }
    public String getRenewBtnString() {
        return renewBtnString;
    }

    public String getTag() {
        return tag;
    }
    /**
     * Looks up the fetch way by getCode(), as getGoodsType does, not by position. The stored type
     * must equal one of the EGoodsFetchWay codes, or the result is null.
     */
    public EGoodsFetchWay getType() {
        for(EGoodsFetchWay value : EGoodsFetchWay.values()) {
            if(value.getCode() == type) return value;
        }
        return null;
    }

    public boolean isChangeBtn() {
        return isChangeBtn;
    }

    public boolean isShowBar() {
        return showBar;
    }
    public boolean isShowIcon() {
        return showIcon;
    }
    public boolean isShowOperateBtnBGView() {
        return showOperateBtnBGView;
    }

    public void setAnimate(String animate) {
        this.animate = animate;
    }

    public void setAnimateType(int animateType) {
        this.animateType = animateType;
    }

    public void setBarOperateBtnString(String barOperateBtnString) {
        this.barOperateBtnString = barOperateBtnString;
    }

    public void setChangeBtn(boolean changeBtn) {
        isChangeBtn = changeBtn;
    }

    public void setDesc(String description) {
        this.description = description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDressId(String dressId) {
        this.dressId = dressId;
    }

    /**
     * Stores the enum's getCode() so getGoodsType can find the constant again; the int overload
     * below stores a raw code instead.
     */
    public void setGoodsType(EGoodsType goodsType) {
        this.goodsType = goodsType.getCode();
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOperateBtnString(String operateBtnString) {
        this.operateBtnString = operateBtnString;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    /**
     * Takes a position in EMediaFileType, not a code, because getPreviewType indexes values() with
     * it.
     */
    public void setPreviewType(int previewType) {
        this.previewType = previewType;
    }

    public void setRenewBtnString(String renewBtnString) {
        this.renewBtnString = renewBtnString;
    }

    public void setShowBar(boolean showBar) {
        this.showBar = showBar;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }

    public void setShowOperateBtnBGView(boolean showOperateBtnBGView) {
        this.showOperateBtnBGView = showOperateBtnBGView;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints this bean's own fields first, then appends the parent's toString on a new line.
     */
    @Override
    public String toString() {
        return "\nGoodsItemBean{" +
                "\ndressId='" + dressId + '\'' +
                ", \ntag='" + tag + '\'' +
                ", \nname='" + name + '\'' +
                ", \npreview='" + preview + '\'' +
                ", \npreviewType=" + previewType +
                ", \nanimate='" + animate + '\'' +
                ", \nanimateType=" + animateType +
                ", \ndescription='" + description + '\'' +
                ", \nshowIcon=" + showIcon +
                ", \nlink='" + link + '\'' +
                ", \nshowBar=" + showBar +
                ", \nrenewBtnString='" + renewBtnString + '\'' +
                ", \noperateBtnString='" + operateBtnString + '\'' +
                ", \nisChangeBtn=" + isChangeBtn +
                ", \nshowOperateBtnBGView=" + showOperateBtnBGView +
                ", \nbarOperateBtnString='" + barOperateBtnString + '\'' +
                ", \ngoodsType=" + goodsType +
                "} \n" + super.toString();
    }
    /**
     * Keeps a raw code exactly as received; getGoodsType later returns null if no EGoodsType has
     * that code.
     */
    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
