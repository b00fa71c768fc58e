/*
 * MyBatis-Plus mapper for ContractRegisterEntity. BaseCrudMapper supplies the CRUD methods, and
 * six warn queries take a list of SqlParam conditions and return their rows as maps.
 */
package com.lorlalio.business.pro.income.mapper;

import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.market.vo.SqlParam;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 合同登记 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ContractRegisterMapper extends BaseCrudMapper<ContractRegisterEntity> {

    List<Map<String, Object>> queryBudgetWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<Map<String, Object>> queryCostWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<Map<String, Object>> queryContractRegisterWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<Map<String, Object>> querySettleReportWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<Map<String, Object>> queryFinalizedWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<Map<String, Object>> queryBudgetInWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);
}
