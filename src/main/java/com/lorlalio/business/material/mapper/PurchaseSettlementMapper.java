/*
 * Adds one statement to BaseCrudMapper that takes the SqlParam list, bound as sqlParamList, and
 * returns each row as a map keyed by column label.
 */
package com.lorlalio.business.material.mapper;

import com.lorlalio.business.material.bean.PurchaseSettlementEntity;
import com.lorlalio.business.material.controller.SqlParam;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PurchaseSettlementMapper extends BaseCrudMapper<PurchaseSettlementEntity> {
    List<Map<String, Object>> querySettlePayWarn(@Param("sqlParamList") List<SqlParam> sqlParamList);
}
