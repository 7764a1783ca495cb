/*
 * Empty marker interface that declares no members for implementers.
 */
package app.data.puzzle

interface PrefsMarker
