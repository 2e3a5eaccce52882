/*
 * Extension that builds a load-more module for a given adapter.
 */
package adapter.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.chad.library.adapter.base.module.LoadMoreModule

/**
 * Each call returns a fresh module tied to that adapter.
 */
fun LoadMoreModule.toBaseLoadMoreModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule =
    BaseLoadMoreModule(baseQuickAdapter)
