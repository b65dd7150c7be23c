package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * A failed request leaves the manager's stored response as it was, including any earlier value.
 */
class ErrorResponseHandler implements Response.ErrorListener {
    final AdsGridManager manager;

    ErrorResponseHandler(AdsGridManager adsGridManager) {
        this.manager = adsGridManager;
    }

    // Errors are ignored
    public void onErrorResponse(VolleyError error) {
    }
}
