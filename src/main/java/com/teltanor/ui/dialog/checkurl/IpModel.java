/*
 * One named server entry holding a display name and four domain strings, kept by the manager and
 * cached as a JSON list.
 */
package com.teltanor.ui.dialog.checkurl;

import java.util.Objects;

public class IpModel {
    public String name;
    public String domain;
    public String subDomain;
    public String shareDomain;
    public String uploadDomain;

    /**
     * Every domain field starts as the given domain, so one address serves all four roles.
     */
    public IpModel(String name, String domain) {
        this.name = name;
        this.domain = domain;
        this.subDomain = domain;
        this.shareDomain = domain;
        this.uploadDomain=domain;
    }

    @Override
    public boolean equals( Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        IpModel ipModel = (IpModel) o;
        // Equal only when all five fields match, with nulls compared through Objects.equals.
        return Objects.equals(name, ipModel.name) && Objects.equals(domain, ipModel.domain) && Objects.equals(subDomain, ipModel.subDomain) && Objects.equals(shareDomain, ipModel.shareDomain) && Objects.equals(uploadDomain, ipModel.uploadDomain);
    }
}
