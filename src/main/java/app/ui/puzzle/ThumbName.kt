package app.ui.puzzle

import app.image.ImageSource

/**
 * A puzzle's picture, found in the assets as res/NAME.png.
 */
data class ThumbName(val name: String) : ImageSource {
    override val imageId: String get() = "$name.png"
}
