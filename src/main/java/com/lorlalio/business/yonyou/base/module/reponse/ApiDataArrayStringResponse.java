/*
 * Response type whose data is an ArrayList of strings.
 */
package com.lorlalio.business.yonyou.base.module.reponse;

import com.lorlalio.business.yonyou.base.response.OpenApiResponse;

import java.util.ArrayList;

public class ApiDataArrayStringResponse extends OpenApiResponse<ArrayList<String>>  {
}
