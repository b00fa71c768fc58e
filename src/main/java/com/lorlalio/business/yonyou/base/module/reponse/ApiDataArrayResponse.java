/*
 * Response type whose data is an ArrayList of string-keyed maps, as the account book query uses.
 */
package com.lorlalio.business.yonyou.base.module.reponse;

import com.lorlalio.business.yonyou.base.response.OpenApiResponse;

import java.util.ArrayList;
import java.util.Map;

public class ApiDataArrayResponse extends OpenApiResponse<ArrayList<Map<String, Object>>>  {
}
