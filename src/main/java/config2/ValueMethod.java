package config2;

/**
 * Enumeration of the methods used to fetch values, with their method names.
 */
@SuppressWarnings("JavadocMethod")
public enum ValueMethod {

    GET_VALUE("getValue"),
    GET_VALUE_JUST_ONCE("getValueJustOnce");

    private final String methodName;

    /**
     * The name is stored as given and getMethodName returns it unchanged.
     */
    ValueMethod(String methodName) {
        this.methodName = methodName;
    }

    public final String getMethodName() {
        return methodName;
    }

}
