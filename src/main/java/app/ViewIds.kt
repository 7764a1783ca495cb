package app

/** The views' ids under the name that the store dialog reads them by. */
typealias ViewIds = com.belnodex.searchword.R.id
