/*
 * MyBatis mapper whose methods are bound to SQL statements by name, and each @Param value is the
 * name that statement uses for the argument. The queries filter by one project id, a list of
 * project ids, or a list of target cost ids. They return rows as maps of column to value, or as
 * lists of value objects.
 */
package com.lorlalio.business.report.mapper;

import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.settlepool.vo.SettlePoolVO;
import com.lorlalio.business.procost.vo.HandshareDetailVO;
import com.lorlalio.business.report.vo.IncomeContractVO;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ProjectReportMapper {
    List<IncomeContractVO> queryIncomeContractMny(@Param("projectIds") List<Long> projectIds);

    List<Map<String, Object>> queryCostAdjustTaxMny(@Param("projectIds") List<Long> projectIds);

    List<Map<String, Object>> queryCostAdjustMoney(@Param("projectIds") List<Long> projectIds);

    List<Map<String, Object>> queryCheckTaxMny(@Param("projectIds") List<Long> projectIds);

    List<Map<String, Object>> queryBudgetTaxMny(@Param("projectIds") List<Long> projectIds);

    List<Map<String, Object>> queryTargetCostByProjectId(@Param("projectId") Long projectId);

    List<Map<String, Object>> queryTargetCostDetailByIds(@Param("targetCostIds") List<Long> targetCostIds);

    List<ContractPoolVO> queryContractPoolByProjectId(@Param("projectId") Long projectId);

    /**
     * The status list reaches the SQL under the name sourceTypes, not status.
     */
    List<SettlePoolVO> querySettlePoolByProjectId(@Param("projectId") Long projectId, @Param("sourceTypes") List<String> status);

    /**
     * Returns a list of amounts, one element per result row, rather than a single total.
     */
    List<BigDecimal> queryCostByProjectId(@Param("projectId") Long projectId);

    List<HandshareDetailVO> queryCostDetailByProjectId(@Param("projectId") Long projectId, @Param("subjectIds") List<Long> subjectIds);
}
