/*
 * Extends IBaseService for PurchaseSettlementEntity with a save-or-update, two lookups by id, a
 * record view keyed by settlement id, and batch deletion from VOs. It also declares three cost
 * operations: costPush takes an entity and returns nothing, pushCost takes a VO and returns a
 * CommonResponse, and pullCost takes a settlement id.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.finance.vo.ParamsCheckVO;
import com.lorlalio.business.rmat.bean.PurchaseSettlementEntity;
import com.lorlalio.business.rmat.vo.PurchaseSettlementRecordVO;
import com.lorlalio.business.rmat.vo.PurchaseSettlementVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;

/**
 * 材料结算主表 服务类
 *
 */
public interface IPurchaseSettlementService extends IBaseService<PurchaseSettlementEntity> {

    CommonResponse<PurchaseSettlementVO> saveOrUpdate(PurchaseSettlementVO purchaseSettlementVO);

    PurchaseSettlementVO queryDetail(Long id);

    PurchaseSettlementVO queryDetails(Long id);

    void costPush(PurchaseSettlementEntity purchaseSettlementEntity);

    PurchaseSettlementRecordVO querySettlementRecord(Long settlementId);

    void deletePurchaseSettlement(List<PurchaseSettlementVO> list);

    CommonResponse<PurchaseSettlementVO> pushCost(PurchaseSettlementVO purchaseSettlementVO);

    void pullCost(Long settlementId);

    /**
     * Every argument after the Integer opType, the id included, is a BigDecimal, so callers
     * holding a Long id must convert it.
     */
    ParamsCheckVO checkParams(Integer opType, BigDecimal id, BigDecimal taxRate, BigDecimal realNum);
}
