package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * POST request carrying the app's package name and the manager's country as form fields. The HTTP
 * method and URL come from the caller.
 */
class CountryPostRequest extends StringRequest {
    final AdsGridManager manager;

    CountryPostRequest(AdsGridManager adsGridManager, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.manager = adsGridManager;
    }

    // Form parameters sent with the request
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", this.manager.context.getPackageName());
        // Country is read from the manager each time the body is built, not when the request is
        // constructed.
        params.put("country", this.manager.country);
        return params;
    }

    // Content type of the request body
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
