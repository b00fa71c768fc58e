/*
 * Declares a MyBatis mapper typed on InvestEstimateEntity, so it inherits the BaseCrudMapper
 * operations and adds queries that return one Integer or BigDecimal, one BIContractDTO, or a list
 * of BIQualitySafeDTO rows. The methods from queryProjectNum through queryDemolitionPay filter by
 * a list of organization ids, and some also by a list of periods. The methods from getInvestPlan
 * onward take a single project id. The SQL bound to each method name decides what each value
 * means.
 */
package com.lorlalio.business.investmanage.mapper;

import com.lorlalio.business.investmanage.bean.InvestEstimateEntity;
import com.lorlalio.business.investmanage.dto.BIContractDTO;
import com.lorlalio.business.investmanage.dto.BIQualitySafeDTO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.math.BigDecimal;
import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface BIMapper extends BaseCrudMapper<InvestEstimateEntity> {
    Integer queryProjectNum(List<Long> orgIds, List<String> periods);
    BigDecimal queryInvestNny(List<Long> orgIds, List<String> periods);
    BigDecimal queryPayNny(List<Long> orgIds, List<String> periods, Long ids);
    BigDecimal queryInvestPlan(List<Long> orgIds, List<String> periods);
    /**
     * Returns one BIContractDTO, so MyBatis fails with TooManyResultsException if the statement
     * yields more than one row, and returns null if it yields none.
     */
    BIContractDTO queryContractJianan(@Param("orgIds") List<Long> orgIds);
    BIContractDTO queryContractOther(@Param("orgIds") List<Long> orgIds);
    BigDecimal queryProgressPlan(List<Long> orgIds, List<String> periods);
    BigDecimal queryProgress(List<Long> orgIds, List<String> periods);
    BigDecimal querySettleJianan(List<Long> orgIds, List<String> periods);
    BigDecimal querySettleOther(List<Long> orgIds, List<String> periods);
    /**
     * Integer and BigDecimal are wrapper types, so a caller must allow for null when the statement
     * returns no row.
     */
    Integer queryBidNum(@Param("orgIds") List<Long> orgIds);
    Integer queryEndBidNum(@Param("orgIds") List<Long> orgIds);
    Integer meetNum(@Param("orgIds") List<Long> orgIds);
    Integer trainNum(@Param("orgIds") List<Long> orgIds);
    Integer riskNum(@Param("orgIds") List<Long> orgIds);
    Integer hiddenNum(@Param("orgIds") List<Long> orgIds);
    Integer qualityCheckNum(@Param("orgIds") List<Long> orgIds);
    Integer qualityCompleteNum(@Param("orgIds") List<Long> orgIds);
    BigDecimal queryDemolitionTotal(@Param("orgIds") List<Long> orgIds);
    BigDecimal queryDemolitionPay(@Param("orgIds") List<Long> orgIds);

    BigDecimal getInvestPlan(@Param("projectId") Long projectId);
    BigDecimal getContractJianan(@Param("projectId") Long projectId);
    BigDecimal getContractOther(@Param("projectId") Long projectId);
    BigDecimal getMeasureJianan(@Param("projectId") Long projectId);
    BigDecimal getMeasureOther(@Param("projectId") Long projectId);
    BigDecimal getPayMny(@Param("projectId") Long projectId);
    BigDecimal getInvestMny(@Param("projectId") Long projectId);
    BigDecimal getProjectBudget(@Param("projectId") Long projectId);
    BigDecimal getVoucherAmount(@Param("projectId") Long projectId);
    BigDecimal getDesignChangeAmount(@Param("projectId") Long projectId);
    List<BIQualitySafeDTO> getQualityNum(@Param("projectId") Long projectId);
    List<BIQualitySafeDTO> getSafeNum(@Param("projectId") Long projectId);
    Integer getWorkerNum(@Param("projectId") Long projectId);
    BigDecimal getSalaryPlan(@Param("projectId") Long projectId);
    BigDecimal getSalaryPay(@Param("projectId") Long projectId);
    List<BIQualitySafeDTO> getPlanOutput(@Param("projectId") Long projectId);
    List<BIQualitySafeDTO> getCompleteNum(@Param("projectId") Long projectId);
    BigDecimal getCompletePercent(@Param("projectId") Long projectId);
    BigDecimal getCompleteMny(@Param("projectId") Long projectId);
    Integer getCompleteResolveNum(@Param("projectId") Long projectId);
    Integer getCompleteUnResolveNum(@Param("projectId") Long projectId);
    BigDecimal getOutputMny(@Param("projectId") Long projectId);
}
