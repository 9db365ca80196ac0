/*
 * Lets a SimpleFileVisitor subclass supply its own handling, as a function, for files that cannot
 * be visited.
 */
package org.apache.commons.io.file;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.util.Objects;

import org.apache.commons.io.function.IOBiFunction;

public abstract class SimplePathVisitor extends SimpleFileVisitor<Path> implements PathVisitor {

    private final IOBiFunction<Path, IOException, FileVisitResult> visitFileFailedFunction;

    public SimplePathVisitor() {
        // The default keeps SimpleFileVisitor's behaviour, which rethrows the IOException and so
        // ends the walk.
        this.visitFileFailedFunction = super::visitFileFailed;
    }

    public SimplePathVisitor(final IOBiFunction<Path, IOException, FileVisitResult> visitFileFailed) {
        // A null handler is rejected here with a NullPointerException naming visitFileFailed.
        this.visitFileFailedFunction = Objects.requireNonNull(visitFileFailed, "visitFileFailed");
    }

    @Override
    public FileVisitResult visitFileFailed(final Path file, final IOException ioException) throws IOException {
        return visitFileFailedFunction.apply(file, ioException);
    }

}
