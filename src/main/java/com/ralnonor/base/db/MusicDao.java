/*
 * Declares the Music operations: list every row, fetch one row by musicId, insert replacing any
 * row with the same musicId, and delete returning the count removed.
 */
package com.ralnonor.base.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.ralnonor.base.bean.Music;

import java.util.List;

@Dao
public interface MusicDao {

    @Query("SELECT * FROM Music")
    List<Music> getAll();

    @Query("SELECT * FROM Music WHERE musicId = :musicId")
    Music findByMusicId(String musicId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(Music music);

    @Delete
    int delete(Music music);

}
