/*
 * Anything Glide can load a picture for, keyed by imageId.
 */
package app.image

interface ImageSource {
    val imageId: String
}
