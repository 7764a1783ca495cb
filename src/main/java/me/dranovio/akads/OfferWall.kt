/*
 * Declares a single operation that shows an offer wall.
 */
package me.dranovio.akads

interface OfferWall {
    fun showOfferWall()
}
