package com.lorlalio.business.yonyou.base.module.common;

import lombok.Data;

/**
 * Access token of the finance platform's open API.
 */
@Data
public class OpenApiAccessToken {

    private String accessToken;
}
