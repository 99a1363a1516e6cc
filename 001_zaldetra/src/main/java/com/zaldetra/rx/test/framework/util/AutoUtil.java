package com.zaldetra.rx.test.framework.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class AutoUtil {

    public static final String TEMP_DIR_PROP_NAME = "java.io.tmpdir";

    private AutoUtil() {
    }

    /**
     * Builds the path of a resource stored in the data directory under a folder structure mirroring the package of
     * the given class. If a variant of the resource for the user's locale (or, failing that, for en_US) exists, its
     * path is returned instead.
     * @param cls class whose package locates the resource
     * @param resourceName file name of the resource
     * @return the path of the resource
     */
    public static String getResourcePath(Class<?> cls, String resourceName) {
        String resourcePackage = cls.getPackage().getName();
        resourcePackage = resourcePackage.replace('.', File.separatorChar);
        final String clsPath = AutoConfig.getRunConfig().getDataDir() + File.separator + resourcePackage;
        String resourcePath = clsPath + File.separator + resourceName;
        String locale = AutoConfig.getRunConfig().getUserInfo().getLocale();
        if (locale != null && locale.length() != 0) {
            String localeResourceName = addLocaleToResourceName(resourceName, locale);
            String localeResourcePath = clsPath + File.separator + localeResourceName;
            if (new File(localeResourcePath).exists()) {
                resourcePath = localeResourcePath;
            } else if (!locale.equals("en_US")) {
                localeResourceName = addLocaleToResourceName(resourceName, "en_US");
                localeResourcePath = clsPath + File.separator + localeResourceName;
                if (new File(localeResourcePath).exists()) {
                    resourcePath = localeResourcePath;
                }
            }
        }
        return resourcePath;
    }

    private static String addLocaleToResourceName(String resourceName, String locale) {
        StringBuilder strBuilder = new StringBuilder(resourceName);
        int extensionIndex = strBuilder.lastIndexOf(".");
        if (extensionIndex != -1) {
            strBuilder.insert(extensionIndex, "_" + locale);
        } else {
            strBuilder.append("_" + locale);
        }
        return strBuilder.toString();
    }

    /**
     * Gets and returns the current directory.
     * @return the canonical path of the current directory, or null if it cannot be resolved
     */
    public static String getCurrentDirectory() {
        String dirStr = null;
        try {
            File curDir = new File(".");
            dirStr = curDir.getCanonicalPath();
        } catch (IOException e) {
            AutoLog.getLogger().warn("Error trying to get current directory.", e);
        }
        return dirStr;
    }

    /**
     * Helper method to print program arguments.
     * 
     * @param args program arguments
     */
    public static void printArgs(String[] args) {
        StringBuilder strBuilder = new StringBuilder();
        for (String arg : args) {
            if (arg.length() == 0) {
                strBuilder.append("\"\"").append(" ");
            } else {
                strBuilder.append(arg).append(" ");
            }
        }
        AutoLog.getLogger().info(strBuilder.toString());
    }

    /**
     * this method will be used by tests which need to pass some "data" to the next test run.
     * 
     * @param key property key
     * @param value property value
     */
    public static void updateProperties(String key, String value) {
        String propFileName = getCommonDataFileName();
        Properties properties = new Properties();

        File file = new File(propFileName);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(propFileName)) {
                properties.load(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        properties.setProperty(key, value);

        try (OutputStream out = new FileOutputStream(propFileName)) {
            properties.store(out, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * this method will be used by tests which need to read "data" passed on by a previous test run.
     * 
     * @param key property key
     * @return the stored value, or null if it is missing or cannot be read
     */
    public static String getProperties(String key) {
        String propFileName = getCommonDataFileName();
        Properties properties = new Properties();

        File file = new File(propFileName);
        if (file.exists()) {
            try (InputStream in = new FileInputStream(propFileName)) {
                properties.load(in);
                return properties.getProperty(key);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Returns the name of the temporary directory as given by the java.io.tmpdir system property.
     * 
     * @return the temporary directory
     */
    public static String getTempDir() {
        return System.getProperty(TEMP_DIR_PROP_NAME);
    }

    public static String getCommonDataFileName() {
        return getTempDir() + File.separator + AutoConfig.getPathId();
    }
}
