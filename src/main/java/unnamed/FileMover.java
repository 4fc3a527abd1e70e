/*
 * Thin wrapper over Files.move whose failures propagate as IOException, for instance
 * FileAlreadyExistsException when the target exists and options lack REPLACE_EXISTING.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * java.nio.file is there from API 26; the call stays in this class so older devices never load it.
 */
public final class FileMover {
    private FileMover() {
    }

    public static Path move(Path source, Path target, CopyOption[] options) throws IOException {
        return Files.move(source, target, options);
    }
}
