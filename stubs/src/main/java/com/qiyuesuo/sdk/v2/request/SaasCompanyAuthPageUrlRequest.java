package com.qiyuesuo.sdk.v2.request;

import com.qiyuesuo.sdk.v2.http.StreamFile;

import lombok.Data;

/** Stand-in (e-signature SaaS client library): the page on which a company is authenticated. */
@Data
public class SaasCompanyAuthPageUrlRequest {
    private String companyName;
    /** JSON of the applicant: name, contact, contactType. */
    private String applicantInfo;
    private String registerNo;
    private String legalPerson;
    private StreamFile license;
    private String callbackUrl;
}
