/*
 * Wires the app's shared objects into Koin modules built from the Android context. dataModule
 * provides one SharedPreferences file and one Room database, both named after the app_name string,
 * plus the asset loader and user manager. coreModule builds sound and feeder singletons from those
 * same instances. The later modules resolve types declared in dataModule, so all three must be
 * loaded together.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import androidx.room.Room
import app.assets.AssetLoader
import app.feeder.Feeder
import app.sound.SoundManager
import com.belnodex.searchword.ui.levels.LevelsViewModel
import app.user.UserManager
import com.belnodex.searchword.data.local.Database
import com.belnodex.searchword.R
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {
    val dataModule = module {
        single<SharedPreferences> {
            val ctx = androidContext()
            // Changing the app_name string renames this file and the database, so previously
            // stored data would not be found.
            ctx.getSharedPreferences(ctx.getString(R.string.app_name), Context.MODE_PRIVATE)
        }
        single<Database> {
            val ctx = androidContext()
            Room.databaseBuilder(
                ctx, Database::class.java, ctx.getString(R.string.app_name)
            ).build()
        }
        single {
            AssetLoader(androidContext())
        }
        single {
            UserManager(androidContext(), get<Database>(), get<SharedPreferences>())
        }
    }

    val coreModule = module {
        single {
            SoundManager(androidContext(), get<SharedPreferences>())
        }
        single {
            Feeder(
                androidContext(),
                get<SharedPreferences>(),
                get<Database>(),
                get<AssetLoader>(),
                get<UserManager>(),
                get<SoundManager>()
            )
        }
    }

    val viewModelModule = module {
        // Unlike the single definitions, each view model owner gets its own instance here.
        viewModel {
            LevelsViewModel(androidContext(), get<Database>(), get<UserManager>(), get<SharedPreferences>())
        }
    }
}
