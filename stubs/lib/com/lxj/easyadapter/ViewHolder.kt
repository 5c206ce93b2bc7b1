// Stand-in for EasyAdapter's ViewHolder (EasyAdapter is not served): finds views of an item by id.
package com.lxj.easyadapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(val convertView: View) : RecyclerView.ViewHolder(convertView) {
    fun <T : View> getView(id: Int): T = convertView.findViewById(id)

    fun <T : View> getViewOrNull(id: Int): T? = convertView.findViewById(id)
}
