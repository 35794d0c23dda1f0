/*
 * Callback reporting success or failure, each with a message.
 */
package callbacks;

public interface StatusListener {
    void onFailure(String message);

    void onSuccess(String message);
}
