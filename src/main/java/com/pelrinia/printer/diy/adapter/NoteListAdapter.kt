/*
 * An abstract RecyclerView adapter shows NoteRoom notes as a preview image with the creation time,
 * and has an optional multi-select mode whose callbacks subclasses supply. Each note's own
 * isSelected flag holds its selection, and every bind reads it back, so recycled holders show the
 * right state. Each NoteHolder registers itself in viewHolders as a weak reference when it is
 * created. This lets selectAll push the new checked state straight into every live holder without
 * rebinding, and it drops cleared references as it goes.
 */
package com.pelrinia.printer.diy.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pelrinia.printer.room.bean.NoteRoom
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import listeners.ItemClickListener
import app.util.MiscUtils
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

abstract class NoteListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /*
    * 已创建Holder的弱引用列表
    * */
    val viewHolders: WeakHolderList

    init {
        viewHolders = WeakHolderList()
    }

    /**
     * Null means no data, and getItemCount then reports 0. selectAll and onBindViewHolder
     * dereference it with !!, so it must be set before they run.
     */
    var items: List<NoteRoom>? = null

    /**
     * 选中模式
     */
    var selectMode: Boolean = false

    /**
     * selectAll sets this to either items.size or 0.
     */
    var selectedCount: Int = 0

    /**
     * 返回项个数
     *
     * @return {@code int}
     */
    override fun getItemCount(): Int {
        return if (items == null) 0 else items!!.size
    }

    abstract fun onNoteClick(note: NoteRoom?)

    /**
     * 选取全部项目
     *
     * @param select `true`全选
     */
    fun selectAll(select: Boolean) {
        // Walks backward from the last index and sets each note's flag. With 4 items, i goes 3, 2,
        // 1, 0, and the post-decrement ends the loop at -1.
        var i = items!!.size - 1
        while (i >= 0) {
            items!![i--].isSelected = select
        }
        selectedCount = if (select) items!!.size else 0
        // The second argument is true only for a non-empty list that is fully selected, so an
        // empty list with select true reports false.
        onSelectionChanged(selectedCount, selectedCount != 0 && selectedCount == items!!.size)

        // 同步所有仍存活的Holder，已回收的引用从列表移除
        i = 0
        // The index advances only when an entry is kept. After removeAt, the next entry shifts
        // into slot i, so it is still checked.
        while (i < viewHolders.holders.size) {
            val weakHolder =
                viewHolders.holders[i] as WeakReference<SelectableViewHolder?>

            val holder = weakHolder.get()
            if (holder == null) {
                viewHolders.holders.removeAt(i)
            } else {
                holder.setChecked(select)
                i++
            }
        }
    }


    /**
     * 绑定笔记项目视图
     *
     * @param holder   笔记项目Holder
     * @param position 位置
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val realHolder = holder as NoteHolder


        // The preview file path is derived from the note's id.
        val path = MiscUtils.getNotePreviewPath(
            items!![position].id
        )

        val image = realHolder.image
        val app = MyApp.Companion.instance
        // Loads through the application instance rather than the holder's view. It skips Glide's
        // memory cache, keeps only the source data in its disk cache, and shows the placeholder
        // until the image arrives.
        Glide.with(app)
            .load(path)
            .apply(
                RequestOptions()
                    .placeholder(R.mipmap.diy_note_placeholder)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
            )
            .into(image)

        // The note's creation millis are formatted as year-month-day hours:minutes:seconds in the
        // default time zone.
        val nameText = realHolder.timeText
        val df: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val time = df.format(Date(items!![position].createTimeMillis))
        nameText.text = time


        val checkBox = realHolder.checkBox
        // Visibility is set on every bind so a recycled row matches the current selectMode.
        if (selectMode) {
            checkBox.visibility = View.VISIBLE
        } else {
            checkBox.visibility = View.GONE
        }
        // The checked state comes from the note, not from the holder, because holders move between
        // positions.
        checkBox.isChecked = items!![position].isSelected

        // Only the image is clickable. The listener receives this adapter, the holder and the
        // position captured at bind time.
        image.setOnClickListener(
            ItemClickListener(
                this,
                realHolder,
                position,
                3
            )
        )
    }

    /**
     * 创建笔记项目Holder
     *
     * @param parent   {@link android.view.ViewGroup}
     * @param viewType 视图类型
     * @return 笔记项目Holder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(
            parent.context
        ).inflate(R.layout.item_note_list, parent, false)
        return NoteHolder(itemView)
    }


    abstract fun onSelectionChanged(selectCount: Int, selectAll: Boolean)

    /**
     * Inner, so each instance can reach the adapter's viewHolders. selectAll calls setChecked on
     * this type.
     */
    abstract inner class SelectableViewHolder(view: View) : RecyclerView.ViewHolder(
        view
    ) {
        abstract fun setChecked(checked: Boolean)

        abstract fun setCheckVisible(visible: Boolean)
    }

    /**
     * 笔记项目Holder
     *
     */
    inner class NoteHolder(view: View) : SelectableViewHolder(view) {
        /**
         * The time, image and checkbox views are looked up once in init from item_note_list.
         */
        val timeText: TextView

        val image: ImageView


        val checkBox: CheckBox

        init {
            // 登记到弱引用列表：顺带移除已回收的引用，已登记则不重复加入
            val holders = viewHolders.holders
            var i = 0
            while (true) {
                // Reaching the end means this holder is not listed yet, so it is appended. A
                // holder under construction always ends up here.
                if (i >= holders.size) {
                    holders.add(WeakReference(this))
                    break
                }
                val holder = (holders[i] as WeakReference<SelectableViewHolder?>).get()
                if (holder == null) {
                    holders.removeAt(i)
                    // i is not advanced because the next entry has shifted into slot i.
                    continue
                }
                if (this === holder) {
                    break
                }
                i++
            }

            timeText = view.findViewById<TextView>(R.id.machineNameText)
            image = view.findViewById<ImageView>(R.id.machineBackImage)
            checkBox = view.findViewById(R.id.checkBox)
        }

        /**
         * This changes only the view. selectAll updates the notes' flags itself.
         */
        override fun setChecked(checked: Boolean) {
            checkBox.isChecked = checked
        }

        override fun setCheckVisible(visible: Boolean) {
            checkBox.visibility = if (visible) View.VISIBLE else View.GONE
        }
    }
}
