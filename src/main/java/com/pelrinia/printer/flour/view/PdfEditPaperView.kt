/*
 * A panel that slides down to show a list of paper types and slides up to hide them. init builds
 * the list on an IO thread, marks the entry whose index matches the saved preference as selected
 * and keeps it as currentItem. A click saves the new index, moves the selection, tells the
 * PaperClickListener and refreshes the adapter. hideContent and showContent animate contentView's
 * translationY. The running animator is kept in contentView.tag, so each new call cancels the one
 * still running.
 */
package com.pelrinia.printer.flour.view

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brabenia.common.util.AppUtil
import com.pelrinia.printer.R
import com.pelrinia.printer.base.adapter.OnItemClickListener
import com.pelrinia.printer.flour.adapter.PdfEditPaperAdapter
import com.pelrinia.printer.flour.bean.PdfEditPaperData

import config.PaperTypeConfig
import prefs.AppPrefs

class PdfEditPaperView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs), OnItemClickListener<PdfEditPaperData> {
    /**
     * It is inflated with attachToRoot false and then attached by addView in init.
     */
    val contentView: View = LayoutInflater.from(context).inflate(R.layout.view_pdf_edit_paper, this, false)
    private val recyclerView: RecyclerView
    val container: ConstraintLayout
    private var paperList: ArrayList<PdfEditPaperData> = ArrayList()
    private var callback: PaperClickListener? = null
    private var adapter: PdfEditPaperAdapter? = null

    /**
     * This is how far the panel moves up when hidden; it stays 146 dp until the first layout
     * replaces it with the measured height.
     */
    var hiddenOffset = AppUtil.dpToPx(146f)
    private var currentItem: PdfEditPaperData? = null
    init {
        addView(contentView)
        recyclerView = findViewById(R.id.recycler_view)
        container = findViewById(R.id.content_view)
        // Preferences and resource strings are read on IO; the adapter is created back on Main
        // once the list is filled.
        GlobalScope.launch(Dispatchers.Main) {
            withContext(Dispatchers.IO) {
                paperList.clear()
                // This is the saved index of the chosen paper, defaulting to 0, under the same key
                // that onItemClick writes.
                val position = AppPrefs.mSp.getInt("key_n40_paper_type_position", 0)
                // Two entries are built, from indexes 0 and 1 of paperNameResIds and
                // paperTypeValues, and the branches differ only in the selected flag. A saved
                // index outside 0..1 selects nothing and leaves currentItem null.
                for(i in 0 until 2) {
                    val data = if(i == position) {
                        PdfEditPaperData(
                            i,
                            ContextCompat.getString(context, PaperTypeConfig.paperNameResIds[i]),
                            ContextCompat.getString(context, R.string.current_paper_define),
                            true,
                            paperType = PaperTypeConfig.paperTypeValues[i]
                        )
                    }else{
                        PdfEditPaperData(
                            i,
                            ContextCompat.getString(context, PaperTypeConfig.paperNameResIds[i]),
                            ContextCompat.getString(context, R.string.current_paper_define),
                            false,
                            paperType = PaperTypeConfig.paperTypeValues[i]
                        )
                    }
                    if(i == position){
                        currentItem = data
                    }
                    paperList.add(data)
                }
            }
            val layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL,false)
            adapter = PdfEditPaperAdapter(context)
            adapter?.setOnItemClickListener(this@PdfEditPaperView)
            recyclerView.setLayoutManager(layoutManager)
            recyclerView.setAdapter(adapter)
            adapter?.setData(paperList)
            // Starts hidden: once laid out, the content moves up by its own height plus 20 px.
            contentView.post {
                // The offset is replaced only once contentView has a non-zero height; otherwise
                // the 146 dp default is used.
                if (contentView.height != 0) hiddenOffset = container.measuredHeight + 20
                contentView.translationY = -hiddenOffset.toFloat()
            }
        }
    }

    fun hideContent(progress: (Float) -> Unit ){
        // Cancelling the running animator keeps two animators from driving translationY together,
        // and the tag is cleared before the new one is stored.
        if(contentView.tag != null){
            (contentView.tag as Animator?)!!.cancel()
            contentView.tag = null
        }
        // Starting from the current translationY lets a half-finished show reverse from where it
        // stopped.
        val startValue: Float = contentView.translationY
        val endValue: Float = -hiddenOffset.toFloat()
        //移动动画
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(contentView, "translationY", startValue, endValue)
        animator.setDuration(300L)
        contentView.tag = animator
        //动画监听实现
        animator.addListener(TagResetAnimatorListener(0, this))
        // progress receives the animated fraction from 0 to 1 on each frame, not the translation
        // in pixels.
        animator.addUpdateListener(
            AnimationProgressListener(
                1,
                progress
            )
        )
        animator.start()
    }

    fun showContent(progress: (Float) -> Unit ){
        if(contentView.tag != null){
            (contentView.tag as Animator?)!!.cancel()
            contentView.tag = null
        }
        val startValue: Float = contentView.translationY
        val endValue = 0f
        //移动动画
        val animator: ObjectAnimator = ObjectAnimator.ofFloat(contentView, "translationY", startValue, endValue)
        animator.setDuration(300L)
        contentView.tag = animator
        //动画监听实现
        animator.addListener(TagResetAnimatorListener(1, this))
        animator.addUpdateListener(
            AnimationProgressListener(
                0,
                progress
            )
        )
        animator.start()
    }

    fun getCurrentItem(): PdfEditPaperData? {
        return currentItem
    }

    override fun onItemClick(item: PdfEditPaperData, position: Int) {
        // The index is saved before the bounds check below.
        AppPrefs.putInt(position, "key_n40_paper_type_position")
        if(position < paperList.size){
            // Only the entry whose position field equals the clicked index stays selected, and
            // currentItem becomes the clicked item.
            for(it in paperList) {
                it!!.isSelect = it.position == position
                currentItem = item
            }
            // The listener hears of the change before the adapter redraws the list.
            callback?.onPaperClick(item)
            adapter?.setData(paperList)

        }
    }

    companion object {
        const val initialPosition = 0
    }

    fun setPdfEditPaperCallback(callback: PaperClickListener){
        this.callback = callback
    }
}
