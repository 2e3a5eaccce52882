package com.cynemex.ai7.entity

/** A chat model: its title, the type its history is kept under, the greeting and the system prompt. */
class ModelInfo(val title: String, val modelType: String, val greeting: String, val system: String, val index: Int)
