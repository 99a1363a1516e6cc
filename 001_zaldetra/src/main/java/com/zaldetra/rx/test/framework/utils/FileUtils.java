/*
 * Loads classpath resources either as UTF-8 text or as a copy in a new temporary directory,
 * returning the copy's path; both methods turn an IOException into a RuntimeException that names
 * the file.
 */
package com.zaldetra.rx.test.framework.utils;

import com.google.common.base.Charsets;
import com.google.common.io.Files;
import com.google.common.io.Resources;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;

public final class FileUtils {

    private FileUtils() {
    }

    public static String readFile(final String fileName) {
        // Guava's Resources.getResource throws IllegalArgumentException when the resource is not
        // on the classpath, so a missing name fails before the read.
        final URL url = Resources.getResource(fileName);
        try {
            return Resources.toString(url, Charsets.UTF_8);
        } catch (final IOException e) {
            throw new RuntimeException("Was not able to read file " + fileName, e);
        }
    }

    public static String copyRecourseToTemporaryFolder(final String recourseName) {
        // Each call creates a fresh directory, so two calls with the same name never overwrite
        // each other's copy.
        final File directory = Files.createTempDir();
        final File file = new File(directory, recourseName);
        URL url = Resources.getResource(recourseName);

        try (FileOutputStream fos = new FileOutputStream(file)) {
            Resources.copy(url, fos);
        } catch (IOException e) {
            throw new RuntimeException("Was not able to read file " + file, e);
        }

        return file.getPath();
    }
}
