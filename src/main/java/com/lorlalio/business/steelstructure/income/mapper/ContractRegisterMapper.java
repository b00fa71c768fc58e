/*
 * MyBatis mapper for contract registrations that adds these queries to BaseCrudMapper's generic
 * operations: warnings, customer lookups, parameterless dashboard totals, monthly finance series
 * and a department order list. One annotated statement writes outside this table, setting the
 * planned start, end and duration on a project row in the `ejc-promarket` schema. Each @Param name
 * is the key a statement uses to read that argument.
 */
package com.lorlalio.business.steelstructure.income.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.bid.vo.DeptOrderApiVO;
import com.lorlalio.business.steelstructure.finance.vo.MnyDTO;
import com.lorlalio.business.steelstructure.income.bean.ContractRegisterEntity;
import com.lorlalio.business.steelstructure.income.vo.ContractRegisterVO;
import com.lorlalio.business.steelstructure.income.vo.CustomerCountWithYearVO;
import com.lorlalio.business.pro.warn.SqlParam;
import com.lorlalio.foundation.support.vo.CustomerIncomeInfoVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Update;

/**
 * 合同登记
 */
@Mapper
public interface ContractRegisterMapper extends BaseCrudMapper<ContractRegisterEntity> {

    /**
     * These warning queries take a list of SqlParam conditions bound under the name sqlParamList
     * and return loose column maps.
     */
    List<Map<String ,Object>> queryBudgetWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<Map<String ,Object>> queryCostWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    List<Map<String ,Object>> queryContractRegisterWarnContract(@Param("sqlParamList") List<SqlParam> sqlParamList);

    /**
     * Scoped by a tenant id bound as tenantId, returning typed ContractRegisterVO rows.
     */
    List<ContractRegisterVO> querySettleReportWarnContract(@Param("tenantId") Long tenantId);

    List<ContractRegisterVO> queryFinalizedWarnContract(@Param("tenantId") Long tenantId);

    CustomerIncomeInfoVO queryCustomerInfo(@Param("customerId") Long customerId);

    /**
     * The list of customer ids is bound under the singular name customerId, so the statement must
     * refer to it by that name.
     */
    List<CustomerCountWithYearVO> queryCountByCustomerId(@Param("customerId") List<Long> customerId);

    //用于同步项目管理系统工期
    @Update("UPDATE `ejc-promarket`.ejc_promarket_project_set SET plan_start_date = #{planStartDate},plan_end_date = #{planEndDate},plan_date_num = #{planDateNum} WHERE id = #{projectId}")
    Boolean updatePlanDate(@Param("projectId") Long projectId, @Param("planStartDate") Date planStartDate, @Param("planEndDate") Date planEndDate, @Param("planDateNum")Integer planDateNum);

    //根据项目主键查询该项目下合同总金额
    public BigDecimal queryContractMnyByProjectIds(@Param("projectIds") List<Long> projectIds);

    /**
     * These aggregates take no arguments, so callers cannot narrow them; any scoping lies in the
     * statements themselves.
     */
    BigDecimal queryBaseTaxMoney();

    BigDecimal queryIncomeContractTaxMny();

    Integer queryIncomeContractNum();

    BigDecimal queryYearSum();

    BigDecimal queryLastMonthSum();

    BigDecimal querySumReceivedMnyYear();

    BigDecimal queryContractTaxMny();

    Integer queryContractNum();

    BigDecimal querySettlementTaxMnyYear();

    BigDecimal querySettlementTaxMny();

    BigDecimal queryApplyMny();

    /**
     * The month bounds are passed as plain strings, not dates.
     */
    List<MnyDTO> queryFinanceContract(@Param("startMonth") String startMonth, @Param("endMonth") String endMonth);

    List<MnyDTO> queryFinanceSettle(@Param("startMonth")String startMonth, @Param("endMonth")String endMonth);

    List<MnyDTO> queryFinancePay(@Param("startMonth") String startMonth, @Param("endMonth") String endMonth);

    /**
     * The wrapper is bound as ew, the name MyBatis-Plus uses for its condition wrapper, so its
     * conditions can be spliced into the statement.
     */
    List<DeptOrderApiVO> queryDeptOrderList(@Param("ew") QueryWrapper ew);
}
