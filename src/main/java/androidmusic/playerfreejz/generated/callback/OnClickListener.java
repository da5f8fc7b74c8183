/*
 * Adapts Android's click listener to one Listener callback that also receives a fixed source id,
 * so a single listener can serve many views.
 */
package androidmusic.playerfreejz.generated.callback;

public final class OnClickListener implements android.view.View.OnClickListener {
    public final Listener mListener;
    public final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View callbackArg_0) {
        // Passes the id given at construction along with the clicked view, which lets the receiver
        // tell which view fired the click.
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
        return;
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
