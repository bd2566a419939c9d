/*
 * Runs SQLite statements for GoodsDetail rows through the RoomDatabase passed to the constructor.
 * Two statement adapters are built once and handle the writes: one binds every field into an
 * insert-or-replace, and the other binds only id into a delete. Each write method wraps its
 * adapter call in a database transaction. The two read methods build a pooled query and map cursor
 * columns by name to constructor arguments, and their finally blocks close the cursor and release
 * the query.
 */
package com.obvomex.hermes.database;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class GoodsDetailDao_Impl implements GoodsDetailDao {
  private final androidx.room.RoomDatabase __db;

  private final EntityInsertionAdapter<GoodsDetail> __insertionAdapterOfGoodsDetail;

  private final EntityDeletionOrUpdateAdapter<GoodsDetail> __deletionAdapterOfGoodsDetail;

  public GoodsDetailDao_Impl(androidx.room.RoomDatabase __db) {
    this.__db = __db;
    // REPLACE means a row whose id already exists is overwritten, so creating the same record
    // twice leaves one row holding the later values.
    this.__insertionAdapterOfGoodsDetail = new EntityInsertionAdapter<GoodsDetail>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `GoodsDetail`(`id`,`goodsId`,`status`,`goodsCode`,`goodsBrand`,`goodsCategory`,`goodsMaterial`,`serviceItem`,`price`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsDetail value) {
        // Placeholders are 1-based and follow the column order in the query text; the three ints
        // are bound as longs, and each String field that is null is bound as SQL NULL rather than
        // passed to bindString.
        stmt.bindLong(1, value.id);
        stmt.bindLong(2, value.goodsId);
        stmt.bindLong(3, value.status);
        if (value.goodsCode == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.goodsCode);
        }
        if (value.goodsBrand == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.goodsBrand);
        }
        if (value.goodsCategory == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.goodsCategory);
        }
        if (value.goodsMaterial == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.goodsMaterial);
        }
        if (value.serviceItem == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.serviceItem);
        }
        if (value.price == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.price);
        }
      }
    };
    // The delete matches on id alone, so an object whose other fields differ from the stored row
    // still deletes it, and one whose id is absent deletes nothing.
    this.__deletionAdapterOfGoodsDetail = new EntityDeletionOrUpdateAdapter<GoodsDetail>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `GoodsDetail` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GoodsDetail value) {
        stmt.bindLong(1, value.id);
      }
    };
  }

  @Override
  public void createGoodsDetail(GoodsDetail goodsDetail) {
    // Begin, mark successful, end: if insert throws, setTransactionSuccessful is skipped and
    // endTransaction in finally rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfGoodsDetail.insert(goodsDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteGoodsDetail(List<GoodsDetail> goodsDetail) {
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the delete once per list element inside this one
      // transaction, so a failure partway rolls back the earlier deletions; an empty list deletes
      // nothing.
      __deletionAdapterOfGoodsDetail.handleMultiple(goodsDetail);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GoodsDetail> getGoodsDetails() {
    final String _sql = "SELECT * FROM GoodsDetail";
    // The query takes zero bind arguments; it comes from a shared pool and must be released after
    // use, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once before the loop; a missing column throws
      // instead of reading the wrong field.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goodsId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfGoodsCode = _cursor.getColumnIndexOrThrow("goodsCode");
      final int _cursorIndexOfGoodsBrand = _cursor.getColumnIndexOrThrow("goodsBrand");
      final int _cursorIndexOfGoodsCategory = _cursor.getColumnIndexOrThrow("goodsCategory");
      final int _cursorIndexOfGoodsMaterial = _cursor.getColumnIndexOrThrow("goodsMaterial");
      final int _cursorIndexOfServiceItem = _cursor.getColumnIndexOrThrow("serviceItem");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      // The list is sized to the row count; an empty table yields an empty list, not null.
      final List<GoodsDetail> _result = new ArrayList<GoodsDetail>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GoodsDetail _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGoodsId;
        _tmpGoodsId = _cursor.getInt(_cursorIndexOfGoodsId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpGoodsCode;
        // TEXT columns may hold NULL, which getString returns as null; the INTEGER columns are
        // declared NOT NULL, so getInt reads stored values.
        _tmpGoodsCode = _cursor.getString(_cursorIndexOfGoodsCode);
        final String _tmpGoodsBrand;
        _tmpGoodsBrand = _cursor.getString(_cursorIndexOfGoodsBrand);
        final String _tmpGoodsCategory;
        _tmpGoodsCategory = _cursor.getString(_cursorIndexOfGoodsCategory);
        final String _tmpGoodsMaterial;
        _tmpGoodsMaterial = _cursor.getString(_cursorIndexOfGoodsMaterial);
        final String _tmpServiceItem;
        _tmpServiceItem = _cursor.getString(_cursorIndexOfServiceItem);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _item = new GoodsDetail(_tmpId,_tmpGoodsId,_tmpStatus,_tmpGoodsCode,_tmpGoodsBrand,_tmpGoodsCategory,_tmpGoodsMaterial,_tmpServiceItem,_tmpPrice);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public GoodsDetail searchGoodsDetail(String goodsCode) {
    // LIKE treats goodsCode as a pattern: passing "ab%" matches rows whose code starts with ab,
    // and SQLite compares ASCII letters case-insensitively, so "AB12" also matches.
    final String _sql = "SELECT * FROM GoodsDetail WHERE goodsCode LIKE ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null code is bound as NULL; in SQL, LIKE NULL is never true, so no row matches and the
    // method returns null.
    if (goodsCode == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, goodsCode);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGoodsId = _cursor.getColumnIndexOrThrow("goodsId");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfGoodsCode = _cursor.getColumnIndexOrThrow("goodsCode");
      final int _cursorIndexOfGoodsBrand = _cursor.getColumnIndexOrThrow("goodsBrand");
      final int _cursorIndexOfGoodsCategory = _cursor.getColumnIndexOrThrow("goodsCategory");
      final int _cursorIndexOfGoodsMaterial = _cursor.getColumnIndexOrThrow("goodsMaterial");
      final int _cursorIndexOfServiceItem = _cursor.getColumnIndexOrThrow("serviceItem");
      final int _cursorIndexOfPrice = _cursor.getColumnIndexOrThrow("price");
      final GoodsDetail _result;
      // Only the first row the cursor yields is mapped; with several matches the rest are ignored,
      // and with none the result is null.
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final int _tmpGoodsId;
        _tmpGoodsId = _cursor.getInt(_cursorIndexOfGoodsId);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final String _tmpGoodsCode;
        _tmpGoodsCode = _cursor.getString(_cursorIndexOfGoodsCode);
        final String _tmpGoodsBrand;
        _tmpGoodsBrand = _cursor.getString(_cursorIndexOfGoodsBrand);
        final String _tmpGoodsCategory;
        _tmpGoodsCategory = _cursor.getString(_cursorIndexOfGoodsCategory);
        final String _tmpGoodsMaterial;
        _tmpGoodsMaterial = _cursor.getString(_cursorIndexOfGoodsMaterial);
        final String _tmpServiceItem;
        _tmpServiceItem = _cursor.getString(_cursorIndexOfServiceItem);
        final String _tmpPrice;
        _tmpPrice = _cursor.getString(_cursorIndexOfPrice);
        _result = new GoodsDetail(_tmpId,_tmpGoodsId,_tmpStatus,_tmpGoodsCode,_tmpGoodsBrand,_tmpGoodsCategory,_tmpGoodsMaterial,_tmpServiceItem,_tmpPrice);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
