/*
 * Implementations change both collections in place, taking entries from the string-keyed type
 * queues and adding them to pending.
 */
package com.solvotix.common.component.gift.danmu;

import com.solvotix.common.component.entity.EventGiftInfo;

import java.util.LinkedList;
import java.util.Map;

/**
 * Picks the next gifts to show: may move gifts from the type queues into pending.
 */
public interface GiftQueueCallback {
    void dispatch(LinkedList<EventGiftInfo> pending, Map<String, LinkedList<EventGiftInfo>> queuesByType);
}
