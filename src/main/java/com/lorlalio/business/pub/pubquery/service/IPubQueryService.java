/*
 * Contract the controller calls with database, table, column list and condition to get query
 * results.
 */
package com.lorlalio.business.pub.pubquery.service;

import com.alibaba.fastjson.JSONObject;

public interface IPubQueryService{

	/**
	 * 根据条件查询
	 * @param columns 字段（使用英文逗号分隔）
	 */
	JSONObject queryBillMap(String databaseName,String tableName, String columns, String parameter);
	
}
