package com.qiyuesuo.sdk.v2.request;

import com.qiyuesuo.sdk.v2.bean.User;

import java.util.List;

import lombok.Data;

/** Stand-in (e-signature SaaS client library): the page on which a company grants this platform its modules. */
@Data
public class SaasPrivilegeUrlRequest {
    private Long companyId;
    private User user;
    private Long appId;
    private Boolean createToken;
    private String successUrl;
    private String callbackUrl;
    private List<String> privilegeModules;
}
