/*
 * Runs as a WorkManager job that saves a video from the URL under input key VIDEO_DOWNLOAD_URL
 * into a "featured" folder in app file storage. doWork moves onto the IO dispatcher and passes the
 * worker to the companion's downloadVideo. That method builds the destination path, stores it as
 * VIDEO_DOWNLOAD_PATH output data, and streams bytes only when the file is missing. Any exception
 * is logged and turned into Result.failure, so callers get either the path or nothing.
 */
package com.alvolio.main

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.WorkerParameters
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.alvolio.util.AppLogger
import timber.log.Timber
import java.io.DataInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.net.URLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class AnimationDownloadWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    /**
     * Set by downloadVideo before any network work, which is why both success returns can use !!
     * on it.
     */
    private var outputData: Data? = null

    override suspend fun doWork(): Result = coroutineScope {
        withContext(Dispatchers.IO) {
            downloadVideo(this@AnimationDownloadWorker)
        }
    }

    companion object {
        // Downloads the video into filesDir/featured unless it is already there
        fun downloadVideo(animationDownloadWorker: AnimationDownloadWorker): Result {
            try {
                // A missing input key gives null, which URI rejects by throwing. The outer catch
                // turns that into failure.
                val animationUrl = URI(animationDownloadWorker.inputData.getString("VIDEO_DOWNLOAD_URL")).toURL()
                val folderPath = animationDownloadWorker.applicationContext.filesDir.absolutePath +
                        File.separator + "featured"
                val rootFile = File(folderPath)

                if (!rootFile.exists()) {
                    rootFile.mkdirs()
                }

                // Only the last path segment of the URL is kept, e.g. /media/intro.mp4 becomes
                // intro.mp4, so URLs ending in the same name share one file.
                val fileName = File(animationUrl.file).name
                val destFile = File(rootFile, fileName)
                val animationDownloadPathString = destFile.absolutePath
                val outputData = Data.Builder()
                    .put("VIDEO_DOWNLOAD_PATH", animationDownloadPathString)
                    .build()
                animationDownloadWorker.outputData = outputData

                // An existing file is taken as complete and returned without opening a connection.
                if (!destFile.exists()) {
                    val urlConnection = FirebasePerfUrlConnection.instrument(animationUrl.openConnection()) as URLConnection
                    urlConnection.connect()

                    val din = DataInputStream(urlConnection.getInputStream())
                    val buffer = ByteArray(1024)
                    var length: Int

                    try {
                        din.use {
                            FileOutputStream(File(destFile.absolutePath)).use { fos ->
                                while (din.read(buffer).also { length = it } > 0) {
                                    fos.write(buffer, 0, length)
                                }
                            }
                        }
                    } catch (e: Throwable) {
                        // Deletes the partial file so a later run does not see it as finished via
                        // the exists check. The rethrow then reaches the outer catch.
                        destFile.delete()
                        throw e
                    }
                    return Result.success(animationDownloadWorker.outputData!!)
                } else {
                    return Result.success(animationDownloadWorker.outputData!!)
                }
            } catch (me: Throwable) {
                Timber.e(me, "Error Downloading")
                AppLogger.logException(me)
                return Result.failure()
            }
        }
    }
}
