/*
 * Maps user message states to the integer codes 0, 1 and 2, with a static lookup table built once
 * from values() for the reverse conversion.
 */
package com.zaldetra.arsys.rx.services.usermessage.domain;

import java.util.HashMap;
import java.util.Map;

/**
 * User message status values
 */
public enum UserMessageStatus {
    Unread(0),
    Read(1),
    Dismissed(2);

    private int value;

    private static Map<Integer, UserMessageStatus> userMessageStatusByValue = new HashMap<Integer, UserMessageStatus>();

    static {
        for (UserMessageStatus userMessageStatus : UserMessageStatus.values()) {
            userMessageStatusByValue.put(userMessageStatus.value, userMessageStatus);
        }
    }

    private UserMessageStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns null for any code without a constant, e.g. get(3).
     */
    public static UserMessageStatus get(int status) {
        return userMessageStatusByValue.get(status);
    }

}
