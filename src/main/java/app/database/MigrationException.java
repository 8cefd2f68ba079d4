package app.database;

/**
 * A row that could not be carried over to the current encryption version.
 */
public class MigrationException extends RuntimeException {
}
