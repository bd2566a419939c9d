/*
 * Declares the Room database that owns the GoodsDetail DAO and hands out one shared instance per
 * process through a lazily filled holder.
 */
package com.obvomex.hermes.database;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

public abstract class GoodsDetailDatabase extends RoomDatabase {
    /**
     * Name passed to Room for the database file on disk.
     */
    private static final String DATABASE_GOODSDETAIL = "table_goods_details";

    abstract GoodsDetailDao getGoodsDetailDao();

    static class GoodsDetailDatabaseHolder {
        private static GoodsDetailDatabase instance;

        public static GoodsDetailDatabase getInstance(Context context) {
            if (instance == null) {
                synchronized (GoodsDetailDatabaseHolder.class) {
                    if (instance == null) {
                        // allowMainThreadQueries lets DAO calls run on whatever thread calls them,
                        // including the UI thread.
                        instance = Room.databaseBuilder(context,
                                GoodsDetailDatabase.class, DATABASE_GOODSDETAIL)
                                .allowMainThreadQueries().build();
                    }
                }
            }
            return instance;
        }
    }

}
