/*
 * Receives start and stop notifications; neither method takes arguments.
 */
package app.widget.decor;

public interface StateListener {
    void onStart();
    void onStop();
}
