/*
 * Stand-in for the platform's AdminSettingsService (see README, "The stand-in host"). Component definitions are
 * kept by name, with the bundle scope they were created in. Settings are rows of name/value pairs per component,
 * under an owner key (the values of the component's key settings joined by ";", else a number the stand-in
 * hands out) and, for a subcomponent, the owner key of the parent row; there are three separate spaces of rows:
 * global, local (a header with globalSpace false) and user preferences. Grid data and the user preference lookup
 * keep the rows whose settings equal the query parameters that name a setting. The navigation menu is built from
 * the stored components: items under their parent component, those with showInNAVBar false left out, labelled in
 * the header's language from the component's locale list (else by name). A missing component or row is the error
 * AdminSettingsResource answers 404 for.
 */
package com.zaldetra.stubs;

import com.zaldetra.arsys.rx.application.common.ApplicationErrorCode;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentLocale;
import com.zaldetra.arsys.rx.services.admin.domain.AdminConfigConstants;
import com.zaldetra.arsys.rx.services.admin.domain.AdminHeader;
import com.zaldetra.arsys.rx.services.admin.domain.AdminNavigation;
import com.zaldetra.arsys.rx.services.admin.domain.AdminNavigationComponent;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData;
import com.zaldetra.arsys.rx.services.admin.domain.SettingControlMetaData;
import com.zaldetra.arsys.rx.services.admin.domain.SettingGroup;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public class StandInAdminSettingsService {

    private static final String USER_PREFERENCES = "user";

    private final Map<String, AdminComponentDefinition> componentsByName = new LinkedHashMap<>();

    private final Map<String, String> bundleScopesByComponent = new HashMap<>();

    // space and component → owner key → row
    private final Map<String, Map<String, Row>> rowsBySpaceAndComponent = new HashMap<>();

    private final StandInNotificationHistoryService notifications;

    private int lastOwnerKey;

    public StandInAdminSettingsService(StandInNotificationHistoryService notifications) {
        this.notifications = notifications;
    }

    private static final class Row {

        private final String parentOwnerKey;

        private final Map<String, String> values = new LinkedHashMap<>();

        private Row(String parentOwnerKey) {
            this.parentOwnerKey = parentOwnerKey;
        }
    }

    // Component definitions

    public synchronized AdminComponentDefinition getComponentDefinition(String componentName, AdminHeader header) {
        AdminComponentDefinition component = componentsByName.get(componentName);
        if (component == null) {
            throw new RxServicesException(ApplicationErrorCode.RECORD_INSTANCE_NOT_FOUND_ERROR_CODE, componentName);
        }
        return component;
    }

    public synchronized void createComponentDefinition(AdminComponentDefinition component, AdminHeader header) {
        componentsByName.put(component.getComponentName(), component);
        bundleScopesByComponent.put(component.getComponentName(), header.getBundleScope());
    }

    public synchronized void updateComponentDefinition(String componentName, AdminComponentDefinition component,
            AdminHeader header) {
        getComponentDefinition(componentName, header);
        component.setComponentName(componentName);
        componentsByName.put(componentName, component);
    }

    public synchronized void deleteComponentDefinition(String componentName, AdminHeader header) {
        getComponentDefinition(componentName, header);
        componentsByName.remove(componentName);
        rowsBySpaceAndComponent.keySet().removeIf(key -> key.endsWith("/" + componentName));
    }

    public synchronized DataPage getComponents(DataPageQueryParameters parameters, AdminHeader header) {
        return StandInDataPages.page(new ArrayList<>(componentsByName.values()), parameters);
    }

    public synchronized List<String> getAdminCommonSettingComponents(String bundleScope, AdminHeader header) {
        return componentsByName.keySet().stream()
                .filter(name -> bundleScope == null || bundleScope.equals(bundleScopesByComponent.get(name)))
                .collect(Collectors.toList());
    }

    public synchronized AdminSettingMetaData getAdminSettingMetaData(String componentName, AdminHeader header) {
        AdminComponentDefinition component = getComponentDefinition(componentName, header);
        AdminSettingMetaData metaData = new AdminSettingMetaData();
        metaData.setCompName(componentName);
        metaData.setHeader(label(component, header));
        metaData.setSupportsMultiple(Boolean.TRUE.equals(component.isSupportsMultiple()));
        metaData.setParentComponent(component.getParentComponentName());
        metaData.setImpactRowVisibility(component.getImpactRowVisibility());
        List<SettingGroup> groups = new ArrayList<>();
        groups.add(group(component, header, false));
        for (AdminComponentDefinition child : componentsByName.values()) {
            if (componentName.equals(child.getParentComponentName())) {
                groups.add(group(child, header, true));
            }
        }
        metaData.setGroups(groups);
        return metaData;
    }

    public AdminSettingMetaData getAdminSettingUserPreferenceMetaData(String componentName, AdminHeader header) {
        return getAdminSettingMetaData(componentName, header);
    }

    // Navigation

    public synchronized AdminNavigation getAdminNavigation(AdminHeader header) {
        AdminNavigation navigation = new AdminNavigation();
        navigation.setAdminNavigationComponent(menu(null, header));
        return navigation;
    }

    public synchronized AdminNavigationComponent getUserPreferenceComponents(AdminHeader header) {
        return menu(null, header);
    }

    // Settings

    public synchronized String createComponentSettings(String componentName, String parentOwnerKey,
            AdminSettingData[] settings, AdminHeader header) {
        return create(space(header), componentName, parentOwnerKey, settings, header);
    }

    public synchronized String createUserPreferenceComponentSettings(String componentName, AdminSettingData[] settings,
            AdminHeader header) {
        return create(USER_PREFERENCES, componentName, null, settings, header);
    }

    public synchronized void updateComponentSettings(String componentName, String ownerKey, AdminSettingData[] settings,
            AdminHeader header) {
        put(row(space(header), componentName, ownerKey), settings);
        notifications.record("adminsettings", "update");
    }

    public synchronized void updateAdminSettingUserPreferenceData(String componentName, String ownerKey,
            AdminSettingData[] settings, AdminHeader header) {
        put(row(USER_PREFERENCES, componentName, ownerKey), settings);
        notifications.record("adminsettings", "update");
    }

    public synchronized void deleteComponentSettings(String componentName, String ownerKey, AdminHeader header) {
        row(space(header), componentName, ownerKey);
        rows(space(header), componentName).remove(ownerKey);
        notifications.record("adminsettings", "delete");
    }

    public synchronized void deleteUserPreferenceComponentSettings(String componentName, String ownerKey,
            AdminHeader header) {
        row(USER_PREFERENCES, componentName, ownerKey);
        rows(USER_PREFERENCES, componentName).remove(ownerKey);
        notifications.record("adminsettings", "delete");
    }

    /** The component's first row (the settings of a component that is not multiple), or no values. */
    public synchronized AdminSettingDataContainer getAdminSettingData(String componentName, AdminHeader header) {
        getComponentDefinition(componentName, header);
        return container(rows(space(header), componentName).values().stream().findFirst().orElse(null));
    }

    public synchronized AdminSettingDataContainer getAdminSettingData(String componentName, String ownerKey,
            AdminHeader header) {
        return container(row(space(header), componentName, ownerKey));
    }

    /** The first row of the subcomponent under the parent component's row. */
    public synchronized AdminSettingDataContainer getAdminSettingData(String parentComponentName, String componentName,
            String parentOwnerKey, AdminHeader header) {
        getComponentDefinition(parentComponentName, header);
        getComponentDefinition(componentName, header);
        return container(rows(space(header), componentName).values().stream()
                .filter(row -> Objects.equals(parentOwnerKey, row.parentOwnerKey)).findFirst().orElse(null));
    }

    public synchronized AdminSettingDataContainer getAdminSettingUserPreferenceData(String componentName,
            String ownerKey, AdminHeader header) {
        return container(row(USER_PREFERENCES, componentName, ownerKey));
    }

    public synchronized AdminSettingDataContainer getAdminSettingUserPreferenceData(String componentName,
            Map<String, List<String>> query, AdminHeader header) {
        getComponentDefinition(componentName, header);
        return container(rows(USER_PREFERENCES, componentName).values().stream()
                .filter(row -> matches(row, query)).findFirst().orElse(null));
    }

    public synchronized AdminComponentGridData getAdminSettingDataCollection(String componentName, AdminHeader header,
            Map<String, List<String>> query) {
        return grid(space(header), componentName, null, query, header);
    }

    public synchronized AdminComponentGridData getAdminSettingDataCollection(String componentName,
            String parentOwnerKey, AdminHeader header, Map<String, List<String>> query) {
        return grid(space(header), componentName, parentOwnerKey, query, header);
    }

    public synchronized AdminComponentGridData getAdminSettingUserPreferenceDataCollection(String componentName,
            AdminHeader header, Map<String, List<String>> query) {
        return grid(USER_PREFERENCES, componentName, null, query, header);
    }

    private static String space(AdminHeader header) {
        return Boolean.FALSE.equals(header.getGlobalSpace()) ? "local" : "global";
    }

    private Map<String, Row> rows(String space, String componentName) {
        return rowsBySpaceAndComponent.computeIfAbsent(space + "/" + componentName, key -> new LinkedHashMap<>());
    }

    private Row row(String space, String componentName, String ownerKey) {
        Row row = rows(space, componentName).get(ownerKey);
        if (row == null) {
            throw new RxServicesException(ApplicationErrorCode.RECORD_INSTANCE_NOT_FOUND_ERROR_CODE,
                    componentName + "/" + ownerKey);
        }
        return row;
    }

    private String create(String space, String componentName, String parentOwnerKey, AdminSettingData[] settings,
            AdminHeader header) {
        AdminComponentDefinition component = getComponentDefinition(componentName, header);
        Row row = new Row(parentOwnerKey);
        put(row, settings);
        List<String> keyValues = new ArrayList<>();
        for (SettingControlMetaData control : component.getSettingMetaData() == null
                ? new ArrayList<SettingControlMetaData>() : component.getSettingMetaData()) {
            if (Boolean.TRUE.equals(control.getKeySetting()) && row.values.get(control.getId()) != null) {
                keyValues.add(row.values.get(control.getId()));
            }
        }
        String ownerKey = keyValues.isEmpty() ? String.valueOf(++lastOwnerKey)
                : String.join(AdminConfigConstants.GROUP_SEPERATOR, keyValues);
        rows(space, componentName).put(ownerKey, row);
        notifications.record("adminsettings", "create");
        return ownerKey;
    }

    private static void put(Row row, AdminSettingData[] settings) {
        for (AdminSettingData setting : settings) {
            row.values.put(setting.getSettingName(), setting.getSettingValue());
        }
    }

    private static boolean matches(Row row, Map<String, List<String>> query) {
        return query == null || query.entrySet().stream().allMatch(parameter -> !row.values.containsKey(parameter.getKey())
                || parameter.getValue().contains(row.values.get(parameter.getKey())));
    }

    private static AdminSettingDataContainer container(Row row) {
        AdminSettingDataContainer container = new AdminSettingDataContainer();
        List<AdminSettingData> values = new ArrayList<>();
        if (row != null) {
            row.values.forEach((name, value) -> {
                AdminSettingData setting = new AdminSettingData();
                setting.setSettingName(name);
                setting.setSettingValue(value);
                values.add(setting);
            });
        }
        container.setValues(values);
        return container;
    }

    private AdminComponentGridData grid(String space, String componentName, String parentOwnerKey,
            Map<String, List<String>> query, AdminHeader header) {
        AdminComponentDefinition component = getComponentDefinition(componentName, header);
        List<Map<String, Object>> gridRows = new ArrayList<>();
        rows(space, componentName).forEach((ownerKey, row) -> {
            if ((parentOwnerKey == null || parentOwnerKey.equals(row.parentOwnerKey)) && matches(row, query)) {
                Map<String, Object> gridRow = new LinkedHashMap<>(row.values);
                gridRow.put(AdminConfigConstants.OWNER_KEY_VALUE1_LABEL, ownerKey);
                gridRows.add(gridRow);
            }
        });
        AdminComponentGridData grid = new AdminComponentGridData();
        grid.setTotalSize(gridRows.size());
        grid.setHeaderData(component.getSettingMetaData());
        grid.setGridData(gridRows);
        return grid;
    }

    private static String label(AdminComponentDefinition component, AdminHeader header) {
        for (AdminComponentLocale locale : component.getLocaleList() == null ? new ArrayList<AdminComponentLocale>()
                : component.getLocaleList()) {
            if (header.getLocale() != null && header.getLocale().getLanguage().equals(locale.getLocale())) {
                return locale.getSettingLabel();
            }
        }
        return component.getComponentName();
    }

    private static SettingGroup group(AdminComponentDefinition component, AdminHeader header, boolean subcomponent) {
        SettingGroup group = new SettingGroup();
        group.setName(component.getComponentName());
        group.setLabel(label(component, header));
        group.setIsComponent(subcomponent);
        group.setSupportsMultiple(Boolean.TRUE.equals(component.isSupportsMultiple()));
        group.setControls(component.getSettingMetaData());
        return group;
    }

    private AdminNavigationComponent menu(String parentComponentName, AdminHeader header) {
        AdminNavigationComponent menu = new AdminNavigationComponent();
        for (AdminComponentDefinition component : componentsByName.values()) {
            if (Objects.equals(parentComponentName, component.getParentComponentName())
                    && !Boolean.FALSE.equals(component.isShowInNAVBar())) {
                AdminNavigationComponent item = menu(component.getComponentName(), header);
                item.setLabel(label(component, header));
                item.setSettingName(component.getComponentName());
                item.setLinkType(component.getLinkType());
                item.setExternalLink(component.getExternalLink());
                item.setRegisteredModuleName(component.getRegisteredModuleName());
                item.setViewComponent(component.isViewComponent());
                item.setDefaultBundleScope(bundleScopesByComponent.get(component.getComponentName()));
                menu.addMenuComponent(item);
            }
        }
        return menu;
    }
}
