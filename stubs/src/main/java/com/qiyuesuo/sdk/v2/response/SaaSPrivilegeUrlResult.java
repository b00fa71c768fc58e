package com.qiyuesuo.sdk.v2.response;

import lombok.Data;

/** Stand-in (e-signature SaaS client library): the privilege page. */
@Data
public class SaaSPrivilegeUrlResult {
    private String pageUrl;
}
