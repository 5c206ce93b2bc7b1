/*
 * Builds the list of filter choices, each with a preview image made from one bundled demo picture.
 * The class is a function type, so callers run it by invoking the instance. invoke first makes a
 * fixed list of fourteen name-and-id templates and decodes the demo bitmap once. It then walks the
 * templates in order and pairs each one with a processed preview. Ids 101 to 113 go through
 * OpenCVUtils.grayLineSketch, and id 0 goes through ImageFilter. The returned list keeps the
 * template order.
 */
package com.pelrinia.printer.tattoo

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.pelrinia.printer.MyApp
import com.pelrinia.printer.R
import com.pelrinia.printer.diy.view.ImageFilter
import com.pelrinia.printer.print.bean.FiltersItem
import imaging.ProcessorInput as BitmapFilterParams
import org.opencv.algorithm.OpenCVUtils

internal class FilterItemListLoader(private val context: Context) : () -> List<FiltersItem> {
    override fun invoke(): List<FiltersItem> {
        // filterItems collects the results returned to the caller; filtersItems below holds only
        // the templates, which have no previews.
        val filterItems: MutableList<FiltersItem> = ArrayList()
        val filtersItems: MutableList<FiltersItem> = ArrayList()
        // Display names come from MyApp.instance string resources, not from the context passed in,
        // while the demo image is read through that context.
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_origin), 0
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_poster), 101
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_sharpness), 102
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_Magazine), 103
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_grayscale), 104
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_cartoon), 105
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_OilPainting), 106
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_Blackwhite), 107
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_sketch), 108
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_icecream), 109
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_retro), 110
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_soft), 111
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_backlight), 112
            )
        )
        filtersItems.add(
            FiltersItem(
                MyApp.instance.getString(R.string.filter_water_color), 113
            )
        )

        // Decoded once and shared by every preview. BitmapFactory returns null when the resource
        // cannot be decoded, and then the width read below throws a NullPointerException.
        val filterBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.demo_filter)
        for (item in filtersItems) {
            val width = filterBitmap.width
            // Starts as the shared bitmap itself, so an item whose branch does not replace it
            // (here only id 0) keeps the demo bitmap object as its preview.
            var bitmap: Bitmap? = filterBitmap
            // A fresh parameter object is made for each item, but only the else branch uses it.
            val bitmapFilterParams =
                BitmapFilterParams(6, false)
            bitmapFilterParams.bitmap = filterBitmap
            bitmapFilterParams.setWidth(if ((width > 0)) width else filterBitmap.width)
            // Every id from 101 to 113 takes the same path and passes filterId minus 100. So 101
            // sends 1, 105 sends 5 and 113 sends 13, and the branches differ only in that number.
            when (item.filterId) {
                101 -> {
                    // Called for its effect before the static call; the returned instance is not
                    // kept.
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                102 -> {
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                103 -> {
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                104 -> {
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                105 -> {
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                106 -> {
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                107 -> {
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                108 -> {
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                109 -> {
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                110 -> {
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                111 -> {
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                112 -> {
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                113 -> {
                    OpenCVUtils.getInstance()
                    bitmap = OpenCVUtils.grayLineSketch(filterBitmap, item.filterId - 100)
                }

                else -> {
                    // Reached only by id 0, the first template. It works on filterBitmap itself
                    // rather than a copy. Every later item reads that same object, so whatever
                    // this call changes is what the sketch calls for ids 101 to 113 receive.
                    ImageFilter.applyFilterInPlace(
                        item.filterId,
                        filterBitmap,
                        bitmapFilterParams
                    )
                }
            }
            // Copies the name, id and isSelect from the template and adds the preview bitmap, so
            // the result list lines up one-to-one with the templates.
            val filterItem = FiltersItem(
                item.name, item.filterId, item.isSelect, bitmap
            )
            filterItems.add(filterItem)
        }
        return filterItems
    }
}
