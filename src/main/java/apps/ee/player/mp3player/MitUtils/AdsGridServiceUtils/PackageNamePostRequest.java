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

    PackageNamePostRequest(AdsGridManager adsGridManager, int i, String str, Response.Listener listener, Response.ErrorListener errorListener) {
        super(i, str, listener, errorListener);
        this.manager = adsGridManager;
    }

    // Form parameters sent with the request
    protected Map<String, String> getParams() {
        Map<String, String> hashMap = new HashMap();
        hashMap.put("package_name", this.manager.context.getPackageName());
        return hashMap;
    }

    // Content type of the request body
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }
}
