/*
 * Groups a map name, a package name and two navigation URL strings, each with a getter and setter
 * and no logic.
 */
package com.valmelin.land.tenant.bean;

public class MapNavigationMethodEntity {
    private String mapName;
    private String mapPackageName;
    /**
     * Both URL fields are stored as given; the class neither builds nor checks them, and either
     * stays null if never set.
     */
    private String sdkNavigationUrl;
    private String webNavigationUrl;

    public String getMapPackageName() {
        return mapPackageName;
    }

    public void setMapPackageName(String mapPackageName) {
        this.mapPackageName = mapPackageName;
    }

    public String getMapName() {
        return mapName;
    }

    public String getSdkNavigationUrl() {
        return sdkNavigationUrl;
    }

    public void setSdkNavigationUrl(String sdkNavigationUrl) {
        this.sdkNavigationUrl = sdkNavigationUrl;
    }

    public String getWebNavigationUrl() {
        return webNavigationUrl;
    }

    public void setWebNavigationUrl(String webNavigationUrl) {
        this.webNavigationUrl = webNavigationUrl;
    }

    public void setMapName(String mapName) {
        this.mapName = mapName;
    }
}
