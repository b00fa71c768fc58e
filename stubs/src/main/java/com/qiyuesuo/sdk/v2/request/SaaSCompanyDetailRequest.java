package com.qiyuesuo.sdk.v2.request;

import lombok.Data;

/** Stand-in (e-signature SaaS client library): a company's detail, by name. */
@Data
public class SaaSCompanyDetailRequest {
    private String companyName;
}
