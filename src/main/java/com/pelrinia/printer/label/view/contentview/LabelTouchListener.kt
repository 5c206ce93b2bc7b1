/*
 * Moves and selects label elements on the canvas in response to touch. onTouch picks a handler by
 * kind and casts state to that element's helper, which holds the press point, press time and
 * gesture flags. The listener itself keeps activePointerId and lastClickTime, while
 * LabelViewGroup.attributeList and selectedAttribute are read through the class and shared by all
 * listeners. Every handler runs in the same order: ACTION_DOWN selects the matching entry and arms
 * a drag, ACTION_MOVE moves the view once the finger passes touchSlop, and the release of the same
 * pointer either deselects on a quick tap or passes the moved item to
 * LabelViewGroup.updateAttribute. Kinds 5 and 6 also detect double taps through isDoubleClick, and
 * the fallback kind delays its deselect to wait for one.
 */
package com.pelrinia.printer.label.view.contentview

import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.pelrinia.printer.label.view.CanvasViewListener
import com.pelrinia.printer.label.view.LabelViewGroup

/**
 * Takes state as Any so one class serves every element type; if state's class does not match kind,
 * the as cast in onTouch throws ClassCastException on the first touch.
 */
class LabelTouchListener(
    val state: Any,
    val viewGroup: LabelViewGroup,
    val kind: Int
) : View.OnTouchListener {

    // id of the pointer that started the current gesture, -1 when none
    var activePointerId = -1

    // release time of this view's last tap, for the double tap of text, date and QR views
    var lastClickTime = 0L

    /** A second release within 500 ms of the last one is a double tap: it goes to [listener]. */
    private fun isDoubleClick(listener: CanvasViewListener?): Boolean {
        val now = System.currentTimeMillis()
        val double = now - lastClickTime < 500
        // Resetting to 0 after a double tap makes the next tap start a new pair: releases at 1000,
        // 1300 and 1600 ms give a double at 1300 (300 < 500), then 1600 - 0 is not under 500, so
        // 1600 is stored as a single tap.
        lastClickTime = if (double) 0L else now
        // The return value reports the double even when listener is null, so callers skip their
        // single-tap handling either way.
        if (double) listener?.doubleClick()
        return double
    }

    /**
     * Returning true from ACTION_DOWN consumes it, so this view stays the target for the rest of
     * the gesture; the false returned on ACTION_MOVE passes the move on to the view's own
     * onTouchEvent.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // kind tells which content view type the state object belongs to
        return when (kind) {
            0 -> handleTextClick(event, viewGroup, state as LineContentHelper, view)
            1 -> handleTemplateEditText(event, viewGroup, state as CodeContentView, view)
            2 -> handlePictureEditText(event, viewGroup, state as PictureContentView, view)
            3 -> handleBarCodeEditText(event, viewGroup, state as ShapeContentView, view)
            // Kind 4 and the else branch share ImageViewManager state: kind 4 deselects on a quick
            // tap at once, while the else branch, reached by every kind outside 0 to 7, waits to
            // see whether a double tap follows.
            4 -> handleImageClick(event, viewGroup, state as ImageViewManager, view)
            5 -> handleTextClickListener(event, viewGroup, state as TextContentHelper, view)
            6 -> handleQrCodeContentView(event, viewGroup, state as QrCodeContentView, view)
            7 -> handleInnerImageLabelView(event, viewGroup, state as LabelImageHelper, view)
            else -> handleInnerLabelImageItem(event, viewGroup, state as ImageViewManager, view)
        }
    }

    /**
     * Handles kind 0 for LineContentHelper: moved arms the drag on press, longPressed marks that
     * the finger passed touchSlop, and selected marks that this press is what selected the item.
     */
    private fun handleTextClick(
        event: MotionEvent, viewGroup: LabelViewGroup,
        s: LineContentHelper, view: View
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // On ACTION_DOWN, pointer index 0 is the first finger. Later MOVE events are only
                // acted on while index 0 still carries this id, and UP events only when the
                // lifting pointer carries it.
                activePointerId = event.getPointerId(0)
                s.downTime = System.currentTimeMillis()
                s.moved = false
                s.longPressed = false
                s.selected = false
                s.downX = event.rawX
                s.downY = event.rawY
                // The loop has no break, so every entry whose viewId equals this view's id is
                // handled; when none matches, moved stays false and the MOVE branch ignores the
                // whole gesture.
                for (item in LabelViewGroup.attributeList) {
                    if (item.viewId == view.id) {
                        // Only an unselected item triggers clearSelection and selectView; pressing
                        // an item that is already selected leaves selected false, which later lets
                        // a quick tap on it deselect it.
                        if (!item.isSelect) {
                            viewGroup.clearSelection(s.touchedItem)
                            viewGroup.selectView(view, item)
                            item.isSelect = true
                            s.selected = true
                        }
                        s.moved = true
                    }
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                // Only the gesture's first pointer moves the element; once that pointer has
                // lifted, activePointerId is -1 and no pointer id matches.
                if (event.getPointerId(0) == activePointerId && s.moved) {
                    val distanceX = Math.abs(event.rawX - s.downX)
                    val distanceY = Math.abs(event.rawY - s.downY)
                    // The slop test measures from the last applied position, but longPressed is
                    // not cleared before the next ACTION_DOWN, so once set every later move in the
                    // gesture drags.
                    if (distanceX > s.touchSlop || distanceY > s.touchSlop) {
                        s.longPressed = true
                    }
                    val item = LabelViewGroup.selectedAttribute
                    // Reading selectedAttribute on each move means the view moves only while it is
                    // still the group's selected entry; a locked item stays selected and flagged
                    // but never moves.
                    if (item != null && s.longPressed && !item.isLock && item.viewId == view.id) {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val deltaX = rawX - s.downX
                        val deltaY = rawY - s.downY
                        // Raw screen deltas are divided by the view group's scale to get unscaled
                        // canvas units: a 40 px finger move at scaleX 2 adds 20 to translationX.
                        view.translationX = view.translationX + deltaX / viewGroup.scaleX
                        view.translationY = view.translationY + deltaY / viewGroup.scaleY
                        // Moving the anchor to the current point makes each event add only the
                        // change since the previous one instead of adding the whole distance
                        // again.
                        s.downX = rawX
                        s.downY = rawY
                        // The item's stored position is kept equal to the translation, so it holds
                        // canvas units, not screen pixels.
                        item.xPosition = view.translationX
                        item.yPosition = view.translationY
                        viewGroup.onItemDragged()
                        viewGroup.setPrintAreaVisible(true)
                    }
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                // For ACTION_POINTER_UP, actionIndex names the finger that lifted; if a second
                // finger lifts, the gesture keeps running and this returns false.
                if (event.getPointerId(event.actionIndex) == activePointerId) {
                    activePointerId = -1
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null) {
                        val downTime = System.currentTimeMillis() - s.downTime
                        // A quick tap deselects: under 200 ms, no drag, item selected, and not
                        // selected by this same press. Tapping an already selected item for 120 ms
                        // without moving runs clearSelection, while the tap that first selected it
                        // set selected and keeps it.
                        if (downTime < 200 && !s.longPressed && item.isSelect && !s.selected) {
                            viewGroup.clearSelection(s.touchedItem)
                        }
                        // After a drag of an unlocked item, the item goes to
                        // LabelViewGroup.updateAttribute with the value 3 that every handler here
                        // passes.
                        if (s.longPressed && !item.isLock) {
                            LabelViewGroup.updateAttribute(viewGroup, item, 3)
                        }
                    }
                    // This handler hides the print area even when no item is selected.
                    viewGroup.setPrintAreaVisible(false)
                    return true
                }
                return false
            }

            else -> return false
        }
    }

    /**
     * Handles kind 1 for CodeContentView in the same steps as handleTextClick: isDragging arms the
     * drag, isRotating marks passing touchSlop, and isMoved marks that this press selected the
     * item.
     */
    private fun handleTemplateEditText(
        event: MotionEvent,
        viewGroup: LabelViewGroup,
        state: CodeContentView,
        view: View
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                state.lastTouchTime = System.currentTimeMillis()
                state.isDragging = false
                state.isRotating = false
                state.isMoved = false
                state.downX = event.rawX
                state.downY = event.rawY
                for (item in LabelViewGroup.attributeList) {
                    if (item.viewId == view.id) {
                        if (!item.isSelect) {
                            viewGroup.clearSelection(state.selectedTarget)
                            viewGroup.selectView(view, item)
                            item.isSelect = true
                            state.isMoved = true
                        }
                        state.isDragging = true
                    }
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.getPointerId(0) == activePointerId && state.isDragging) {
                    val distanceX = Math.abs(event.rawX - state.downX)
                    val distanceY = Math.abs(event.rawY - state.downY)
                    if (distanceX > state.touchSlop || distanceY > state.touchSlop) {
                        // isRotating only gates translation here; nothing in this handler changes
                        // the view's rotation.
                        state.isRotating = true
                    }
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null && state.isRotating && !item.isLock && item.viewId == view.id) {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val deltaX = rawX - state.downX
                        val deltaY = rawY - state.downY
                        // Same division by the group's scale as the other handlers, turning screen
                        // pixels into canvas units.
                        view.translationX = view.translationX + deltaX / viewGroup.scaleX
                        view.translationY = view.translationY + deltaY / viewGroup.scaleY
                        state.downX = rawX
                        state.downY = rawY
                        item.xPosition = view.translationX
                        item.yPosition = view.translationY
                        viewGroup.onItemDragged()
                        viewGroup.setPrintAreaVisible(true)
                    }
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(event.actionIndex) == activePointerId) {
                    activePointerId = -1
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null) {
                        val timeDiff = System.currentTimeMillis() - state.lastTouchTime
                        // Same quick-tap rule with a 200 ms limit; isMoved true means this press
                        // just selected the item, so its release keeps it selected.
                        if (timeDiff < 200 && !state.isRotating && item.isSelect && !state.isMoved) {
                            viewGroup.clearSelection(state.selectedTarget)
                        }
                        if (state.isRotating && !item.isLock) {
                            LabelViewGroup.updateAttribute(viewGroup, item, 3)
                        }
                        // Unlike handleTextClick, the print area is hidden only when a selected
                        // item exists.
                        viewGroup.setPrintAreaVisible(false)
                        return true
                    }
                    return true
                }
                return false
            }
        }
        // ACTION_CANCEL and every other action end here with false and leave activePointerId as it
        // was; the next ACTION_DOWN overwrites it.
        return false
    }

    /**
     * Handles kind 2 for PictureContentView; here the parameter named state is the LabelViewGroup
     * and s holds the gesture fields: isMoving arms the drag, isScaling marks passing touchSlop,
     * isDraggable marks that this press selected the item.
     */
    private fun handlePictureEditText(
        event: MotionEvent,
        state: LabelViewGroup,
        s: PictureContentView,
        view: View
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                s.startTime = System.currentTimeMillis()
                s.isMoving = false
                s.isScaling = false
                s.isDraggable = false
                s.downX = event.rawX
                s.downY = event.rawY
                for (item in LabelViewGroup.attributeList) {
                    if (item.viewId == view.id) {
                        if (!item.isSelect) {
                            state.clearSelection(s.selectedItem)
                            state.selectView(view, item)
                            item.isSelect = true
                            s.isDraggable = true
                        }
                        s.isMoving = true
                    }
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.getPointerId(0) == activePointerId && s.isMoving) {
                    val distanceX = Math.abs(event.rawX - s.downX)
                    val distanceY = Math.abs(event.rawY - s.downY)
                    if (distanceX > s.touchSlop || distanceY > s.touchSlop) {
                        // isScaling only gates translation here; the view's scale is not changed
                        // by this handler.
                        s.isScaling = true
                    }
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null && s.isScaling && !item.isLock && item.viewId == view.id) {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val deltaX = rawX - s.downX
                        val deltaY = rawY - s.downY
                        // Written as += and a split sum, but the result is the same as in the
                        // other handlers: the delta divided by the group's scale.
                        view.translationX += deltaX / state.scaleX
                        val translationY = view.translationY
                        val offsetY = deltaY / state.scaleY
                        view.translationY = translationY + offsetY
                        s.downX = rawX
                        s.downY = rawY
                        item.xPosition = view.translationX
                        item.yPosition = view.translationY
                        state.onItemDragged()
                        state.setPrintAreaVisible(true)
                    }
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(event.actionIndex) == activePointerId) {
                    activePointerId = -1
                    s.isDoubleClicked = false
                    val currentTime = System.currentTimeMillis()
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null) {
                        // This handler allows 300 ms for a quick tap instead of 200, so a 250 ms
                        // tap on an already selected picture deselects it here but would not in
                        // handleTextClick.
                        if (currentTime - s.startTime < 300 && !s.isScaling && !s.isDoubleClicked && item.isSelect && !s.isDraggable) {
                            state.clearSelection(s.selectedItem)
                        }
                        if (s.isScaling && !item.isLock) {
                            LabelViewGroup.updateAttribute(state, item, 3)
                        }
                    }
                    // Hidden even when no item is selected, as in handleTextClick.
                    state.setPrintAreaVisible(false)
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Handles kind 3 for ShapeContentView with the fields of handlePictureEditText but the 200 ms
     * tap limit, and it hides the print area only when an item is selected.
     */
    private fun handleBarCodeEditText(
        event: MotionEvent,
        state: LabelViewGroup,
        s: ShapeContentView,
        view: View
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                s.startTime = System.currentTimeMillis()
                s.isMoving = false
                s.isScaling = false
                s.isDraggable = false
                s.downX = event.rawX
                s.downY = event.rawY
                // The flags set during this lookup decide how MOVE and the release treat the rest
                // of the gesture.
                for (item in LabelViewGroup.attributeList) {
                    if (item.viewId == view.id) {
                        if (!item.isSelect) {
                            state.clearSelection(s.selectedItem)
                            state.selectView(view, item)
                            item.isSelect = true
                            s.isDraggable = true
                        }
                        s.isMoving = true
                    }
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.getPointerId(0) == activePointerId && s.isMoving) {
                    val distanceX = Math.abs(event.rawX - s.downX)
                    val distanceY = Math.abs(event.rawY - s.downY)
                    if (distanceX > s.touchSlop || distanceY > s.touchSlop) {
                        s.isScaling = true
                    }
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null && s.isScaling && !item.isLock && item.viewId == view.id) {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val deltaX = rawX - s.downX
                        val deltaY = rawY - s.downY
                        view.translationX = view.translationX + deltaX / state.scaleX
                        view.translationY = view.translationY + deltaY / state.scaleY
                        s.downX = rawX
                        s.downY = rawY
                        item.xPosition = view.translationX
                        item.yPosition = view.translationY
                        state.onItemDragged()
                        state.setPrintAreaVisible(true)
                    }
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(event.actionIndex) == activePointerId) {
                    activePointerId = -1
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null) {
                        // A press that selected the item sets isDraggable, so only a later quick
                        // tap on the already selected shape clears it.
                        if (System.currentTimeMillis() - s.startTime < 200 && !s.isScaling && item.isSelect && !s.isDraggable) {
                            state.clearSelection(s.selectedItem)
                        }
                        if (s.isScaling && !item.isLock) {
                            LabelViewGroup.updateAttribute(state, item, 3)
                        }
                        state.setPrintAreaVisible(false)
                        return true
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Handles kind 4 for ImageViewManager: dragging arms the drag, longPressed marks passing
     * touchSlop, moveTriggered marks that this press selected the item, and clearSelection
     * receives gestureListener.
     */
    private fun handleImageClick(
        event: MotionEvent,
        viewGroup: LabelViewGroup,
        state: ImageViewManager,
        view: View
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                state.touchDownTime = System.currentTimeMillis()
                state.dragging = false
                state.longPressed = false
                state.moveTriggered = false
                state.touchDownX = event.rawX
                state.touchDownY = event.rawY
                for (item in LabelViewGroup.attributeList) {
                    if (item.viewId == view.id) {
                        if (!item.isSelect) {
                            viewGroup.clearSelection(state.gestureListener)
                            viewGroup.selectView(view, item)
                            item.isSelect = true
                            state.moveTriggered = true
                        }
                        state.dragging = true
                    }
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.getPointerId(0) == activePointerId && state.dragging) {
                    val distanceX = Math.abs(event.rawX - state.touchDownX)
                    val distanceY = Math.abs(event.rawY - state.touchDownY)
                    if (distanceX > state.touchSlop || distanceY > state.touchSlop) {
                        state.longPressed = true
                    }
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null && state.longPressed && !item.isLock && item.viewId == view.id) {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val deltaX = rawX - state.touchDownX
                        val deltaY = rawY - state.touchDownY
                        view.translationX = view.translationX + deltaX / viewGroup.scaleX
                        view.translationY = view.translationY + deltaY / viewGroup.scaleY
                        state.touchDownX = rawX
                        state.touchDownY = rawY
                        item.xPosition = view.translationX
                        item.yPosition = view.translationY
                        // Each applied move logs the item's new canvas position at debug level.
                        val str = "MyAppLog_${""}"
                        Log.d(str, "${item.xPosition} -- ${item.yPosition}")
                        viewGroup.onItemDragged()
                        viewGroup.setPrintAreaVisible(true)
                    }
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(event.actionIndex) == activePointerId) {
                    activePointerId = -1
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null) {
                        // A release under 200 ms with no drag deselects an item that was selected
                        // before the press; unlike the fallback kind, this happens at once with no
                        // double-tap wait.
                        if (System.currentTimeMillis() - state.touchDownTime < 200 && !state.longPressed && item.isSelect && !state.moveTriggered) {
                            viewGroup.clearSelection(state.gestureListener)
                        }
                        if (state.longPressed && !item.isLock) {
                            LabelViewGroup.updateAttribute(viewGroup, item, 3)
                        }
                        viewGroup.setPrintAreaVisible(false)
                        return true
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Handles kind 5 for TextContentHelper: the same as handleTextClick, except that a release
     * without a drag is first tested as a double tap.
     */
    private fun handleTextClickListener(
        event: MotionEvent,
        viewGroup: LabelViewGroup,
        state: TextContentHelper,
        v: View
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                state.downTime = System.currentTimeMillis()
                state.moved = false
                state.longPressed = false
                state.selected = false
                state.downX = event.rawX
                state.downY = event.rawY
                for (item in LabelViewGroup.attributeList) {
                    if (item.viewId == v.id) {
                        if (!item.isSelect) {
                            viewGroup.clearSelection(state.touchedItem)
                            viewGroup.selectView(v, item)
                            item.isSelect = true
                            state.selected = true
                        }
                        state.moved = true
                    }
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.getPointerId(0) == activePointerId && state.moved) {
                    val distanceX = Math.abs(event.rawX - state.downX)
                    val distanceY = Math.abs(event.rawY - state.downY)
                    if (distanceX > state.touchSlop || distanceY > state.touchSlop) {
                        state.longPressed = true
                    }
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null && state.longPressed && !item.isLock && item.viewId == v.id) {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val deltaX = rawX - state.downX
                        val deltaY = rawY - state.downY
                        v.translationX = v.translationX + deltaX / viewGroup.scaleX
                        v.translationY = v.translationY + deltaY / viewGroup.scaleY
                        state.downX = rawX
                        state.downY = rawY
                        item.xPosition = v.translationX
                        item.yPosition = v.translationY
                        viewGroup.onItemDragged()
                        viewGroup.setPrintAreaVisible(true)
                    }
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(event.actionIndex) == activePointerId) {
                    activePointerId = -1
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null) {
                        val downTime = System.currentTimeMillis() - state.downTime
                        // Order matters: isDoubleClick runs only when there was no drag, so drags
                        // neither store a tap time nor fire doubleClick. A double tap returns at
                        // once, skipping the quick-tap deselect and the print-area hide.
                        if (!state.longPressed && isDoubleClick(state.touchedItem)) return true
                        if (downTime < 200 && !state.longPressed && item.isSelect && !state.selected) {
                            viewGroup.clearSelection(state.touchedItem)
                        }
                        if (state.longPressed && !item.isLock) {
                            LabelViewGroup.updateAttribute(viewGroup, item, 3)
                        }
                        viewGroup.setPrintAreaVisible(false)
                        return true
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Handles kind 6 for QrCodeContentView: the fields of handlePictureEditText with the 200 ms
     * limit, plus the double-tap test of handleTextClickListener, reported to selectedItem.
     */
    private fun handleQrCodeContentView(
        event: MotionEvent,
        viewGroup: LabelViewGroup,
        s: QrCodeContentView,
        v: View
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                s.startTime = System.currentTimeMillis()
                s.isMoving = false
                s.isScaling = false
                s.isDraggable = false
                s.downX = event.rawX
                s.downY = event.rawY
                for (innerLabelImageItem in LabelViewGroup.attributeList) {
                    if (innerLabelImageItem.viewId == v.id) {
                        if (!innerLabelImageItem.isSelect) {
                            viewGroup.clearSelection(s.selectedItem)
                            viewGroup.selectView(v, innerLabelImageItem)
                            innerLabelImageItem.isSelect = true
                            s.isDraggable = true
                        }
                        s.isMoving = true
                    }
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.getPointerId(0) == activePointerId && s.isMoving) {
                    val distanceX = Math.abs(event.rawX - s.downX)
                    val distanceY = Math.abs(event.rawY - s.downY)
                    if (distanceX > s.touchSlop || distanceY > s.touchSlop) {
                        s.isScaling = true
                    }
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null && s.isScaling && !item.isLock && item.viewId == v.id) {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val deltaX = rawX - s.downX
                        val deltaY = rawY - s.downY
                        v.translationX = v.translationX + deltaX / viewGroup.scaleX
                        v.translationY = v.translationY + deltaY / viewGroup.scaleY
                        s.downX = rawX
                        s.downY = rawY
                        item.xPosition = v.translationX
                        item.yPosition = v.translationY
                        viewGroup.onItemDragged()
                        viewGroup.setPrintAreaVisible(true)
                    }
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(event.actionIndex) == activePointerId) {
                    activePointerId = -1
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null) {
                        // A single tap also stores its time on the listener, so the first tap of a
                        // pair both runs the quick-tap rule below and opens the 500 ms double-tap
                        // window.
                        if (!s.isScaling && isDoubleClick(s.selectedItem)) return true
                        if (System.currentTimeMillis() - s.startTime < 200 && !s.isScaling && item.isSelect && !s.isDraggable) {
                            viewGroup.clearSelection(s.selectedItem)
                        }
                        if (s.isScaling && !item.isLock) {
                            LabelViewGroup.updateAttribute(viewGroup, item, 3)
                        }
                        viewGroup.setPrintAreaVisible(false)
                        return true
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Handles kind 7 for LabelImageHelper: isDragging arms the drag, isScaling marks passing
     * touchSlop, and isLongPressed is set when this press selected the item.
     */
    private fun handleInnerImageLabelView(
        event: MotionEvent,
        viewGroup: LabelViewGroup,
        s: LabelImageHelper,
        v: View
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                s.downTime = System.currentTimeMillis()
                s.isDragging = false
                s.isScaling = false
                s.isLongPressed = false
                s.downX = event.rawX
                s.downY = event.rawY
                for (innerLabelImageItem in LabelViewGroup.attributeList) {
                    if (innerLabelImageItem.viewId == v.id) {
                        if (!innerLabelImageItem.isSelect) {
                            viewGroup.clearSelection(s.labelItem)
                            viewGroup.selectView(v, innerLabelImageItem)
                            innerLabelImageItem.isSelect = true
                            s.isLongPressed = true
                        }
                        s.isDragging = true
                    }
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.getPointerId(0) == activePointerId && s.isDragging) {
                    val distanceX = Math.abs(event.rawX - s.downX)
                    val distanceY = Math.abs(event.rawY - s.downY)
                    if (distanceX > s.touchSlop || distanceY > s.touchSlop) {
                        s.isScaling = true
                    }
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null && s.isScaling && !item.isLock && item.viewId == v.id) {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val deltaX = rawX - s.downX
                        val deltaY = rawY - s.downY
                        v.translationX = v.translationX + deltaX / viewGroup.scaleX
                        v.translationY = v.translationY + deltaY / viewGroup.scaleY
                        s.downX = rawX
                        s.downY = rawY
                        item.xPosition = v.translationX
                        item.yPosition = v.translationY
                        viewGroup.onItemDragged()
                        viewGroup.setPrintAreaVisible(true)
                    }
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(event.actionIndex) == activePointerId) {
                    activePointerId = -1
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null) {
                        // Same 200 ms rule as elsewhere; a press that selected the item has
                        // isLongPressed true, so its release keeps it selected.
                        if (System.currentTimeMillis() - s.downTime < 200 && !s.isScaling && item.isSelect && !s.isLongPressed) {
                            viewGroup.clearSelection(s.labelItem)
                        }
                        if (s.isScaling && !item.isLock) {
                            LabelViewGroup.updateAttribute(viewGroup, item, 3)
                        }
                        viewGroup.setPrintAreaVisible(false)
                        return true
                    }
                    return true
                }
                return false
            }
        }
        return false
    }

    /**
     * Handles every kind outside 0 to 7 for ImageViewManager; it uses the manager's own
     * lastClickTime and isDoubleClick instead of the listener's and puts off the quick-tap
     * deselect by 500 ms.
     */
    private fun handleInnerLabelImageItem(
        event: MotionEvent,
        viewGroup: LabelViewGroup,
        state: ImageViewManager,
        v: View
    ): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = event.getPointerId(0)
                state.touchDownTime = System.currentTimeMillis()
                state.dragging = false
                state.longPressed = false
                state.moveTriggered = false
                state.touchDownX = event.rawX
                state.touchDownY = event.rawY
                for (item in LabelViewGroup.attributeList) {
                    if (item.viewId == v.id) {
                        if (!item.isSelect) {
                            viewGroup.clearSelection(state.gestureListener)
                            viewGroup.selectView(v, item)
                            item.isSelect = true
                            state.moveTriggered = true
                        }
                        state.dragging = true
                    }
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (event.getPointerId(0) == activePointerId && state.dragging) {
                    val distanceX = Math.abs(event.rawX - state.touchDownX)
                    val distanceY = Math.abs(event.rawY - state.touchDownY)
                    if (distanceX > state.touchSlop || distanceY > state.touchSlop) {
                        state.longPressed = true
                    }
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null && state.longPressed && !item.isLock && item.viewId == v.id) {
                        val rawX = event.rawX
                        val rawY = event.rawY
                        val deltaX = rawX - state.touchDownX
                        val deltaY = rawY - state.touchDownY
                        v.translationX = v.translationX + deltaX / viewGroup.scaleX
                        v.translationY = v.translationY + deltaY / viewGroup.scaleY
                        state.touchDownX = rawX
                        state.touchDownY = rawY
                        item.xPosition = v.translationX
                        item.yPosition = v.translationY
                        viewGroup.onItemDragged()
                        viewGroup.setPrintAreaVisible(true)
                    }
                }
                return false
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> {
                if (event.getPointerId(event.actionIndex) == activePointerId) {
                    activePointerId = -1
                    // Cleared on each release and set again only if this release completes a
                    // double tap.
                    state.isDoubleClick = false
                    val currentTime = System.currentTimeMillis()
                    val item = LabelViewGroup.selectedAttribute
                    if (item != null) {
                        // a second release within 500 ms counts as a double click
                        if (currentTime - state.lastClickTime < 500) {
                            state.isDoubleClick = true
                            state.gestureListener?.doubleClick()
                        }
                        // Stored even after a double tap, unlike isDoubleClick: releases at 1000,
                        // 1300 and 1600 ms fire doubleClick at both 1300 and 1600.
                        state.lastClickTime = currentTime
                        // single taps are handled later so a following tap can still make a double click
                        view@ v.postDelayed({
                            // The task acts only if no later release has replaced lastClickTime.
                            // The flags are read when the task runs, 500 ms later, so a new press
                            // in that time resets them first.
                            if (!state.isDoubleClick && state.lastClickTime == currentTime &&
                                !state.longPressed && item.isSelect && !state.moveTriggered
                            ) {
                                // item was captured at this release, so its isSelect, like
                                // gestureListener, is read when the task runs, 500 ms later.
                                viewGroup.clearSelection(state.gestureListener)
                            }
                        }, 500L)
                        // The attribute update after a drag is not delayed; it runs during this
                        // release, before the posted task.
                        if (state.longPressed && !item.isLock) {
                            LabelViewGroup.updateAttribute(viewGroup, item, 3)
                        }
                    }
                    // Hidden on every release of the active pointer, including when no item is
                    // selected.
                    viewGroup.setPrintAreaVisible(false)
                    return true
                }
                return false
            }
        }
        return false
    }

}
