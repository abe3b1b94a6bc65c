/*
 * Concrete AppDatabase that builds the SQLite open helper, tracks changes to the Music table,
 * clears all rows on request and hands out one shared MusicDao_Impl. createOpenHelper wraps a
 * RoomOpenHelper delegate whose callbacks create, drop, open and validate the Music table. The
 * same hash string is both written into room_master_table and passed to RoomOpenHelper, so a
 * schema change must update the CREATE statement, the expected TableInfo and both hash arguments
 * together.
 */
package com.ralnonor.base.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // volatile pairs with the double-checked lock in musicDao so a thread that sees a non-null value
  // also sees a fully built MusicDao_Impl.
  private volatile MusicDao _musicDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's version 1 matches the version declared on AppDatabase.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order and types must stay in step with validateMigration and with the bind
        // positions in MusicDao_Impl; musicId is the TEXT NOT NULL primary key and status is the
        // only other NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Music` (`musicId` TEXT NOT NULL, `title` TEXT, `singer` TEXT, `category` TEXT, `localUrl` TEXT, `status` INTEGER NOT NULL, `userId` TEXT, `number` TEXT, `nick` TEXT, `src` TEXT, PRIMARY KEY(`musicId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed id 42 with INSERT OR REPLACE keeps room_master_table at a single row that is
        // overwritten rather than added to.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"502623274a5c8ddae4cf823a3411de05\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `Music`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker and user callbacks run, so they all see
        // the database that has just opened.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected Music schema, sized for its ten columns; each Column takes name,
        // type, not-null flag and primary-key position, so only musicId has position 1 and musicId
        // and status are marked not null.
        final HashMap<String, TableInfo.Column> _columnsMusic = new HashMap<String, TableInfo.Column>(10);
        _columnsMusic.put("musicId", new TableInfo.Column("musicId", "TEXT", true, 1));
        _columnsMusic.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMusic.put("singer", new TableInfo.Column("singer", "TEXT", false, 0));
        _columnsMusic.put("category", new TableInfo.Column("category", "TEXT", false, 0));
        _columnsMusic.put("localUrl", new TableInfo.Column("localUrl", "TEXT", false, 0));
        _columnsMusic.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsMusic.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsMusic.put("number", new TableInfo.Column("number", "TEXT", false, 0));
        _columnsMusic.put("nick", new TableInfo.Column("nick", "TEXT", false, 0));
        _columnsMusic.put("src", new TableInfo.Column("src", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMusic = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMusic = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMusic = new TableInfo("Music", _columnsMusic, _foreignKeysMusic, _indicesMusic);
        final TableInfo _existingMusic = TableInfo.read(_db, "Music");
        // Any difference between expected and stored columns, keys or indices aborts the open with
        // both schemas in the message, instead of letting later queries fail on a mismatched
        // table.
        if (! _infoMusic.equals(_existingMusic)) {
          throw new IllegalStateException("Migration didn't properly handle Music(com.ralnonor.base.bean.Music).\n"
                  + " Expected:\n" + _infoMusic + "\n"
                  + " Found:\n" + _existingMusic);
        }
      }
    }, "502623274a5c8ddae4cf823a3411de05", "43351c0353ec5b3192c38745a69b3e6d");
    // The database file name comes from configuration.name, so every builder that passes the same
    // name opens the same file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the Music table is watched, matching the single entity.
    return new InvalidationTracker(this, "Music");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread before any rows are touched.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `Music`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction ends, and VACUUM only when no outer transaction
      // is still open, since SQLite cannot VACUUM inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public MusicDao musicDao() {
    // Fast path reads the volatile field without locking; the second check inside the lock stops
    // two racing threads from each creating a MusicDao_Impl.
    if (_musicDao != null) {
      return _musicDao;
    } else {
      synchronized(this) {
        if(_musicDao == null) {
          _musicDao = new MusicDao_Impl(this);
        }
        return _musicDao;
      }
    }
  }
}
