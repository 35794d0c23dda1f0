package status;

/**
 * Enumeration of common return result codes.
 */
public enum ResultCode {

    OK,
    FAIL,
    UNKNOWN,
    FILE_NOT_FOUND,
    PARAM_INVALID,
    META_MODIFY_FAIL,
    FILE_IO;

    /**
     * Takes no arguments; each constant carries only its name and ordinal.
     */
    ResultCode() {}

}
