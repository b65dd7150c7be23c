/*
 * Fetches the ads-grid app list in the background with Volley and publishes it as the static items
 * list. The constructor queues two POSTs to the same address, one built with the country and one
 * with the package name, and each has its own response and error handler. The queue calls
 * onRequestFinished once per request, so items can be replaced and the activity told twice.
 */
package apps.ee.player.mp3player.MitUtils.AdsGridServiceUtils;

import android.app.Activity;

import apps.ee.player.mp3player.activities.Links;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Asks the ads-grid server (Links.adsGridUrl) for its list of apps, posting the package name and
 * country. After each request the stored response becomes the static items, and the activity (a
 * LoadCallback) hears onFinished().
 */
public class AdsGridManager implements RequestQueue.RequestFinishedListener<String> {
    /**
     * Replaced as a whole on each successful parse and never refilled, so holders of an older list
     * keep that older list.
     */
    public static List<AdsGridItem> items = new ArrayList<>();
    final Activity context;
    String country;
    String response;

    public AdsGridManager(Activity activity) {
        this.context = activity;
        this.country = Locale.getDefault().getCountry();
        RequestQueue requestQueue = Volley.newRequestQueue(activity);
        requestQueue.addRequestFinishedListener(this);
        requestQueue.add(new CountryPostRequest(this, Request.Method.POST, Links.adsGridUrl, new StringResponseHandler(this), new ErrorResponseHandler(this)));
        requestQueue.add(new PackageNamePostRequest(this, Request.Method.POST, Links.adsGridUrl, new StringResponseHandler(this), new ErrorResponseHandler(this)));
    }

    /**
     * Runs on the main thread after the request's response or error was delivered. An empty or
     * unparseable response leaves items as they were.
     */
    public void onRequestFinished(Request<String> request) {
        try {
            List<AdsGridItem> parsed = new Gson().fromJson(this.response, TypeToken.getParameterized(List.class, AdsGridItem.class).getType());
            if (parsed != null) {
                items = parsed;
            }
        } catch (JsonParseException e) {
        }
        ((LoadCallback) this.context).onFinished();
    }
}
