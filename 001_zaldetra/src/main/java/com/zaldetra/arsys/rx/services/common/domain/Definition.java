package com.zaldetra.arsys.rx.services.common.domain;

import com.zaldetra.arsys.common.threadlocal.ThreadLocalContext;
import com.zaldetra.arsys.rx.services.bundle.Registerable;
import com.zaldetra.arsys.rx.services.common.RxBundle;
import com.zaldetra.arsys.rx.services.internal.RxServicesException;
import com.fasterxml.jackson.annotation.JsonIgnore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.hibernate.validator.constraints.NotBlank;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This abstract class provides base functionalities needed by all Remedyx extensible types like, base class for
 * {@link PayloadDefinition}, {@link RecordDefinition}, {@link ProcessDefinition}, {@link ViewDefinition}.
 */
public abstract class Definition implements Registerable {

	protected static final Logger LOGGER = LoggerFactory.getLogger(Definition.class);

	public static final String DEFINITION_INVALID_VERSION = "0";
	/**
	 * Version of definition.When a definition changes, this version number increases. Use {@link #setVersion(String)}
	 */
	protected String version;
	/**
	 * Property whose value is a timestamp representing the last time the definition was updated.
	 */
	protected Date lastUpdateTime;
	/**
	 * Name of the last user who modified the definition.
	 */
	protected String lastChangedBy;
	/**
	 * Name of the owner of the definition.
	 */
	protected String owner;

	/**
	 * A machine name of the definition. This name has to be unique and can be displayed to user for identifying the
	 * definitions.
	 */
	@NotBlank
	protected String name;

	protected List<String> tags;

	/**
	 * A human language description of the definition. This description is for human-use only, and doesn't have any role
	 * in the matching a definition to an appended item instance, for instance.
	 */
	protected String description;

	/**
	 * An internal map which holds information about definition properties, like {@link ProcessDefinition}s input
	 * parameters, remedy form type of the {@link RecordDefinition}, activity fields of the {@link RecordDefinition} and
	 * so on.
	 */
	protected DefinitionPropertyMap definitionPropertyMap = new DefinitionPropertyMap();

	/**
	 * Overlay group Id to which this definition belongs.
	 */
	protected String overlayGroupId;
	/**
	 * AppversionId to which this definition belongs
	 */
	@JsonIgnore
	protected String appVersionId;

	protected static List<String> namesWhichShouldNotBeNamespaced = new ArrayList<String>(Arrays.asList(
			"Entry Event Registration", "Group"));

	private static final Pattern DEFINITION_NAME_PATTERN = Pattern
			.compile("^[\\p{Lu}\\p{Ll}\\p{Lo}\\p{Nd}\\p{Zs}\\p{Pd}\\p{Pc}]+$");

	/*
	 * Developer ID of the Developer who authored the Definition
	 */
	protected String developerId;

	/*
	 * Scope of definition. For Eg, Bundle, public, platform-only etc. Get and set using getScope() and setScope()
	 */
	protected Scope scope;

	protected Definition() {
		super();
	}

	/**
	 * Provide the  machine name of this extensible type definition.
	 *
	 * @return The name of this extensible type definition.
	 */
	public String getName() {
		return this.name;
	}


	public void setName(final String name) {
		this.name = name;
	}

	/**
	 * Provide the id of the app version to which this extensible type definition belongs to.
	 *
	 * @return The id of the app version to which this extensible type definition belongs to.
	 */
	public String getAppVersionId() {
		return appVersionId;
	}

	public void setAppVersionId(String appVersionId) {
		this.appVersionId = appVersionId;
	}

	/**
	 * Provide the human-legible description for this extensible type definition.
	 *
	 * @return The human language description of this extensible type definition.
	 */
	public String getDescription() {
		return this.description;
	}


	public void setDescription(final String description) {
		this.description = description;
	}

	/**
	 * Provide the version of this extensible type definition.
	 *
	 * @return The version of this extensible type definition; when the definition is updated, this number will change.
	 */
	public String getVersion() {
		return this.version;
	}


	public void setVersion(final String version) {
		this.version = version;
	}

	/**
	 * Provide the last time this extensible type was updated.
	 *
	 * @return A timestamp representing the last time this extensible type was updated.
	 */
	public Date getLastUpdateTime() {
		return lastUpdateTime;
	}


	public void setLastUpdateTime(final Date lastUpdateTime) {
		this.lastUpdateTime = lastUpdateTime;
	}

	/**
	 * Provide the name of the user who last modified this extensible type
	 *
	 * @return The name of the last user who modified this extensible type definition.
	 */
	public String getLastChangedBy() {
		return lastChangedBy;
	}


	public void setLastChangedBy(final String lastChangedBy) {
		this.lastChangedBy = lastChangedBy;
	}

	/**
	 * Provide the name of the owner of this extensible type definition.
	 *
	 * @return The name of the owner of this extensible type definition.
	 */
	public String getOwner() {
		return owner;
	}


	public void setOwner(final String owner) {
		this.owner = owner;
	}

	/**
	 * Provide an internal map which holds information about definition properties, such as, a {@link ProcessDefinition}s
	 * input parameters, remedy form type of the {@link RecordDefinition}, activity fields of the
	 * {@link RecordDefinition}, and so on.
	 *
	 * @return An internal map which holds information about definition properties.
	 */
	@JsonIgnore
	public DefinitionPropertyMap getDefinitionPropertyMap() {
		return definitionPropertyMap;
	}


	public void setDefinitionPropertyMap(final DefinitionPropertyMap definitionPropertyMap) {
		this.definitionPropertyMap = definitionPropertyMap;
	}

	/**
	 * Provides the tags associated with the Definition. Tags are searchable fields that can be used to locate/find
	 * definitions.  Tags appear in the definitions listing on the Workshop page.
	 *
	 * @return A collection of tags that are searchable on this extensible type.
	 */
	public List<String> getTags() {
		return tags;
	}


	public void setTags(List<String> tags) {
		this.tags = tags;
	}

	/**
	 * Provide the overlay group Id to which this extensible type belongs to.
	 *
	 * @return The overlay group Id to which this extensible type belongs to.
	 */
	public String getOverlayGroupId() {
		return overlayGroupId;
	}

	public void setOverlayGroupId(String overlayGroupId) {
		this.overlayGroupId = overlayGroupId;
	}

	/**
	 *
	 * Provide the developer ID from the example "DVLP5555".
	 *
	 * @return The developer Id
	 */
	public String getDeveloperId() {
		return developerId;
	}

	public void setDeveloperId(String developerId) {
		this.developerId = developerId;
	}

	/**
	 *
	 * Provide the valid enum constant Scope for the extensible type
	 *
	 * @return Scope
	 */
	public Scope getScope() {
		return scope;
	}

	public void setScope(Scope scope) {
		this.scope = scope;
	}

	@Override
	public String toString() {
		return new StringBuilder("Definition [name=").append(name).append("]").toString();
	}

	/**
	 * Build the absolute name for an extensible definition, where the extensible definition is not child of another
	 * application.
	 *
	 * @param relativeName - The name of the extensible definition for which we are building the absolute name.
	 * @param bundleId - The bundle ID of the bundle to which this extensible definition belongs.
	 * @return The absolute name for this extensible definition.
	 */
	public static String buildAbsoluteName(String relativeName, String bundleId) {
		String absoluteName = null;
		if (relativeName != null && !relativeName.isEmpty()) {
			absoluteName = relativeName;
			if (relativeName.startsWith(":")) {
				if (StringUtils.isEmpty(bundleId)) {
					absoluteName = relativeName.substring(1);
				} else if (bundleId.endsWith(":")) {
					absoluteName = bundleId + relativeName.substring(1);
				} else {
					absoluteName = bundleId + relativeName;
				}
			}

		} else {
			absoluteName = "";
		}

		return absoluteName;
	}

	/**
	 * Build the absolute name for an extensible definition, where the extensible definition is not child of another
	 * application.
	 *
	 * @param relativeName this is the name of the extensible definition for which we are building the absolute name.
	 * @return the absolute name for this extensible definition.
	 */
	public static String buildAbsoluteName(String relativeName) {
		String bundleId = getDefaultBundleScope();
		String absoluteName = buildAbsoluteName(relativeName, bundleId);
		return absoluteName;
	}

	/**
	 * Return a boolean indication of whether a name is absolute.
	 *
	 * An absolute name is in the format:
	 *
	 * &lt;bundle-id&gt;:&lt;relative-name&gt;
	 *
	 * @param name The name to check for absolute name type of "absolute".
	 * @return The boolean indication; true to indicate an absolute name.
	 */
	public static boolean isAbsoluteName(String name) {
		boolean isAbsolute = true;
		if (name == null || name.startsWith(":")) {
			isAbsolute = false;
		}
		return isAbsolute;
	}

	/**
	 * Provide the bundle associated with the name of an extensible type definition.
	 *
	 * @param definitionName input definition name, it can be absolute/relative
	 * @return The bundle associated with this extensible type definition.
	 */
	public static RxBundle getBundleFromDefinitionName(final String definitionName) {
		String bundleId = getBundleIdFromDefinitionName(definitionName);
		return RxBundle.getBundle(bundleId);
	}

	/**
	 * Provide the bundle scope associated with this extensible type definition.
	 *
	 * @return The bundle scope associated with this extensible type definition.
	 */
	public static String getDefaultBundleScope() {

		String scope = (String) ThreadLocalContext.getValue("default-bundle-scope");
		return scope;
	}

	/**
	 * Provide the bundle Id from default bundle scope.
	 *
	 * @return The bundle ID associated with this extensible type definition.
	 */
	public static String getBundleIdFromDefaultBundleScope() {
		String lastBundleId = "";
		final List<String> pathSegments = new ArrayList<String>();

		String defaultBundleScope = getDefaultBundleScope();
		if (defaultBundleScope != null) {
			pathSegments.addAll(Arrays.asList(getDefaultBundleScope().split(":")));
			pathSegments.removeAll(Arrays.asList("", null));
			if (pathSegments.size() > 0) {
				lastBundleId = pathSegments.get(pathSegments.size() - 1);
			}
		}
		return lastBundleId;
	}

	public static boolean areDefinitionNamesEquivalent(String name1, String name2) {
		String absoluteName1 = buildAbsoluteName(name1);
		String absoluteName2 = buildAbsoluteName(name2);
		return absoluteName1.equals(absoluteName2);
	}

	public static boolean isScopedToSameBundle(String name1, String name2) {
		String bundleId1 = getBundleIdFromDefinitionName(name1);
		String bundleId2 = getBundleIdFromDefinitionName(name2);
		return Objects.equals(bundleId1, bundleId2);
	}

	protected boolean isScopedToValidBundle() {
		return isScopedToValidBundle(name);
	}

	/**
	 * Determine whether a name is defined with a valid bundle.
	 *
	 * @param definitionName - definition name which is being used to fetch bundle Id.
	 * @return boolean indication. true if the definition name is assigned to a valid bundle, false if the definition
	 *         name is assigned to non-existant bundle.
	 */
	public static boolean isScopedToValidBundle(String definitionName) {
		boolean isScopedToValidBundle = false;
		if (definitionName != null && getBundleFromDefinitionName(definitionName) != null) {
			isScopedToValidBundle = true;
		}
		return isScopedToValidBundle;
	}

	/**
	 * Return a boolean indicator of whether a name is root scoped.
	 *
	 * A root scoped definition is defined in the root bundle of the bundle root, and it's defined in the format:
	 *
	 * &lt;relative-name&gt;
	 *
	 * For example: AR SYSTEM MESSAGES
	 *
	 * @param definitionName - definition name which is being used to fetch bundle Id.
	 * @return The boolean indicator; true to indicate a root scoped name.
	 */
	public static boolean isRootScoped(String definitionName) {
		boolean isRootScoped = false;
		String absoluteName = buildAbsoluteName(definitionName);
		if (!absoluteName.contains(":")) {
			isRootScoped = true;
		}
		return isRootScoped;
	}

	/**
	 * Provide the relative name associated with this extensible type definition.
	 *
	 * @param absoluteName the absolute definition name
	 * @return relative name associated with this extensible type definition
	 */
	public static String getRelativeName(String absoluteName) {
		String relativeNamePartInAbsoluteName = null;
		if (absoluteName.contains(":")) {
			String[] nameSegments = absoluteName.split(":", 2);
			if (doesBundleExist(nameSegments[0])) {
				relativeNamePartInAbsoluteName = nameSegments[1];
			} else {
				relativeNamePartInAbsoluteName = absoluteName;
			}
		} else {
			relativeNamePartInAbsoluteName = absoluteName;
		}

		return relativeNamePartInAbsoluteName;
	}

	private static boolean doesBundleExist(String bundleId) {
		RxBundle rxBundle = RxBundle.getBundle(bundleId);
		if (rxBundle != null) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Provide the bundle Id from a given definition name
	 *
	 * @param definitionName definition name
	 * @return bundle id from a given definition name
	 */
	public static String getValidBundleIdFromDefnitionName(final String definitionName) {
		String bundleScope = getBundleIdFromDefinitionName(definitionName);
		if (isAbsoluteName(definitionName) && !definitionName.contains(":")) {
			bundleScope = "";
		}
		if (!"".equals(bundleScope) && !RxBundle.isValidBundle(bundleScope)) {
			throw new RxServicesException(12049, bundleScope);
		}
		return bundleScope;
	}

	public static boolean isValidDefinitionName(String definitionName) {
		boolean isValidDefinitionName = false;
		if (definitionName != null && DEFINITION_NAME_PATTERN != null) {
			final Matcher matcher = DEFINITION_NAME_PATTERN.matcher(definitionName);
			isValidDefinitionName = matcher.matches();
		}
		return isValidDefinitionName;
	}

	/**
	 * Validates a definition name for valid characters and trims the leading and trailing blanks, if any.
	 *
	 * @param definition - the definition whose name is to be validated.
	 * @param isImport - indication whether this call is from Import.
	 */
	public static void validateAndTrimDefinitionName(Definition definition, boolean isImport) {
		boolean isValidationFailedDuringImport = false;
		String absoluteName = Definition.buildAbsoluteName(definition.getName());
		String relativeName = Definition.getRelativeName(absoluteName);
		relativeName = relativeName.trim();
		if (!Definition.isValidDefinitionName(relativeName)) {
			if (!isImport) {
				throw new RxServicesException(12059, definition.getName());
			} else {
				isValidationFailedDuringImport = true;
				LOGGER.error("During import, definition name validation is failed for : " + definition.getName());
			}
		}
		if (!isValidationFailedDuringImport) {
			String bundleId = Definition.getBundleIdFromDefinitionName(absoluteName);
			if (bundleId != null && !bundleId.isEmpty()) {
				relativeName = ":" + relativeName;
				absoluteName = Definition.buildAbsoluteName(relativeName, bundleId);
			}


			definition.setName(absoluteName);
		}
	}

	/**
	 * Validates a definition name for valid characters and returns the trimmed name.
	 *
	 * @param definitionName - the definition name to be validated.
	 * @return String the trimmed definition name.
	 */
	public static String getValidatedAndTrimmedDefinitionName(String definitionName) {
		String absoluteName = Definition.buildAbsoluteName(definitionName);
		String relativeName = Definition.getRelativeName(absoluteName);
		relativeName = relativeName.trim();

		if (!Definition.isValidDefinitionName(relativeName)) {
			throw new RxServicesException(12059, definitionName);
		}

		String bundleId = Definition.getBundleIdFromDefinitionName(absoluteName);
		if (bundleId != null && !bundleId.isEmpty()) {
			relativeName = ":" + relativeName;
			absoluteName = Definition.buildAbsoluteName(relativeName, bundleId);
		}

		return absoluteName;
	}

	/**
	 * Provide the bundle ID from a given definition name.
	 *
	 * @param definitionName The name of the extensible type definition, absolute or relative.
	 * @return The bundle ID prefixed to the definition name, or an empty string if there is none.
	 */
	public static String getBundleIdFromDefinitionName(final String definitionName) {
		String bundleScope = "";
		if (isAbsoluteName(definitionName)) {
			bundleScope = getBundleIdFromAbsoluteDefinitionName(definitionName);
		} else {
			String absoluteDefinitionName = Definition.buildAbsoluteName(definitionName);
			bundleScope = getBundleIdFromAbsoluteDefinitionName(absoluteDefinitionName);
		}
		return bundleScope;
	}

	private static String getBundleIdFromAbsoluteDefinitionName(final String absoluteDefinitionName) {
		String bundleScope = "";
		String[] pathSegments = absoluteDefinitionName.split(":");
		if (pathSegments.length == 1 && absoluteDefinitionName.contains(":")) {
			throw new RxServicesException(12048, absoluteDefinitionName);
		}
		if (pathSegments.length >= 2) {
			bundleScope = pathSegments[0];
		}
		return bundleScope;
	}
}
