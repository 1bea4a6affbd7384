package com.dorrevex.station.message;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;

/** Extend this in every @SpringBootTest of 005_message: all share one context of the start class, on a SQLite file in a temporary folder and the Redis on localhost. */
@SpringBootTest(classes = StationMessageApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public abstract class AppTestBase {

    /**
     * Static, so one file serves every test class in the JVM and exists before the context starts.
     */
    private static final Path DB_FILE = tempDbFile();

    @DynamicPropertySource
    static void sqliteFile(DynamicPropertyRegistry registry) {
        // Points erp.db.path at the temporary file.
        registry.add("erp.db.path", DB_FILE::toString);
    }

    private static Path tempDbFile() {
        try {
            Path dir = Files.createTempDirectory("erp-test");
            // deleteOnExit runs in reverse order of registration, so the file is removed before
            // its folder.
            dir.toFile().deleteOnExit();
            Path db = dir.resolve("erp.db");
            db.toFile().deleteOnExit();
            return db;
        } catch (IOException e) {
            // A static initializer may not throw a checked exception.
            throw new UncheckedIOException(e);
        }
    }
}
