/*
 * A Room database with one table, puzzle, whose queries are reached through puzzleStore.
 */
package com.belnodex.searchword.data.local

import androidx.room.RoomDatabase
import com.belnodex.searchword.data.model.Puzzle

@androidx.room.Database(entities = [Puzzle::class], version = 1, exportSchema = false)
abstract class Database : RoomDatabase() {
    abstract fun puzzleStore(): PuzzleStore
}
