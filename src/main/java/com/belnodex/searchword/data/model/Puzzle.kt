package com.belnodex.searchword.data.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A puzzle of table puzzle, as the bundled data.sar holds it: letters row by row and answers
 * ("startColumn:startRow:endColumn:endRow" each), both joined with ",". state is the board's
 * replay string, null until a word is found.
 */
@Entity(tableName = "puzzle")
data class Puzzle(
    @PrimaryKey val num: Int,
    val imgId: String,
    val rows: Int,
    val columns: Int,
    val letters: String,
    val answers: String,
    var state: String?
)
