package app.core.internal

import android.content.Context
import java.util.UUID

object InternalCore {

	/**
	 * With no ad services on the device, the advertising id is a random id made on first use and
	 * kept in the app's preferences.
	 */
	@Synchronized
	fun getAaid(context: Context): Aaid {
		val preferences = context.getSharedPreferences("app_core", Context.MODE_PRIVATE)
		var id = preferences.getString("aaid", null)
		if (id == null) {
			id = UUID.randomUUID().toString()
			preferences.edit().putString("aaid", id).apply()
		}
		return Aaid(id)
	}
}
