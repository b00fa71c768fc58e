/*
 * Response type whose data is a List of strings.
 */
package com.lorlalio.business.yonyou.base.module.reponse;

import com.lorlalio.business.yonyou.base.response.OpenApiResponse;

import java.util.List;

public class ApiListDataResponse extends OpenApiResponse<List<String>> {
}
