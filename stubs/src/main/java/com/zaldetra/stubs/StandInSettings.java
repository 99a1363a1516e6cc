/*
 * Part of the stand-in for the platform server (see README, "The stand-in host"): its settings, read from
 * standin.properties on the class path; a system property "standin.<key>" overrides a key.
 */
package com.zaldetra.stubs;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

final class StandInSettings {

    private final Properties properties = new Properties();

    StandInSettings() {
        try (InputStream in = StandInSettings.class.getResourceAsStream("/standin.properties")) {
            properties.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    String get(String key) {
        return System.getProperty("standin." + key, properties.getProperty(key));
    }
}
