/*
 * Requests for online music: a download link, the hot list and search. Each method builds a GET,
 * adds its arguments and passes the callback to request. Results are typed as Music lists or as
 * Music.DownloadUri.
 */
package com.almefen.dating.api;

import com.ralnonor.base.bean.Music;
import com.almefen.dating.base.interfaces.DataResultCallback;
import com.almefen.dating.http.HttpHelper;
import com.almefen.dating.http.MyGetRequestBuilder;

import java.util.List;

public class MusicApi {

    /**
     * 获取歌曲下载链接
     */
    public static void getMusicDownloadUri(String musicId, String token, DataResultCallback<Music.DownloadUri> callback) {
        // The caller must supply token, which is sent as a query parameter next to musicId.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/music/download");
        builder.addParam("musicId", musicId);
        builder.addParam("token", token);
        builder.request(callback);
    }

    /**
     * 获取热门音乐列表
     */
    public static void getHotMusicList(int page, int count, DataResultCallback<List<Music>> callback) {
        // Page and count pass through unchanged, with no defaults for negative values.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/music/hot/list");
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.request(callback);
    }

    /**
     * 搜索在线音乐
     */
    public static void searchMusic(int page, int count, String key, DataResultCallback<List<Music>> callback) {
        // key is sent as given, with no null or empty check, so an empty search still makes a
        // request.
        MyGetRequestBuilder builder = HttpHelper.newGetRequest("/api/music/search");
        builder.addParam("page", page);
        builder.addParam("count", count);
        builder.addParam("key", key);
        builder.request(callback);
    }

}
