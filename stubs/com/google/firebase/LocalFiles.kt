// Part of the local Firebase replacements (firebase-database and -storage are not served): where they keep
// their files. The system property "firebase.local.dir" names the folder (the start command sets it so that
// data outlives the process); without it, a "firebase" folder in the running app's files dir.
package com.google.firebase

import android.app.ActivityThread
import java.io.File

internal fun localDir(name: String): File =
    File(System.getProperty("firebase.local.dir")?.let(::File) ?: File(ActivityThread.currentApplication().filesDir, "firebase"), name)
