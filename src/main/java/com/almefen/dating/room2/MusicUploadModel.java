/*
 * Declares model calls that get a frame from a video at a path, delivered as a String through a
 * DataCallback, and that submit an uploaded music entry.
 */
package com.almefen.dating.room2;

import com.almefen.dating.base.BaseModelInterface;
import com.almefen.dating.base.DataCallback;
import com.almefen.dating.base.interfaces.BaseDataHandler;
import com.almefen.dating.enumeration.room.EMusicUploadCategory;

public interface MusicUploadModel extends BaseModelInterface {

    void fetchMvFrame(String videoPath, DataCallback<String> callback);

    void submitMusicUpload(EMusicUploadCategory musicType, String musicName, String musicInfo, String musicUrl, String coverUrl, int duration, BaseDataHandler<Object, ?> handler);

}
