/*
 * Loads the system partition's build.prop into a Properties object once, when newInstance builds
 * it, and answers key lookups from that loaded copy.
 */
package com.example.album;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The system's build.prop, read as properties (used to tell a MIUI system).
 */
class BuildProperties {
    private final Properties properties = new Properties();

    private BuildProperties() throws IOException {
        // try-with-resources closes the stream even if load fails. A missing or unreadable file
        // surfaces as the IOException thrown by newInstance.
        try (InputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
            properties.load(in);
        }
    }

    static BuildProperties newInstance() throws IOException {
        return new BuildProperties();
    }

    String getProperty(String name, String defaultValue) {
        return properties.getProperty(name, defaultValue);
    }
}
