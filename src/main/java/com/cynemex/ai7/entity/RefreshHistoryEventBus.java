package com.cynemex.ai7.entity;

/** Posted after a writing result is stored, so the history list reloads. */
public class RefreshHistoryEventBus {
}
