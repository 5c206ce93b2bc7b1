/*
 * Receives an activity result and passes it on only when it reports RESULT_OK. The result goes to
 * the fragment's handlePickedFile in a coroutine on the main dispatcher. Cancelled or failed
 * results are dropped without any state change.
 */
package com.pelrinia.printer.document.ui

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AppCompatActivity
import com.pelrinia.printer.document.ui.DocumentListFragment.Companion.handlePickedFile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DocumentListResultCallback(
    val fragment: DocumentListFragment
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // 检查返回结果是否成功
        if (result.resultCode == AppCompatActivity.RESULT_OK) {
            GlobalScope.launch(Dispatchers.Main) { fragment.handlePickedFile(result) }
        }
    }
}
