/*
 * Answers feature flags, reading modes, web addresses and titles for the rest of the app. Each
 * getter reads its resource anew on every call, with no caching, so values follow the resource set
 * that matches the current device configuration. It holds the Application's Resources, not an
 * activity's.
 */
package od;

import android.app.Application;
import android.content.res.Resources;

import com.audiencemedia.app1049.R;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * The app's configuration, read from the values resources (config.xml).
 */
public class ConfigurationRepository {
    private final Resources resources;

    @Inject
    public ConfigurationRepository(Application application) {
        this.resources = application.getResources();
    }

    /** Whether new issues can be downloaded automatically. */
    public boolean isAutoDownloadEnabled() {
        return resources.getBoolean(R.bool.config_auto_download);
    }

    /** The reading modes the reader offers ("pdf", "html"). */
    public String[] getReadingModes() {
        return resources.getStringArray(R.array.config_reading_modes);
    }

    /** The names of the reading modes, in the order of getReadingModes(). */
    public List<String> getReadingModeNames() {
        // Arrays.asList gives a fixed-size list backed by the fetched array, so callers cannot add
        // or remove names.
        return Arrays.asList(resources.getStringArray(R.array.config_reading_mode_names));
    }

    /** Whether delivery email notifications are offered. */
    public boolean isDeliveryEmailNotificationEnabled() {
        return resources.getBoolean(R.bool.config_delivery_email_notification);
    }

    /** Whether marketing email notifications are offered. */
    public boolean isMarketingEmailNotificationEnabled() {
        return resources.getBoolean(R.bool.config_marketing_email_notification);
    }

    public boolean isShareEnabled() {
        return resources.getBoolean(R.bool.config_share_enabled);
    }

    /**
     * Returns the same flag as isShareEnabled; both names read config_share_enabled.
     */
    public boolean isSharingEnabled() {
        return isShareEnabled();
    }

    /**
     * A flag of its own, apart from config_share_enabled and from isStoryLinkDisabled below; each
     * reads its own resource.
     */
    public boolean isShareStoryLinkEnabled() {
        return resources.getBoolean(R.bool.config_share_story_link_enabled);
    }

    /**
     * SharingRepository trims trailing slashes from this base, then appends "/" and the story id,
     * so a base ending in "/stories/" with story 42 gives ".../stories/42".
     */
    public String getStoryLinkBaseUrl() {
        return resources.getString(R.string.config_story_link_base_url);
    }

    public boolean isStoryLinkDisabled() {
        return resources.getBoolean(R.bool.config_story_link_disabled);
    }

    /**
     * PaywallResolver checks this before the AYCR flag, so this one decides when both are on.
     */
    public boolean isMeteredPaywallEnabled() {
        return resources.getBoolean(R.bool.config_metered_paywall_enabled);
    }

    public boolean isAycrSubscriptionEnabled() {
        return resources.getBoolean(R.bool.config_aycr_subscription_enabled);
    }

    public boolean isPdfModeEnabled() {
        return resources.getBoolean(R.bool.config_pdf_mode_enabled);
    }

    public boolean isTextModeEnable() {
        return resources.getBoolean(R.bool.config_text_mode_enabled);
    }

    public boolean shouldHideIssueToc() {
        return resources.getBoolean(R.bool.config_hide_issue_toc);
    }

    public boolean shouldHandleGooglePurchase() {
        return resources.getBoolean(R.bool.config_handle_google_purchase);
    }

    public boolean areRecommendationsEnabled() {
        return resources.getBoolean(R.bool.config_recommendations_enabled);
    }

    public boolean isZenithSignUpAllowed() {
        return resources.getBoolean(R.bool.config_zenith_sign_up_allowed);
    }

    /**
     * StorefrontPresenter.hasCategories reads this on every access.
     */
    public boolean hasStorefrontCategories() {
        return resources.getBoolean(R.bool.config_storefront_categories);
    }

    public String getFhLoginUrl() {
        return resources.getString(R.string.config_fh_login_url);
    }

    public String termsOfServiceUrl() {
        return resources.getString(R.string.config_terms_of_service_url);
    }

    public String privacyPolicyUrl() {
        return resources.getString(R.string.config_privacy_policy_url);
    }

    /**
     * The legal links come in pairs: ccpaTitle with ccpaUrl and doNotSellTitle with doNotSellUrl.
     */
    public String ccpaTitle() {
        return resources.getString(R.string.config_ccpa_title);
    }

    public String ccpaUrl() {
        return resources.getString(R.string.config_ccpa_url);
    }

    public String doNotSellTitle() {
        return resources.getString(R.string.config_do_not_sell_title);
    }

    public String doNotSellUrl() {
        return resources.getString(R.string.config_do_not_sell_url);
    }
}
