/*
 * Response type whose data is a single string-keyed map.
 */
package com.lorlalio.business.yonyou.base.module.reponse;

import com.lorlalio.business.yonyou.base.response.OpenApiResponse;

import java.util.Map;

public class ApiDataResponse extends OpenApiResponse<Map<String, Object>> {
}
