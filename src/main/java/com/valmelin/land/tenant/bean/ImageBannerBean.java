/*
 * Serializable holder of four public string fields, with no serialVersionUID declared.
 */
package com.valmelin.land.tenant.bean;

import java.io.Serializable;

public class ImageBannerBean implements Serializable {

    public String name;
    public String icon;
    public String type;
    public String url;
}
