package com.cynemex.ai7.entity;

/** Posted after an image result is stored, so the image history lists reload. */
public class TextGeneratePicRefreshHistoryEventBus {
}
