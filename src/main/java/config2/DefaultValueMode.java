package config2;

/**
 * Enumeration of how to handle the default values.
 */
@SuppressWarnings({"JavadocMethod", "JavadocVariable"})
public enum DefaultValueMode {

    // Only two modes exist, so a switch needs no other case.
    NONE,
    ALWAYS_RETURN_DEFAULT_VALUE

}
