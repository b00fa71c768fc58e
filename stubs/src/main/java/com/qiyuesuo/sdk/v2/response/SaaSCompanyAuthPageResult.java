package com.qiyuesuo.sdk.v2.response;

import lombok.Data;

/** Stand-in (e-signature SaaS client library): the authentication page and its request. */
@Data
public class SaaSCompanyAuthPageResult {
    private String requestId;
    private String pageUrl;
}
