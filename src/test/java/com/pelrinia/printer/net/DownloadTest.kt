package com.pelrinia.printer.net

import com.brabenia.common.retrofit.download.DownloadCallback
import com.brabenia.common.retrofit.download.DownloadFileUtil
import com.brabenia.common.retrofit.download.DownloadListener
import java.io.File
import java.nio.file.Files
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandInServer

/** Files fetched from the server through the app's download helper. */
@RunWith(RobolectricTestRunner::class)

class DownloadTest {
    private val server = StandInServer.shared
    private val dir: File = Files.createTempDirectory("download").toFile()

    @After
    fun plainAnswers() {
        server.chunked = false
    }

    private class Listener : DownloadListener {
        val done = CountDownLatch(1)
        var file: File? = null
        var failure: String? = null
        override fun onSuccess(file: File) { this.file = file; done.countDown() }
        override fun onFailure(message: String) { failure = message; done.countDown() }
    }

    private fun download(url: String): Listener {
        val listener = Listener()
        DownloadFileUtil.apiService.downloadFile(url).enqueue(DownloadCallback(listener, File(dir, "font.bin")))
        assertTrue(listener.done.await(10, TimeUnit.SECONDS))
        return listener
    }

    @Test
    fun downloadWithProgressWritesTheFile() {
        val target = File(dir, "firmware.bin")
        val progress = mutableListOf<Float>()
        val done = CountDownLatch(1)
        DownloadFileUtil.downloadFile("${server.url}files/firmware.bin", target) { progress.add(it); if (it >= 100f) done.countDown() }
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(100f, progress.last())
        assertArrayEquals(File("stubs/host/data/files/firmware.bin").readBytes(), target.readBytes())
    }

    @Test
    fun downloadOfUnknownLengthSucceeds() {
        server.chunked = true
        val listener = download("${server.url}files/sticker.png")
        assertEquals(null, listener.failure)
        assertArrayEquals(File("stubs/host/data/files/sticker.png").readBytes(), listener.file!!.readBytes())
    }

    @Test
    fun httpErrorReportsFailure() {
        val listener = download("${server.url}files/missing.ttf")
        assertTrue(listener.failure!!.startsWith("Download failed"))
    }
}
