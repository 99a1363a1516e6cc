/*
 * Declares the operations for admin settings. They cover reading, creating, updating and deleting
 * component settings and user preference settings, building navigation, listing components and
 * managing component definitions. Every method takes an AdminHeader except deleteComponents. The
 * grid methods return AdminComponentGridData, and the setting readers return
 * AdminSettingDataContainer.
 */
package com.zaldetra.arsys.rx.services.admin;

import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentDefinition;
import com.zaldetra.arsys.rx.services.admin.domain.AdminComponentGridData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminHeader;
import com.zaldetra.arsys.rx.services.admin.domain.AdminNavigation;
import com.zaldetra.arsys.rx.services.admin.domain.AdminNavigationComponent;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingData;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingDataContainer;
import com.zaldetra.arsys.rx.services.admin.domain.AdminSettingMetaData;
import com.zaldetra.arsys.rx.services.common.DataPage;
import com.zaldetra.arsys.rx.services.common.DataPageQueryParameters;

import java.util.List;
import java.util.Map;

public interface AdminSettingsService {
    /**
     * The getAdminSettingData overloads narrow the lookup step by step: by component, then by
     * component and setting name, and then by those two plus an owner key value.
     */
    AdminSettingDataContainer getAdminSettingData(String componentName, AdminHeader header);

    AdminSettingDataContainer getAdminSettingData(String componentName, String settingName, AdminHeader header);

    AdminSettingDataContainer getAdminSettingUserPreferenceData(String applicationName, String applicationType, AdminHeader header);

    /**
     * The map parameter keeps the name MultivaluedMap; like the queryParameters maps below, it
     * maps each key to a list of values.
     */
    AdminSettingDataContainer getAdminSettingUserPreferenceData(String componentName, Map<String, List<String>> MultivaluedMap, AdminHeader header);

    /**
     * Returns a header list, rows and a total size; each entry in queryParameters can carry
     * several values for one name.
     */
    AdminComponentGridData getAdminSettingUserPreferenceDataCollection(String componentName, AdminHeader header, Map<String, List<String>> queryParameters);

    /**
     * Settings are passed as an array, so a single call can update several values of one setting.
     */
    void updateAdminSettingUserPreferenceData(String componentName, String settingName, AdminSettingData[] adminSettingData, AdminHeader header);

    AdminSettingDataContainer getAdminSettingData(String componentName, String settingName, String ownerKeyValue, AdminHeader header);

    AdminNavigation getAdminNavigation(AdminHeader header);

    AdminNavigationComponent getUserPreferenceComponents(AdminHeader header);

    List<String> getAdminCommonSettingComponents(String appName, AdminHeader header);

    AdminSettingMetaData getAdminSettingMetaData(String componentName, AdminHeader header);
    
    AdminSettingMetaData getAdminSettingUserPreferenceMetaData(String componentName, AdminHeader header);

    AdminComponentGridData getAdminSettingDataCollection(String componentName, AdminHeader header, Map<String, List<String>> queryParameters);

    /**
     * Unlike the update and delete methods, create returns a String to the caller.
     */
    String createComponentSettings(String applicationName, String applicationType, AdminSettingData[] adminSettingData, AdminHeader header);

    String createUserPreferenceComponentSettings(String applicationType, AdminSettingData[] adminSettingData, AdminHeader header);

    void updateComponentSettings(String applicationName, String applicationType, AdminSettingData[] adminSettingData, AdminHeader header);

    void deleteComponentSettings(String applicationName, String applicationType, AdminHeader header);

    void deleteUserPreferenceComponentSettings(String applicationName, String applicationType, AdminHeader header);

    /**
     * Overload that adds a fieldGroup argument next to the application name when collecting grid
     * rows.
     */
    AdminComponentGridData getAdminSettingDataCollection(String applicationName, String fieldGroup, AdminHeader header, Map<String, List<String>> queryParameters);

    /**
     * Takes a DataPageQueryParameters object for paging, unlike the grid methods, which take a raw
     * parameter map.
     */
    DataPage getComponents(DataPageQueryParameters queryParameters, AdminHeader header);

    AdminComponentDefinition getComponentDefinition(String appName, AdminHeader header);

    void createComponentDefinition(AdminComponentDefinition component, AdminHeader header);

    void deleteComponentDefinition(String appName, AdminHeader header);

    /**
     * Addresses components only by GUID, with no AdminHeader.
     */
    void deleteComponents(String componentGUID);

	/**
	 * Takes the component id separately from the definition body, since componentGUID inside the
	 * body is not carried in JSON.
	 */
	void updateComponentDefinition(String componentId, AdminComponentDefinition component, AdminHeader header);
}
