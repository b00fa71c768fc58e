/*
 * Response type whose data is a plain string.
 */
package com.lorlalio.business.yonyou.base.module.reponse;

import com.lorlalio.business.yonyou.base.response.OpenApiResponse;

public class ApiDataStringResponse extends OpenApiResponse<String> {
}
