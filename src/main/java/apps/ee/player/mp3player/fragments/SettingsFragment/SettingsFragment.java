/*
 * Settings screen that lets the user pick a theme color from a grid and opens the privacy policy,
 * more apps and rate us links. onAttach keeps the host as a HomeActivity and, if it implements it,
 * as the ThemeChangeListener. onViewCreated then finds the views, starts the banner ad and the
 * analytics event, and fills the color grid. A grid tap reaches applyThemeColor through
 * ColorItemClickListener, which saves the color, stores it in HomeActivity's static themeColor and
 * recolors this screen and the activity's bars and icons. The picker sheet's open or closed state
 * is nothing more than its visibility.
 */
package apps.ee.player.mp3player.fragments.SettingsFragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import apps.ee.player.mp3player.R;
import apps.ee.player.mp3player.activities.ActivityHelper;
import apps.ee.player.mp3player.activities.BundleFactory;
import apps.ee.player.mp3player.activities.HomeActivity;
import apps.ee.player.mp3player.activities.Links;
import apps.ee.player.mp3player.activities.ThemePreferences;
import apps.ee.player.mp3player.colors.ColorPalette;
import apps.ee.player.mp3player.tagging.DensityUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SettingsFragment extends Fragment implements View.OnClickListener {


    ImageView backButton;
    ImageView closeButton;
    RelativeLayout actionContainer;
    GridView colorGrid;
    HomeActivity homeActivity;
    RelativeLayout themeCard;
    /**
     * Stays null when the host does not implement ThemeChangeListener, because onAttach only
     * prints the cast failure.
     */
    ThemeChangeListener themeListener;
    LinearLayout colorPickerSheet;
    Animation fadeInAnimation, fadeOutAnimation;
    ImageView themeColorImage;
    RelativeLayout privacyPolicyLayout;
    RelativeLayout moreAppsLayout;
    RelativeLayout rateUsLayout;
    View bottomMarginLayout;
    /**
     * Gates the three link rows: a tap does nothing while isConnected reports no connection.
     */
    ActivityHelper connectionChecker;
    private FirebaseAnalytics analytics;
    AdView adView;
    /**
     * Recolored on every theme change so the ad strip matches the theme.
     */
    public RelativeLayout adsLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Precondition: the host must be a HomeActivity, because this cast is outside the try.
        homeActivity = (HomeActivity) context;
        // The container activity is expected to implement the callback interface.
        // If it does not, the error is only logged
        try {
            themeListener = (ThemeChangeListener) context;
        } catch (ClassCastException e) {
            e.printStackTrace();

        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        adsLayout = v.findViewById(R.id.layout_adsview);
        adView = v.findViewById(R.id.banner_adView);

        //------------AD implementation
        if (isNetworkAvailable()) {
            // A banner is requested only when isNetworkAvailable reports a network; with none the
            // ad view stays empty.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }
        // The listener is attached whether or not a request was made.
        adView.setAdListener(new SettingsAdListener(this));
        adsLayout.setBackgroundColor(HomeActivity.themeColor);


        connectionChecker = new ActivityHelper(getActivity());

        // Firebase Analytics

        //Obtain the FirebaseAnalytics instance.

        analytics = FirebaseAnalytics.getInstance(getActivity());


        //Setting event when user opens settings screen

        try {

            // Builds the event bundle with BundleFactory and logs it as SELECT_CONTENT; any
            // exception is printed and setup goes on.
            Bundle bundle = BundleFactory.buildItemBundle("11", "SETTINGS", "SETTINGS_ACTIVITY");
            analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
            analytics.setAnalyticsCollectionEnabled(true);

        } catch (Exception e) {
            e.printStackTrace();
        }


        fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fadein);
        fadeOutAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.fadeout);


        colorGrid = v.findViewById(R.id.gridview_cp);

        colorPickerSheet = v.findViewById(R.id.layout_bottomsheet_colorpicker);


        backButton = v.findViewById(R.id.settings_back_btn);
        closeButton = v.findViewById(R.id.btn_close_cp);
        bottomMarginLayout = v.findViewById(R.id.bottom_margin_layout);
        themeCard = v.findViewById(R.id.theme_card);
        themeColorImage = v.findViewById(R.id.theme_color_img);
        actionContainer = v.findViewById(R.id.settings_action_container);
        privacyPolicyLayout = v.findViewById(R.id.layout_privacypolicy_st);
        moreAppsLayout = v.findViewById(R.id.layout_moreapps_st);
        rateUsLayout = v.findViewById(R.id.layout_rateus_st);

        backButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        themeCard.setOnClickListener(this);
        privacyPolicyLayout.setOnClickListener(this);
        moreAppsLayout.setOnClickListener(this);
        rateUsLayout.setOnClickListener(this);

        // The adapter is set only for a non-empty palette; with an empty one the grid has no
        // adapter and shows nothing.
        if (ColorPalette.themeColors().size() != 0) {
            ColorGridAdapter adapter = new ColorGridAdapter(this, getActivity(), ColorPalette.themeColors());
            colorGrid.setAdapter(adapter);
        }

        // The bottom spacer is 0 when the player is hidden, otherwise 65 dp converted to pixels by
        // DensityUtils.dpToPx.
        if (HomeActivity.playerHidden) {
            bottomMarginLayout.getLayoutParams().height = 0;
        } else {
            bottomMarginLayout.getLayoutParams().height = DensityUtils.dpToPx(65, getContext());
        }

        // The swatch and the action bar start in the color HomeActivity currently holds.
        themeColorImage.setBackgroundColor(HomeActivity.themeColor);
        actionContainer.setBackgroundColor(HomeActivity.themeColor);


    }
    /**
     * Needs an attached activity. getActiveNetworkInfo returns null when no network is active,
     * which gives false; otherwise the result is whether that network is connected or connecting.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.settings_back_btn:
                getActivity().onBackPressed();
                colorPickerSheet.setVisibility(View.GONE);
                break;
            case R.id.btn_close_cp:
                colorPickerSheet.setVisibility(View.GONE);
                break;

            case R.id.theme_card:
                // Toggles the sheet: GONE becomes VISIBLE, while VISIBLE or INVISIBLE becomes
                // GONE.
                if (colorPickerSheet.getVisibility() == View.GONE) {
                    colorPickerSheet.setVisibility(View.VISIBLE);
                } else
                    colorPickerSheet.setVisibility(View.GONE);
                break;
            case R.id.layout_privacypolicy_st:

                // Open web browser to navigate to 'Privacy-Policy' page

                if (connectionChecker.isConnected()) {
                    String privacyPolicyUrl = getString(R.string.privacy_url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl));
                    startActivity(intent);
                }
                break;

            case R.id.layout_moreapps_st:

                // Open the 'More apps' link

                if (connectionChecker.isConnected()) {
                    try {
                        // A failure to start the activity, such as no app to handle the link, is
                        // printed and ignored.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Links.moreAppsUrl)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;

            case R.id.layout_rateus_st:

                // Open the app's Play Store page, falling back to the web page

                if (connectionChecker.isConnected()) {
                    try {
                        // Tries the market scheme first; if no app handles it, the
                        // ActivityNotFoundException path opens the same listing as a web page.
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=apps.ee.player.mp3player")));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=apps.ee.player.mp3player")));
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Lowers each RGB channel by 25 and clamps it at 0. Color.rgb makes the result opaque. For
     * example, red 63, green 81, blue 181 gives 38, 56, 156, and a channel of 10 becomes 0.
     */
    public int darken(int color) {
        return Color.rgb(Math.max(Color.red(color) - 25, 0),
                Math.max(Color.green(color) - 25, 0),
                Math.max(Color.blue(color) - 25, 0));
    }

    /**
     * Takes a string Color.parseColor accepts, such as #RRGGBB or #AARRGGBB. Unreadable text makes
     * parseColor throw, the catch prints it and nothing changes. The steps run in order, so a
     * failure partway leaves the earlier ones applied.
     */
    void applyThemeColor(String stringColor) {
        try {
            int color = Color.parseColor(stringColor);
            //persist preference change and update the view
            ThemePreferences.saveColor("pref_theme_color", color, getActivity());
            // The color is saved under pref_theme_color first. It then goes to themeHolder and to
            // the static themeColor that onViewCreated reads the next time the screen is built.
            HomeActivity.themeHolder.setThemeColor(color);

            homeActivity.appBar.setBackgroundColor(color);
            HomeActivity.themeColor = color;
            adsLayout.setBackgroundColor(color);
            themeColorImage.setBackgroundColor(color);
            actionContainer.setBackgroundColor(color);
            homeActivity.bottomBar.setBackgroundColor(color);
            // SRC_ATOP draws the color only where each nav icon is opaque, so the icons keep their
            // shape.
            homeActivity.navIconOne.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            homeActivity.navIconTwo.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            homeActivity.navIconThree.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            homeActivity.navIconFour.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
            // Lets the host redraw in the new color. If themeListener is null this throws, and the
            // catch skips the status bar and sheet steps below.
            themeListener.refreshTheme();

            // setStatusBarColor needs API 21 and takes effect only with the translucent flag
            // cleared and bar backgrounds drawn; the bar gets darken's shade of the theme color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = ((Activity)getContext()).getWindow();

                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(darken(color));
            }
            // Closing the sheet last means it stays open if any earlier step fails.
            colorPickerSheet.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
