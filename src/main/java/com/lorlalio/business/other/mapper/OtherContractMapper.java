/*
 * MyBatis mapper for OtherContractEntity that inherits the base CRUD statements and adds report,
 * warning and spend queries. Each argument is bound by its @Param name, so those names must match
 * the placeholders in the mapped SQL.
 */
package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.other.vo.OtherProjectReportVo;
import com.lorlalio.business.other.vo.SqlParam;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface OtherContractMapper extends BaseCrudMapper<OtherContractEntity> {

	/**
	 * 其他成本明细报表查询
	 * @param id
	 * @param month
	 * @return
	 */
	List<OtherProjectReportVo> getMonthOtherMny(@Param("projectId") Long id, @Param("lastDay") Integer month);

    /**
     * Each warning query binds its SqlParam list as "sqlParamList" and returns untyped rows as
     * column-to-value maps.
     */
    List<Map<String, Object>> queryPrePayWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

	List<Map<String, Object>> queryTaxWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<Map<String, Object>> queryPayWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<Map<String, Object>> querySettleWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);
	/**
	 * All three ids are bound separately by name.
	 */
	BigDecimal fetchSjzcje(@Param("projectId") Long projectId, @Param("changeId") Long changeId, @Param("contractId") Long contractId);
}
