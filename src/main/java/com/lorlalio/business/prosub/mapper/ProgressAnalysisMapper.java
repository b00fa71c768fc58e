/*
 * Declares MyBatis queries that each take only a project id and return either one row as a map or
 * a single BigDecimal amount; the methods share no state and run independently.
 */
package com.lorlalio.business.prosub.mapper;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProgressAnalysisMapper {

    Map<String, Object> getProjectInitiation(Long projectId);

    /**
     * With a single unannotated parameter, MyBatis binds projectId to whatever placeholder name
     * the statement uses; a BigDecimal result is null when no row or a NULL value comes back, so
     * adding amounts from these methods needs null guards.
     */
    BigDecimal getProductionProgectMoney(Long projectId);

    BigDecimal getContractRegisterProgectMoney(Long projectId);

    BigDecimal getTemplaterProgectMoney(Long projectId);

    BigDecimal getSBProgectMoney(Long projectId);

    BigDecimal getReceiptRegisterProgectMoney(Long projectId);

    BigDecimal getAdjustmentAmount(Long projectId);

    BigDecimal getSettlementAmount(Long projectId);

    BigDecimal getPromaterialSettlementAmount(Long projectId);

    BigDecimal getProequipmentPurchaseAmount(Long projectId);

    BigDecimal getProsubSettleAmount(Long projectId);

    BigDecimal getSubcontractAmount(Long projectId);

    BigDecimal getContractAmount(Long projectId);

    BigDecimal getPrormatContract(Long projectId);

    BigDecimal getPaymentRegisterAmount(Long projectId);

    BigDecimal getOldjobRegistration(Long projectId);

    BigDecimal getRentContractAmount(Long projectId);

    BigDecimal getPurchaseContractAmount(Long projectId);
}
