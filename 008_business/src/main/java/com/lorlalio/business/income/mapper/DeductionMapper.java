/*
 * Reads dates and deduction totals with inline SQL, and every query keeps only rows with dr = 0.
 * getLastDate takes the latest quote_date from ejc_zypms_income_quote, not from the deduction
 * table. SUM and MAX return null when no row matches, so callers must handle null.
 */
package com.lorlalio.business.income.mapper;

import com.lorlalio.business.income.bean.DeductionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * getSumMoney1 narrows the sum to one contract but, unlike getSumMoney, adds no bill_state filter.
 */
@Mapper
public interface DeductionMapper extends BaseCrudMapper<DeductionEntity> {
    /**
     * 根据合同主键id查询联系单最新日期
     * @param contractId
     * @return
     */
    @Select("SELECT MAX(quote_date) from ejc_zypms_income_quote eip where eip.dr=0 and contract_id=#{contractId} and eip.bill_state in (1,3)")
    Date getLastDate(Long contractId);
    /**
     * 根据项目id查询扣款金额总和
     * @param projectId
     * @return
     */
    @Select("select sum(deduction) from ejc_zypms_income_deduction where dr = 0 and project_id = #{projectId} and bill_state in (1,3)")
    BigDecimal getSumMoney(Long projectId);

    /**
     * 根据项目id和合同id查询扣款金额总和
     * @param projectId
     * @param contractId
     * @return
     */
    @Select("select sum(deduction) from ejc_zypms_income_deduction where dr = 0 and project_id = #{projectId} and contract_id = #{contractId}")
    BigDecimal getSumMoney1(Long projectId, Long contractId);
}
