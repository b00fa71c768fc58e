/*
 * Response type with string data, declared just like ApiDataStringResponse.
 */
package com.lorlalio.business.yonyou.base.module.reponse;

import com.lorlalio.business.yonyou.base.response.OpenApiResponse;

public class ApiStringDataResonse extends OpenApiResponse<String> {
}
