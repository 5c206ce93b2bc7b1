/*
 * Centered popup offering actions on one label template: it shows the template name from
 * viewAttribute and wires the edit, rename, delete and close areas to click listeners.
 */
package com.pelrinia.printer.label.window

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.lxj.xpopup.core.CenterPopupView
import com.pelrinia.printer.R
import com.pelrinia.printer.retrofit.bean.response.CategoryPageResponse
import app.listeners.MultiClickListener

//标签编辑 弹窗
class LabelEditPopupView(context: Context) : CenterPopupView(context) {

  //修改名称
  lateinit var clRename: ConstraintLayout
  //修改标签
  lateinit var clEdit: ConstraintLayout
  //删除标签
  lateinit var clDelete: ConstraintLayout
  //关闭标签
  lateinit var ivEditClose: ImageView

  var iLabelEditPopupView: ILabelEditPopupView? = null
  //界面标签属性
  var viewAttribute: CategoryPageResponse.Data.CategoryPageBean? = null

  companion object {
    const val DEFAULT_VALUE = 0
  }

  public override fun getImplLayoutId(): Int {
    return R.layout.popup_label_edit_view
  }

  public override fun onCreate() {
    //初始化界面
    clRename = findViewById(R.id.cl_rename)
    clEdit = findViewById(R.id.cl_edit)
    clDelete = findViewById(R.id.cl_delete)
    // Close, rename and delete each get a LabelEditClickListener on this popup, with index 0, 1
    // and 2, whether or not viewAttribute is set.
    ivEditClose = findViewById(R.id.iv_edit_close)
    //标签名称
    val tvLabelName: TextView = findViewById(R.id.tv_label_name)
    // With viewAttribute null, the name keeps its layout text and the edit area gets no listener;
    // inside apply, this is the bean, so the edit listener receives both the popup and the bean.
    viewAttribute?.apply {
      tvLabelName.text = templateName
      //点击编辑按钮
      clEdit.setOnClickListener(MultiClickListener(11, this@LabelEditPopupView, this))
    }
    //关闭整个界面
    ivEditClose.setOnClickListener(LabelEditClickListener(this, 0))
    //重命名标签
    clRename.setOnClickListener(LabelEditClickListener(this, 1))
    //删除标签
    clDelete.setOnClickListener(LabelEditClickListener(this, 2))
  }

}
