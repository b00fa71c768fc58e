/*
 * Queries account book records through an open API endpoint and returns the response data as a
 * list of string-keyed maps.
 */
package com.lorlalio.business.yonyou.api.accbook;

import com.lorlalio.business.yonyou.api.BaseOpenApi;
import com.lorlalio.business.yonyou.base.module.reponse.ApiDataArrayResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * 账簿接口
 */
@Component
public class AccountBookApi extends BaseOpenApi {

	/**
	 * 账簿档案查询
	 */
	public List<Map<String, Object>> list(Map<String, Object> params) {
		// Binding the reply to ApiDataArrayResponse makes its data a list of maps, which matches
		// what this method returns.
		ApiDataArrayResponse apiDataResponse = postForEntity("/yonbip/fi/fipub/basedoc/querybd/accbook", params, ApiDataArrayResponse.class);
		return getData(apiDataResponse);
	}

}
