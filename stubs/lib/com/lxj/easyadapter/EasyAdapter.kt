// Stand-in for EasyAdapter's EasyAdapter (EasyAdapter is not served): one item layout for all items.
package com.lxj.easyadapter

abstract class EasyAdapter<T>(data: List<T>, private val layoutId: Int) : MultiItemTypeAdapter<T>(data) {
    override fun itemLayoutId(viewType: Int) = layoutId
}
