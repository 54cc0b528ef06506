/*
 * Callback that InterstitialManager runs from resetState, if one was supplied.
 */
package unnamed;

public interface AdFinishedListener{
    void onFinished();
}
