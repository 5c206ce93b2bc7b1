package com.pelrinia.printer.scan.bean

import android.graphics.Path

/**
 * A path drawn on a scanned page that keeps its moves as [actions], so it can be stored as JSON
 * (see PathActionTypeAdapter).
 */
class SerializablePath : Path() {
    val actions = ArrayList<PathAction>()

    override fun moveTo(x: Float, y: Float) {
        actions.add(PathAction.MoveTo(x, y))
        super.moveTo(x, y)
    }

    override fun lineTo(x: Float, y: Float) {
        actions.add(PathAction.LineTo(x, y))
        super.lineTo(x, y)
    }

    override fun quadTo(x1: Float, y1: Float, x2: Float, y2: Float) {
        actions.add(PathAction.QuadTo(x1, y1, x2, y2))
        super.quadTo(x1, y1, x2, y2)
    }

    sealed class PathAction {
        data class MoveTo(val x: Float, val y: Float) : PathAction()
        data class LineTo(val x: Float, val y: Float) : PathAction()
        data class QuadTo(val cx: Float, val cy: Float, val x: Float, val y: Float) : PathAction()
    }
}
