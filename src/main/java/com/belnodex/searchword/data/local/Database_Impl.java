/*
 * Builds the open helper that Room uses for the puzzle database. A RoomOpenHelper delegate creates
 * or drops the puzzle table and keeps the opened database, and the configuration's factory wraps
 * that delegate in the helper it returns. The invalidation tracker watches only that table.
 * clearAllTables empties the table inside a transaction, and puzzleStore makes one PuzzleStoreImpl
 * on its first call and returns it after that.
 */
package com.belnodex.searchword.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.puzzle.PuzzleStoreImpl;

import java.util.HashMap;

/**
 * The implementation that Room.databaseBuilder loads by name, written by hand in the form Room's
 * annotation processor gives it: one table, puzzle.
 */
public final class Database_Impl extends Database {
    /**
     * Volatile, so the double-checked creation in puzzleStore makes a fully built store visible to
     * other threads.
     */
    private volatile PuzzleStore puzzleStore;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 1 given to the delegate is the schema version, the same as version = 1 on Database.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `puzzle` (`num` INTEGER NOT NULL, `imgId` TEXT NOT NULL, `rows` INTEGER NOT NULL, `columns` INTEGER NOT NULL, `letters` TEXT NOT NULL, `answers` TEXT NOT NULL, `state` TEXT, PRIMARY KEY(`num`))");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `puzzle`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The opened database is kept for Room first, and then the invalidation tracker is
                // started on it.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "puzzle-1", "puzzle-1");
        SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(config);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The tracker gets no shadow tables and no view-to-table mappings, so puzzle is the only
        // table it tracks.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), "puzzle");
    }

    @Override
    public void clearAllTables() {
        // Room rejects this call on the main thread. If the DELETE throws, endTransaction in
        // finally runs without a success mark, so the delete is rolled back.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `puzzle`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public PuzzleStore puzzleStore() {
        if (puzzleStore == null) {
            synchronized (this) {
                if (puzzleStore == null) {
                    puzzleStore = new PuzzleStoreImpl(this);
                }
            }
        }
        return puzzleStore;
    }
}
