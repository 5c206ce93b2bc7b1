/*
 * Holds imgSrc and a selection flag, both mutable; shapeOval is fixed.
 */
package com.pelrinia.printer.label.bean

data class ShapeItem(var imgSrc:Int,var isSelect:Boolean,val shapeOval:Int)
