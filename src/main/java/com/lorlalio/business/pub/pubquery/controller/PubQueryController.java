/*
 * Exposes a POST endpoint that takes a JSON map of query pieces, checks the required keys and
 * passes them to IPubQueryService, returning its result as the payload of a CommonResponse.
 * Validation runs before the service call, so a request missing a required key gets an error
 * response and never reaches the database layer.
 */
package com.lorlalio.business.pub.pubquery.controller;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pub.pubquery.service.IPubQueryService;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/pubQuery")
public class PubQueryController{

	private Logger logger = LoggerFactory.getLogger(getClass());

	@Autowired
	private IPubQueryService service;

	@PostMapping("/queryBillMap")
	@ResponseBody
	public CommonResponse<JSONObject> queryBillMap(@RequestBody Map<String, String> queryMap) {
		logger.info("查询条件--：{}" + JSONObject.toJSONString(queryMap));
		// Keys are checked in the order tableName, columns, parameter, and only the first blank
		// one is reported. databaseName is not checked, so the service may receive null for it.
		if(StringUtils.isBlank(queryMap.get("tableName"))) {
			logger.error("业务表名不能为空！");
			return CommonResponse.error("业务表名称不能为空");
		}else if(StringUtils.isBlank(queryMap.get("columns"))) {
			logger.error("查询字段不能为空！");
			return CommonResponse.error("查询字段不能为空");
		}else if(StringUtils.isBlank(queryMap.get("parameter"))) {
			logger.error("查询条件不能为空！");
			return CommonResponse.error("查询条件不能为空");
		}
		JSONObject jsonObject = service.queryBillMap(queryMap.get("databaseName"),queryMap.get("tableName"),queryMap.get("columns"),queryMap.get("parameter"));
		return CommonResponse.success("查询成功", jsonObject);
	}
}
