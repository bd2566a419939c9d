/*
 * Supplies the concrete GoodsDetail database by describing its schema to Room's open helper. On
 * first open the helper creates the table, after migrations it checks the table, and it records
 * the schema hash. Opening stores the live database and starts the invalidation tracker for the
 * GoodsDetail table before user callbacks run. clearAllTables empties that table and compacts the
 * file, and getGoodsDetailDao lazily builds one DAO bound to this database.
 */
package com.obvomex.hermes.database;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class GoodsDetailDatabase_Impl extends GoodsDetailDatabase {
  /**
   * volatile, so a DAO published by one thread under the lock is seen fully built by other threads
   * on the unlocked fast path.
   */
  private volatile GoodsDetailDao _goodsDetailDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate argument 1 is the schema version this helper expects.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns mirror the GoodsDetail fields; the int fields are NOT NULL because a Java int
        // cannot hold null, and id is the primary key used by REPLACE and DELETE.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GoodsDetail` (`id` INTEGER NOT NULL, `goodsId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `goodsCode` TEXT, `goodsBrand` TEXT, `goodsCategory` TEXT, `goodsMaterial` TEXT, `serviceItem` TEXT, `price` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the same hash string passed as the first hash argument to RoomOpenHelper below,
        // which compares the two when the database is opened.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7f4e83df159eb89f5454a74d4d85153f\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `GoodsDetail`");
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
        // The open database is stored and the tracker initialised before user callbacks run, so
        // those callbacks receive a database that is already set up.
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
        // Each Column gives name, type, whether it is NOT NULL, and primary-key position: 1 marks
        // id as the first key column and 0 means the column is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsGoodsDetail = new HashMap<String, TableInfo.Column>(9);
        _columnsGoodsDetail.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGoodsDetail.put("goodsId", new TableInfo.Column("goodsId", "INTEGER", true, 0));
        _columnsGoodsDetail.put("status", new TableInfo.Column("status", "INTEGER", true, 0));
        _columnsGoodsDetail.put("goodsCode", new TableInfo.Column("goodsCode", "TEXT", false, 0));
        _columnsGoodsDetail.put("goodsBrand", new TableInfo.Column("goodsBrand", "TEXT", false, 0));
        _columnsGoodsDetail.put("goodsCategory", new TableInfo.Column("goodsCategory", "TEXT", false, 0));
        _columnsGoodsDetail.put("goodsMaterial", new TableInfo.Column("goodsMaterial", "TEXT", false, 0));
        _columnsGoodsDetail.put("serviceItem", new TableInfo.Column("serviceItem", "TEXT", false, 0));
        _columnsGoodsDetail.put("price", new TableInfo.Column("price", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGoodsDetail = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGoodsDetail = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGoodsDetail = new TableInfo("GoodsDetail", _columnsGoodsDetail, _foreignKeysGoodsDetail, _indicesGoodsDetail);
        final TableInfo _existingGoodsDetail = TableInfo.read(_db, "GoodsDetail");
        // Any difference in columns, foreign keys or indices between the expected and on-disk
        // table makes opening fail, with both descriptions in the message.
        if (! _infoGoodsDetail.equals(_existingGoodsDetail)) {
          throw new IllegalStateException("Migration didn't properly handle GoodsDetail(com.obvomex.hermes.database.GoodsDetail).\n"
                  + " Expected:\n" + _infoGoodsDetail + "\n"
                  + " Found:\n" + _existingGoodsDetail);
        }
      }
    }, "7f4e83df159eb89f5454a74d4d85153f", "68f496fab060c27d5ec67c607879f439");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, "GoodsDetail");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GoodsDetail`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // VACUUM cannot run inside a transaction, so compaction follows endTransaction; a full WAL
      // checkpoint runs first, and VACUUM runs only when WAL is off, both in finally so they still
      // run if the delete fails.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.isWriteAheadLoggingEnabled()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  GoodsDetailDao getGoodsDetailDao() {
    // The unlocked read serves the common case; the lock and second null check make concurrent
    // first calls share one DAO.
    if (_goodsDetailDao != null) {
      return _goodsDetailDao;
    } else {
      synchronized(this) {
        if(_goodsDetailDao == null) {
          _goodsDetailDao = new GoodsDetailDao_Impl(this);
        }
        return _goodsDetailDao;
      }
    }
  }
}
