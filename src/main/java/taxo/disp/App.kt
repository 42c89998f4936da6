package taxo.disp

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build

import androidx.multidex.MultiDexApplication

import com.google.firebase.database.FirebaseDatabase

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

import taxo.base.BaseSingletone

class App : MultiDexApplication() {

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Pick strings again because a configuration change can switch the locale.
        BaseSingletone.chooseStrings()
    }

    override fun onCreate() {
        BaseSingletone.appContext = this
        BaseSingletone.chooseStrings()
        // Errors RxJava cannot deliver to a subscriber are dropped here instead of being rethrown,
        // which would crash the app.
        RxJavaPlugins.setErrorHandler(AppErrorIgnorer)
        // Firebase only accepts this before any other database use, so it has to run before Koin
        // modules or anything else touch the database.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)

        super.onCreate()
        startKoin {
            androidContext(this@App)
            modules(appModule)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Re-creating a channel with an existing id is harmless, so this runs on every launch.
            val channel = NotificationChannel("Shifts", "Shifts", importance)
            channel.description = "Drivers shifts"
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+ because
            // the NotificationChannel class is new and not in the support library
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel("Accounts", "Accounts", importance)
            channel.description = "Account events"
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }


    /**
     * Accepts every throwable and does nothing with it.
     */
    object AppErrorIgnorer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
        }
    }
}
