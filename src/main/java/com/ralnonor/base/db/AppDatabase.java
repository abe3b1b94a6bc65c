/*
 * Declares a version 1 database with one Music table, reached through musicDao.
 */
package com.ralnonor.base.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.ralnonor.base.bean.Music;

@Database(entities = {Music.class}, version = 1)
public abstract class AppDatabase extends RoomDatabase {

    public abstract MusicDao musicDao();

}
