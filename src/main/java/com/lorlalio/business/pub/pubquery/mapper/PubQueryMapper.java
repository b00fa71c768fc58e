/*
 * MyBatis mapper behind PubQueryServiceImpl: queryBillMap returns matching rows as JSON objects,
 * and queryCount returns a long total that the service adds when the condition carries a limit.
 */
package com.lorlalio.business.pub.pubquery.mapper;

import com.alibaba.fastjson.JSONObject;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PubQueryMapper{
	
	/**
	 * 根据条件查询
	 * @param columns 字段（使用英文逗号分隔）
	 */
	List<JSONObject> queryBillMap(@Param("databaseName") String databaseName,@Param("tableName") String tableName,@Param("columns") String columns,@Param("parameter") String parameter);

	long queryCount(@Param("databaseName") String databaseName,@Param("tableName") String tableName,@Param("parameter") String parameter);
	
}
