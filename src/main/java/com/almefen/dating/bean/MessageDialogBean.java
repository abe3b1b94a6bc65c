/*
 * Describes a two-button message dialog: a title, a message, positive and negative button texts,
 * and a URL for each button. equals and hashCode both cover all six strings. Two beans that agree
 * on every field therefore compare equal and hash alike, which makes them usable as keys in
 * hash-based collections.
 */
package com.almefen.dating.bean;

import com.almefen.dating.util.image.CompareUtils;

import java.util.Objects;

public class MessageDialogBean {
    private String title;
    private String msg;
    private String positiveBtnTxt;
    private String negativeBtnTxt;
    private String positiveClickUrl;
    private String negativeClickUrl;

    public MessageDialogBean(
            String title,
            String msg,
            String positiveBtnTxt,
            String negativeBtnTxt,
            String positiveClickUrl,
            String negativeClickUrl
    ) {
        this.title = title;
        this.msg = msg;
        this.positiveBtnTxt = positiveBtnTxt;
        this.negativeBtnTxt = negativeBtnTxt;
        this.positiveClickUrl = positiveClickUrl;
        this.negativeClickUrl = negativeClickUrl;
    }

    /**
     * Returns false as soon as any of the six string pairs differs according to
     * CompareUtils.stringsEqual, and true only when all six match. For example, two beans that
     * differ only in negativeClickUrl are not equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageDialogBean)) {
            return false;
        }
        MessageDialogBean messageDialogBean = (MessageDialogBean) obj;
        return ((!CompareUtils.stringsEqual(title, messageDialogBean.title))
                || (!CompareUtils.stringsEqual(msg, messageDialogBean.msg))
                || (!CompareUtils.stringsEqual(positiveBtnTxt, messageDialogBean.positiveBtnTxt))
                || (!CompareUtils.stringsEqual(negativeBtnTxt, messageDialogBean.negativeBtnTxt))
                || (!CompareUtils.stringsEqual(positiveClickUrl, messageDialogBean.positiveClickUrl))
                || (!CompareUtils.stringsEqual(negativeClickUrl, messageDialogBean.negativeClickUrl))
        ) ? false : true;
    }

    public String getMsg() {
        return msg;
    }

    public String getNegativeBtnTxt() {
        return negativeBtnTxt;
    }

    public String getNegativeClickUrl() {
        return negativeClickUrl;
    }

    public String getPositiveBtnTxt() {
        return positiveBtnTxt;
    }

    public String getPositiveClickUrl() {
        return positiveClickUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Applies Objects.hash to the same six fields that equals compares, so equal beans produce
     * equal hash codes. Objects.hash accepts null fields.
     */
    @Override
    public int hashCode() {
        return Objects.hash(
                title,
                msg,
                positiveBtnTxt,
                negativeBtnTxt,
                positiveClickUrl,
                negativeClickUrl
        );
    }

    /**
     * Changing any field here or in the other setters changes equals and hashCode, so a bean
     * should not be altered while it sits in a HashSet or serves as a HashMap key.
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNegativeBtnTxt(String negativeBtnTxt) {
        this.negativeBtnTxt = negativeBtnTxt;
    }

    public void setNegativeClickUrl(String negativeClickUrl) {
        this.negativeClickUrl = negativeClickUrl;
    }

    public void setPositiveBtnTxt(String positiveBtnTxt) {
        this.positiveBtnTxt = positiveBtnTxt;
    }

    public void setPositiveClickUrl(String positiveClickUrl) {
        this.positiveClickUrl = positiveClickUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "\nMessageDialogBean{" +
                "\ntitle='" + title + '\'' +
                ", \nmsg='" + msg + '\'' +
                ", \npositiveBtnTxt='" + positiveBtnTxt + '\'' +
                ", \nnegativeBtnTxt='" + negativeBtnTxt + '\'' +
                ", \npositiveClickUrl='" + positiveClickUrl + '\'' +
                ", \nnegativeClickUrl='" + negativeClickUrl + '\'' +
                '}';
    }
}
