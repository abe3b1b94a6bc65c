/*
 * Implements MusicDao on a RoomDatabase. insert and delete run prepared statements from adapters
 * built once in the constructor, each inside its own transaction; getAll and findByMusicId acquire
 * a RoomSQLiteQuery, run it, turn rows into Music objects with readMusic, and close the cursor and
 * release the statement in finally. A Music is flattened into ten columns: five own string fields,
 * status, three fields of the nested Uploader and src from the nested DownloadUri, and readMusic
 * rebuilds the nested objects from them. In every bind method the parameter positions must match
 * the column order in that adapter's SQL string.
 */
package com.ralnonor.base.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ralnonor.base.bean.Music;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MusicDao_Impl implements MusicDao {
  // The database that owns this DAO; AppDatabase_Impl passes itself in, so transactions and
  // queries here run on that database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Music> __insertionAdapterOfMusic;

  private final EntityDeletionOrUpdateAdapter<Music> __deletionAdapterOfMusic;

  public MusicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a row whose musicId already exists is removed and the new values
    // take its place, rather than the insert failing.
    this.__insertionAdapterOfMusic = new EntityInsertionAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `Music`(`musicId`,`title`,`singer`,`category`,`localUrl`,`status`,`userId`,`number`,`nick`,`src`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Music value) {
        // Each nullable string is checked first and stored as SQL NULL when absent; a null musicId
        // still fails the insert because the column is NOT NULL.
        if (value.getMusicId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMusicId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSinger() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSinger());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        if (value.getLocalUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalUrl());
        }
        // status is read from the public field and bound as a number.
        stmt.bindLong(6, value.status);
        // A null Uploader stores NULL in all three of its columns; a present one stores each of
        // its fields separately, so any mix of null and set values is kept.
        final Music.Uploader _tmpUploader = value.getUploader();
        if (_tmpUploader != null) {
          if (_tmpUploader.getUserId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpUploader.getUserId());
          }
          if (_tmpUploader.getNumber() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpUploader.getNumber());
          }
          if (_tmpUploader.getNick() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUploader.getNick());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        // A null DownloadUri and a DownloadUri whose src is null both store NULL in the src
        // column, so readMusic cannot tell the two apart.
        final Music.DownloadUri _tmpDownloadUri = value.getDownloadUri();
        if (_tmpDownloadUri != null) {
          if (_tmpDownloadUri.getSrc() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpDownloadUri.getSrc());
          }
        } else {
          stmt.bindNull(10);
        }
      }
    };
    // Deletion matches on the primary key only, so every other field of the passed Music is
    // ignored.
    this.__deletionAdapterOfMusic = new EntityDeletionOrUpdateAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Music` WHERE `musicId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Music value) {
        if (value.getMusicId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMusicId());
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<Music>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Music` SET `musicId` = ?,`title` = ?,`singer` = ?,`category` = ?,`localUrl` = ?,`status` = ?,`userId` = ?,`number` = ?,`nick` = ?,`src` = ? WHERE `musicId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Music value) {
        if (value.getMusicId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMusicId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getSinger() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSinger());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        if (value.getLocalUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocalUrl());
        }
        stmt.bindLong(6, value.status);
        final Music.Uploader _tmpUploader = value.getUploader();
        if (_tmpUploader != null) {
          if (_tmpUploader.getUserId() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindString(7, _tmpUploader.getUserId());
          }
          if (_tmpUploader.getNumber() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpUploader.getNumber());
          }
          if (_tmpUploader.getNick() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmpUploader.getNick());
          }
        } else {
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
        }
        final Music.DownloadUri _tmpDownloadUri = value.getDownloadUri();
        if (_tmpDownloadUri != null) {
          if (_tmpDownloadUri.getSrc() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpDownloadUri.getSrc());
          }
        } else {
          stmt.bindNull(10);
        }
        if (value.getMusicId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMusicId());
        }
      }
    };
  }

  @Override
  public void insert(Music music) {
    // endTransaction in finally commits only if setTransactionSuccessful was reached; when the
    // insert throws, the change is rolled back and the exception passes to the caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMusic.insert(music);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int delete(Music music) {
    // handle returns the rows the delete affected: 1 when a row had that musicId and 0 when none
    // did, which is what the caller receives.
    int _result = 0;
    __db.beginTransaction();
    try {
      int total = 0;
      total += __deletionAdapterOfMusic.handle(music);
      _result = total;
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
    return _result;
  }

  @Override
  public List<Music> getAll() {
    final String _sql = "SELECT * FROM Music";
    // No arguments are bound; the pooled statement is handed back with release in finally once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // The list is presized to the row count; an empty table yields an empty list, not null.
      final List<Music> _result = new ArrayList<Music>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Music _item = readMusic(_cursor);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Music findByMusicId(String musicId) {
    final String _sql = "SELECT * FROM Music WHERE musicId = ?";
    // The single argument is bound at index 1; a null musicId binds NULL, and since musicId = NULL
    // matches no row in SQL the method then returns null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (musicId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, musicId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final Music _result;
      // Only the first row is read; musicId is the primary key, so at most one row can match.
      if(_cursor.moveToFirst()) {
        _result = readMusic(_cursor);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Column indexes are looked up by name on every call; a column missing from the cursor gives -1
  // and leaves that field at its default.
  private Music readMusic(final Cursor _cursor) {
    final Music _entity;
    final int _cursorIndexOfMusicId = _cursor.getColumnIndex("musicId");
    final int _cursorIndexOfTitle = _cursor.getColumnIndex("title");
    final int _cursorIndexOfSinger = _cursor.getColumnIndex("singer");
    final int _cursorIndexOfCategory = _cursor.getColumnIndex("category");
    final int _cursorIndexOfLocalUrl = _cursor.getColumnIndex("localUrl");
    final int _cursorIndexOfStatus = _cursor.getColumnIndex("status");
    final int _cursorIndexOfUserId = _cursor.getColumnIndex("userId");
    final int _cursorIndexOfNumber = _cursor.getColumnIndex("number");
    final int _cursorIndexOfNick = _cursor.getColumnIndex("nick");
    final int _cursorIndexOfSrc = _cursor.getColumnIndex("src");
    final Music.Uploader _tmpUploader;
    // An Uploader is created only when at least one of userId, number or nick is non-null. For
    // example, saving an Uploader with nick set and the other two null reads back as an Uploader
    // with just nick set, but saving one whose three fields are all null reads back as
    // getUploader() == null.
    if (   ((_cursorIndexOfUserId != -1) && !_cursor.isNull(_cursorIndexOfUserId))
        || ((_cursorIndexOfNumber != -1) && !_cursor.isNull(_cursorIndexOfNumber))
        || ((_cursorIndexOfNick != -1) && !_cursor.isNull(_cursorIndexOfNick))) {
      _tmpUploader = new Music.Uploader();
      if (_cursorIndexOfUserId != -1) {
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfUserId);
        _tmpUploader.setUserId(_tmp);
      }
      if (_cursorIndexOfNumber != -1) {
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfNumber);
        _tmpUploader.setNumber(_tmp_1);
      }
      if (_cursorIndexOfNick != -1) {
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfNick);
        _tmpUploader.setNick(_tmp_2);
      }
    }  else  {
      _tmpUploader = null;
    }
    final Music.DownloadUri _tmpDownloadUri;
    // Likewise a DownloadUri is created only when src is non-null, so a row with NULL src gives
    // getDownloadUri() == null.
    if ((_cursorIndexOfSrc != -1) && !_cursor.isNull(_cursorIndexOfSrc)) {
      _tmpDownloadUri = new Music.DownloadUri();
      if (_cursorIndexOfSrc != -1) {
        _tmpDownloadUri.setSrc(_cursor.getString(_cursorIndexOfSrc));
      }
    }  else  {
      _tmpDownloadUri = null;
    }
    // The entity is filled from its own columns after the nested objects are decided, and status
    // is read with getInt.
    _entity = new Music();
    if (_cursorIndexOfMusicId != -1) {
      _entity.setMusicId(_cursor.getString(_cursorIndexOfMusicId));
    }
    if (_cursorIndexOfTitle != -1) {
      _entity.setTitle(_cursor.getString(_cursorIndexOfTitle));
    }
    if (_cursorIndexOfSinger != -1) {
      _entity.setSinger(_cursor.getString(_cursorIndexOfSinger));
    }
    if (_cursorIndexOfCategory != -1) {
      _entity.setCategory(_cursor.getString(_cursorIndexOfCategory));
    }
    if (_cursorIndexOfLocalUrl != -1) {
      _entity.setLocalUrl(_cursor.getString(_cursorIndexOfLocalUrl));
    }
    if (_cursorIndexOfStatus != -1) {
      _entity.status = _cursor.getInt(_cursorIndexOfStatus);
    }
    _entity.setUploader(_tmpUploader);
    _entity.setDownloadUri(_tmpDownloadUri);
    return _entity;
  }
}
