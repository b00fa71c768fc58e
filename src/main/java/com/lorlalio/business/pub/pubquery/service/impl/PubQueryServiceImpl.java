/*
 * Fetches rows for the given database, table, column list and parameter string through the mapper
 * and returns them under "data"; when the parameter holds a limit clause it also runs a count
 * query and adds the total under "count".
 */
package com.lorlalio.business.pub.pubquery.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.pub.pubquery.mapper.PubQueryMapper;
import com.lorlalio.business.pub.pubquery.service.IPubQueryService;

import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PubQueryServiceImpl implements IPubQueryService {

	 @Autowired
	 private PubQueryMapper mapper;

	@Override
	public JSONObject queryBillMap(String databaseName, String tableName, String columns, String parameter) {
		List<JSONObject> list = mapper.queryBillMap(databaseName, tableName, columns, parameter);
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("data", list);
		// The search ignores case and takes the last "limit", so "where a=1 LIMIT 0,10" sends the
		// original-case text "where a=1 " to queryCount.
		int limitIndex = parameter.toLowerCase(Locale.ROOT).lastIndexOf("limit");
		if(limitIndex != -1) {
			parameter = parameter.substring(0,limitIndex);
			long count = mapper.queryCount(databaseName, tableName, parameter);
			jsonObject.put("count", count);
		}
		return jsonObject;
	}

}
