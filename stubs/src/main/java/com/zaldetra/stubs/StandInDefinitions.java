/*
 * Part of the stand-in for the platform server (see README, "The stand-in host"): the definition store that the
 * stand-ins for the association, view, rule and named list services share. Definitions are kept by absolute name,
 * checked and trimmed as the platform's Definition does; each gets a generated guid when it brings none, and the
 * time of its last change, which an update must send back unless it overrides the optimistic lock. Data pages list
 * the definitions of the default bundle scope (all of them without one) as JSON objects.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.services.FrameworkErrorCodes;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.common.domain.Definition;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;

final class StandInDefinitions<T extends Definition> {

    static final ObjectMapper MAPPER = new ObjectMapper();

    private final Map<String, T> byName = new TreeMap<>();

    private final int notFoundErrorCode;

    private final Function<T, String> guid;

    private final BiConsumer<T, String> setGuid;

    StandInDefinitions(int notFoundErrorCode, Function<T, String> guid, BiConsumer<T, String> setGuid) {
        this.notFoundErrorCode = notFoundErrorCode;
        this.guid = guid;
        this.setGuid = setGuid;
    }

    synchronized T get(String name) {
        T definition = byName.get(Definition.buildAbsoluteName(name));
        if (definition == null) {
            throw new RxServicesException(notFoundErrorCode, name);
        }
        return definition;
    }

    synchronized void create(T definition) {
        store(null, definition, definition.getName());
    }

    /** Replaces the definition named with the one sent, under the name that one carries (a rename when it differs). */
    synchronized void update(String name, T definition, boolean overrideLock) {
        T stored = get(name);
        if (!overrideLock && !Objects.equals(stored.getLastUpdateTime(), definition.getLastUpdateTime())) {
            throw invalid(stored.getName() + " changed at " + stored.getLastUpdateTime()
                    + ", after the copy sent was read; send Override-Optimistic-Lock to overwrite it");
        }
        if (guid.apply(definition) == null) {
            setGuid.accept(definition, guid.apply(stored));
        }
        store(stored.getName(), definition, definition.getName() == null ? stored.getName() : definition.getName());
    }

    synchronized void rename(String oldName, String newName) {
        T definition = get(oldName);
        store(definition.getName(), definition, newName);
    }

    synchronized void delete(String name) {
        byName.remove(get(name).getName());
    }

    synchronized List<T> all() {
        return new ArrayList<>(byName.values());
    }

    /** The definitions of the default bundle scope, as JSON objects, with the selection, order and page asked for. */
    @SuppressWarnings("unchecked")
    synchronized DataPage page(DataPageQueryParameters parameters) {
        String bundleId = Definition.getBundleIdFromDefaultBundleScope();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (T definition : byName.values()) {
            if (bundleId.isEmpty() || bundleId.equals(Definition.getBundleIdFromDefinitionName(definition.getName()))) {
                rows.add(MAPPER.convertValue(definition, Map.class));
            }
        }
        return StandInRecordService.page(rows, parameters);
    }

    /** Stores the definition under the new name, in place of the one stored under the old name (null: none). */
    private void store(String oldName, T definition, String newName) {
        String name = Definition.getValidatedAndTrimmedDefinitionName(newName);
        if (!name.equals(oldName) && byName.containsKey(name)) {
            throw invalid(name + " already exists");
        }
        if (oldName != null) {
            byName.remove(oldName);
        }
        definition.setName(name);
        if (guid.apply(definition) == null) {
            setGuid.accept(definition, UUID.randomUUID().toString());
        }
        definition.setLastUpdateTime(new Date());
        byName.put(name, definition);
    }

    static RxServicesException invalid(String text) {
        return new RxServicesException(FrameworkErrorCodes.RX_ERROR_REQUIRED_INPUT_INVALID, text);
    }
}
