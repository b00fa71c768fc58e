package com.qiyuesuo.sdk.v2.bean;

import lombok.Data;

/** Stand-in (e-signature SaaS client library): the person who acts, by contact and its type (MOBILE). */
@Data
public class User {
    private String contact;
    private String contactType;
}
