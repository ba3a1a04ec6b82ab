/*
 * Holds one promoted app as plain public fields. The getters and setters use different names for
 * the same fields: name maps to appName, icon to iconUrl, appLink to appUrl, banner to bannerUrl,
 * shortDescription to description and animated to status. Reading a field directly or through its
 * accessor gives the same value.
 */
package app.ads.core.model;

/**
 * One promoted app, as parsed from the ad response and stored in the ad tables.
 */
public class AdItem {

    public String adId, appName, packageName, iconUrl, bannerUrl, description, appUrl;
    /**
     * The value behind getAnimated and setAnimated, stored in the table's integer "animated"
     * column.
     */
    public int status;

    public String getId() {
        return adId;
    }

    public void setId(String id) {
        adId = id;
    }

    public String getName() {
        return appName;
    }

    public void setName(String name) {
        appName = name;
    }

    public String getIcon() {
        return iconUrl;
    }

    public void setIcon(String icon) {
        iconUrl = icon;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppLink() {
        return appUrl;
    }

    public void setAppLink(String appLink) {
        appUrl = appLink;
    }

    public String getBanner() {
        return bannerUrl;
    }

    public void setBanner(String banner) {
        bannerUrl = banner;
    }

    public String getShortDescription() {
        return description;
    }

    public void setShortDescription(String shortDescription) {
        description = shortDescription;
    }

    public int getAnimated() {
        return status;
    }

    public void setAnimated(int animated) {
        status = animated;
    }
}
