package com.zaldetra.arsys.common.threadlocal;

import java.util.HashMap;
import java.util.Map;

/**
 * Values that belong to the request the current thread serves, such as the default bundle scope.
 */
public final class ThreadLocalContext {

    private static final ThreadLocal<Map<String, Object>> VALUES = ThreadLocal.withInitial(HashMap::new);

    private ThreadLocalContext() {
    }

    public static Object getValue(String key) {
        return VALUES.get().get(key);
    }

    public static void putValue(String key, Object value) {
        VALUES.get().put(key, value);
    }
}
