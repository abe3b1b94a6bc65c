/*
 * On the first getInstance call, builds one database file named roomDemo-database from
 * AppContextHolder's context, with main-thread queries allowed, and exposes its MusicDao through a
 * public field.
 */
package com.ralnonor.base.db;

import androidx.room.Room;

import com.quararen.ut.AppContextHolder;

public class MusicDaoProvider {

    public MusicDao musicDao;

    private MusicDaoProvider() {
        AppDatabase db = Room.databaseBuilder(AppContextHolder.getContext(),
                AppDatabase.class, "roomDemo-database")
                .allowMainThreadQueries()
                .build();
        musicDao = db.musicDao();
    }

    private static class SingletonHolder {
        static private MusicDaoProvider INSTANCE = new MusicDaoProvider();
    }

    public static MusicDaoProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

}
