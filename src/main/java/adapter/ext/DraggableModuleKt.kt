/*
 * Extension that builds a draggable module for an adapter.
 */
package adapter.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule

/**
 * Each call creates a new module bound to the given adapter.
 */
fun DraggableModule.toBaseDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule =
    com.chad.library.adapter.base.module.BaseDraggableModule(baseQuickAdapter)
