package com.belnodex.searchword.ui.levels

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.user.UserManager
import com.belnodex.searchword.data.local.Database
import kotlinx.coroutines.launch

/**
 * A level of the levels screen: its puzzle number and the name of its picture.
 */
data class Thumb(val num: Int, val imgId: String)

class LevelsViewModel(
    appContext: Context,
    private val database: Database,
    private val userManager: UserManager,
    private val prefs: SharedPreferences
) : ViewModel() {
    private val _levels = MutableLiveData<List<Thumb>>()
    val levels: LiveData<List<Thumb>> = _levels

    /**
     * Posts one thumb a puzzle, numbered from 1 in puzzle order.
     */
    fun loadLevels() {
        viewModelScope.launch {
            _levels.value = database.puzzleStore().getAllIds().mapIndexed { i, imgId -> Thumb(i + 1, imgId) }
        }
    }
}
