package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;

class StringResponseHandler implements Response.Listener<String> {
    final AdsGridManager manager;

    StringResponseHandler(AdsGridManager adsGridManager) {
        this.manager = adsGridManager;
    }

    /**
     * Stores the raw response body on the manager. Nothing is parsed here.
     */
    public void onResponse(String response) {
        this.manager.response = response;
    }
}
