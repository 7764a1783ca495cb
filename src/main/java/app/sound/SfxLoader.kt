/*
 * Registers each sound effect resource in the SoundManager's pool and stores the returned sample
 * ID under a string key, which playSound later looks up by name.
 */
package app.sound

import com.belnodex.searchword.R

class SfxLoader(private val manager: SoundManager) {

    fun load() {
        // SoundPool loads in the background, so these IDs exist at once but a sample may not be
        // playable yet; playSound retries for that case.
        manager.sounds["sIntro"] =  manager.soundPool.load(manager.context, R.raw.intro, 1)
        manager.sounds["sClick"] =  manager.soundPool.load(manager.context, R.raw.click, 1)
        manager.sounds["sBack"] =  manager.soundPool.load(manager.context, R.raw.back, 1)
        manager.sounds["sError"] =  manager.soundPool.load(manager.context, R.raw.error, 1)
        manager.sounds["sStart"] =  manager.soundPool.load(manager.context, R.raw.start, 1)
        manager.sounds["sFailed"] =  manager.soundPool.load(manager.context, R.raw.failed, 1)
        manager.sounds["sHint"] =  manager.soundPool.load(manager.context, R.raw.hint, 1)
        manager.sounds["sSolve"] =  manager.soundPool.load(manager.context, R.raw.solve, 1)
        manager.sounds["sWin"] =  manager.soundPool.load(manager.context, R.raw.win, 1)
        manager.sounds["sCoin"] =  manager.soundPool.load(manager.context, R.raw.coin, 1)
        manager.sounds["sStar"] =  manager.soundPool.load(manager.context, R.raw.star, 1)
    }

}
