/*
 * Describes one image to preview: an id, up to three sources (an original local path or URL, an
 * original URL and a thumbnail URL) and a revoked flag. It can be passed between Android
 * components as a Parcelable. Equality rests on the id alone, so two beans with different sources
 * but the same id compare equal. isGif checks the sources in a fixed priority order, and isIllegal
 * reports when none is set. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.almefen.dating.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.almefen.dating.base.util.NullCheckUtils;
import com.almefen.dating.util.image.CompareUtils;
import com.almefen.dating.util.image.FileUtils;

import java.io.File;

/**
 * 类描述：图片预览Bean
 */
public class ImagePreviewBean implements Parcelable {

    // 图片ID
    private String id;

    // 图片预览的路径（原图，本地或者URL）
    private String originalPath;
    /**
     * Read by isGif only when originalPath is null or empty.
     */
    private String originalUrl;

    // 缩略图URL
    private String thumbUrl;

    // 是否已撤回
    private boolean isRevoked;

    public ImagePreviewBean(String id) {
        this.id = id;
    }

    /**
     * Compares only id through CompareUtils.stringsEqual; the paths, URLs and isRevoked play no
     * part.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ImagePreviewBean)) {
            return false;
        }
        ImagePreviewBean bean = (ImagePreviewBean) obj;
        return CompareUtils.stringsEqual(id, bean.getId());
    }

    public String getId() {
        return id;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    /**
     * Uses the first non-empty source in the order originalPath, originalUrl, thumbUrl. A local
     * path is checked as a File. A URL is checked as a File when FileUtils.isLargeFile reports
     * true, and by its path string otherwise. Returns false when all three are empty.
     */
    public boolean isGif() {
        boolean isGif = false;

        if (!NullCheckUtils.isNullOrEmpty(originalPath)) {
            isGif = FileUtils.isGifFile(new File(originalPath));
        } else if (!NullCheckUtils.isNullOrEmpty(originalUrl)) {
            if (FileUtils.isLargeFile(originalUrl)) {
                isGif = FileUtils.isGifFile(new File(originalUrl));
            } else {
                isGif = FileUtils.isGifPath(originalUrl);
            }
        } else if (!NullCheckUtils.isNullOrEmpty(thumbUrl)) {
            if (FileUtils.isLargeFile(thumbUrl)) {
                isGif = FileUtils.isGifFile(new File(thumbUrl));
            } else {
                isGif = FileUtils.isGifPath(thumbUrl);
            }
        }

        return isGif;
    }

    /**
     * True only when originalPath, thumbUrl and originalUrl are all null or empty, that is, when
     * no source is available to show.
     */
    public boolean isIllegal() {
        return (NullCheckUtils.isNullOrEmpty(originalPath)
                && NullCheckUtils.isNullOrEmpty(thumbUrl)
                && NullCheckUtils.isNullOrEmpty(originalUrl));
    }

    public boolean isRevoked() {
        return isRevoked;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public void setRevoked(boolean revoked) {
        isRevoked = revoked;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    @Override
    public String toString() {
        return "\nImagePreviewBean{" +
                "\nid='" + id + '\'' +
                ", \noriginalPath='" + originalPath + '\'' +
                ", \nthumbUrl='" + thumbUrl + '\'' +
                ", \noriginalUrl='" + originalUrl + '\'' +
                ", \nisRevoked=" + isRevoked +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.originalPath);
        dest.writeString(this.thumbUrl);
        dest.writeString(this.originalUrl);
        // isRevoked travels as a byte, 1 for true and 0 for false; the reading constructor treats
        // any non-zero byte as true.
        dest.writeByte(this.isRevoked ? (byte) 1 : (byte) 0);
    }

    protected ImagePreviewBean(Parcel in) {
        // Reads id, originalPath, thumbUrl, originalUrl and isRevoked in the order writeToParcel
        // wrote them. Here thumbUrl comes before originalUrl, unlike the field declarations.
        this.id = in.readString();
        this.originalPath = in.readString();
        this.thumbUrl = in.readString();
        this.originalUrl = in.readString();
        this.isRevoked = in.readByte() != 0;
    }

    public static final Creator<ImagePreviewBean> CREATOR = new Creator<ImagePreviewBean>() {
        @Override
        public ImagePreviewBean createFromParcel(Parcel source) {
            return new ImagePreviewBean(source);
        }

        @Override
        public ImagePreviewBean[] newArray(int size) {
            return new ImagePreviewBean[size];
        }
    };
}
