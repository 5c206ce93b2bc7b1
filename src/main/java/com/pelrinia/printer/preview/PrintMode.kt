package com.pelrinia.printer.preview

/**
 * How print bitmaps are turned to print dots: IMG and DOC keep gray levels, Dither spreads them
 * into black and white dots.
 */
enum class PrintMode { IMG, DOC, Dither }
