/*
 * Pull-to-refresh handler that reloads the template edit data from page 1 and ends the refresh
 * indicator as soon as loadData returns.
 */
package com.pelrinia.printer.diy.ui

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class TemplateEditRefreshListener : OnRefreshListener {

    @JvmField
    val fragment: TemplateEditFragment

    constructor(fragment: TemplateEditFragment) {
        this.fragment = fragment
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.loadData(1)
        refreshLayout.finishRefresh()
    }
}
