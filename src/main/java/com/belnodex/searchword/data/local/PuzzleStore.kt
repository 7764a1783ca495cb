package com.belnodex.searchword.data.local

import androidx.room.Dao
import com.belnodex.searchword.data.model.Puzzle

/**
 * The puzzle table's queries; app.data.puzzle.PuzzleStoreImpl runs them.
 */
@Dao
interface PuzzleStore {
    suspend fun getPuzzle(num: Int): Puzzle

    suspend fun insertPuzzles(vararg puzzles: Puzzle)

    suspend fun updateState(num: Int, state: String?)

    /**
     * The imgId of every puzzle, in puzzle order.
     */
    suspend fun getAllIds(): List<String>
}
