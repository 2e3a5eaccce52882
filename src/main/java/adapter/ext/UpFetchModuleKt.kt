/*
 * Extension that builds an up-fetch module for a given adapter.
 */
package adapter.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseUpFetchModule
import com.chad.library.adapter.base.module.UpFetchModule

/**
 * Each call returns a fresh module tied to that adapter.
 */
fun UpFetchModule.toBaseUpFetchModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseUpFetchModule =
    BaseUpFetchModule(baseQuickAdapter)
