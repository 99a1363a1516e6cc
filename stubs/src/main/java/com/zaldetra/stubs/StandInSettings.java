/*
 * Part of the stand-in for the platform server (see README, "The stand-in host"): its settings, read from
 * standin.properties on the class path; a system property "standin.<key>" overrides a key. A data file a setting
 * names is read from that path, else from the class path.
 */
package com.zaldetra.stubs;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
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

    /** The JSON data file the setting names. */
    <T> T readJson(String key, TypeReference<T> type) {
        Path path = Paths.get(get(key));
        try (InputStream in = Files.exists(path) ? Files.newInputStream(path)
                : StandInSettings.class.getResourceAsStream("/" + get(key))) {
            return new ObjectMapper().readValue(in, type);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
