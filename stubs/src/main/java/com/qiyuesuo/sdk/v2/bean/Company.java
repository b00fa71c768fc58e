package com.qiyuesuo.sdk.v2.bean;

import lombok.Data;

/** Stand-in (e-signature SaaS client library): a company of the platform and its authentication status. */
@Data
public class Company {
    private Long id;
    private String name;
    private String status;
}
