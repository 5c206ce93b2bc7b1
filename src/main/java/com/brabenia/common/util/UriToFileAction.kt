/*
 * Copies the content behind a URI into a cache-directory file named by its display name. Returns
 * null when no name is found, when the name would leave the cache directory, or on IOException.
 */
package com.brabenia.common.util

import android.content.Context
import android.net.Uri
import com.brabenia.common.util.AppUtil.queryDisplayName
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class UriToFileAction(private val context: Context, private val uri: Uri) : () -> File? {
    override fun invoke(): File? {
        val displayName = queryDisplayName(context, uri) ?: return null

		val file = File(context.cacheDir, displayName)
		try {
			// Canonical paths resolve ".." segments, so a name like "../x" fails the prefix check.
			if (!isInsideCacheDir(file)) return null
			// A null input stream writes nothing, yet the file is still returned.
			context.contentResolver.openInputStream(uri)?.use { input ->
				FileOutputStream(file).use {
					output -> input.copyTo(output) }
			}
			return file
		} catch (e: IOException) {
			e.printStackTrace()
		}

		return null
	}

	private fun isInsideCacheDir(file: File): Boolean {
		val basePath = context.cacheDir.canonicalPath
		return file.canonicalPath.startsWith(basePath + File.separator)
	}
}
