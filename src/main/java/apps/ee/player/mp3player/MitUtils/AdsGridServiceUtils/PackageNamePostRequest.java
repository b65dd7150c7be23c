package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Same as CountryPostRequest but sends only the package name. The method and URL come from the
 * caller.
 */
class PackageNamePostRequest extends StringRequest {
    final AdsGridManager manager;

    PackageNamePostRequest(AdsGridManager adsGridManager, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.manager = adsGridManager;
    }

    // Form parameters sent with the request
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("package_name", this.manager.context.getPackageName());
        return params;
    }

    // Content type of the request body
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
