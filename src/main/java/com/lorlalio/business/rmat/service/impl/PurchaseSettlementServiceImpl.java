/*
 * Keeps the project's cost ledger in step with equipment purchase settlements. costPush builds one
 * cost detail from a settlement and sends it to the cost service. pullCost asks that service to
 * delete by a settlement id. Both methods only log the service's response as JSON and return
 * nothing, so a failure reported inside the response never reaches the caller; only an exception
 * thrown by the cost API would. costPush reads the user name from the SessionManager's user
 * context, so it needs a context where that user is set.
 */
package com.lorlalio.business.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.finance.vo.ParamsCheckVO;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.procost.vo.CostDetailVO;
import com.lorlalio.business.rmat.bean.PurchaseSettlementEntity;
import com.lorlalio.business.rmat.mapper.PurchaseSettlementMapper;
import com.lorlalio.business.rmat.service.IPurchaseSettlementService;
import com.lorlalio.business.rmat.vo.PurchaseSettlementRecordVO;
import com.lorlalio.business.rmat.vo.PurchaseSettlementVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 设备采购结算: an approved settlement's amounts go to the project's cost ledger (the cost
 * service's cost details, one row a settlement), a withdrawn one's are taken out again. The
 * members that no job calls are not written.
 */
@Service("purchaseSettlementService")
public class PurchaseSettlementServiceImpl extends BaseServiceImpl<PurchaseSettlementMapper, PurchaseSettlementEntity> implements IPurchaseSettlementService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private SessionManager sessionManager;

    @Override
    public void costPush(PurchaseSettlementEntity entity) {
        // The settlement id fills both the source id and the source detail id, because one
        // settlement makes one cost row. pullCost later passes that same id to deleteSubject.
        CostDetailVO cost = new CostDetailVO();
        cost.setProjectId(entity.getProjectId());
        cost.setSourceId(entity.getId());
        cost.setSourceDetailId(entity.getId());
        // The source type, the bill name and the card URL label the row in the ledger. The URL
        // carries the settlement id so the row points back to this settlement's card page.
        cost.setSourceType("EQ_PURCHASE_JS");
        cost.setSourceBillCode(entity.getBillCode());
        cost.setSourceBillName("设备采购结算");
        cost.setSourceBillUrl("/ejc-equipment-frontend/#/purchaseSettlement/card?id=" + entity.getId());
        // The untaxed amount, the taxed amount and the date come straight from the settlement. A
        // null in any of them is sent on as null.
        cost.setHappenMny(entity.getSettlementMny());
        cost.setHappenTaxMny(entity.getSettlementTaxMny());
        cost.setHappenDate(entity.getSettlementDate());
        cost.setCreateUserName(sessionManager.getUserContext().getUserName());
        cost.setEffectiveStatus(1);
        // A singleton list is used because saveSubject takes a list. Its CommonResponse is only
        // logged on the next line, never inspected.
        CommonResponse<String> response = costDetailApi.saveSubject(Collections.singletonList(cost));
        logger.info("设备采购结算推送成本结果--------" + JSONObject.toJSONString(response));
    }

    @Override
    public void pullCost(Long settlementId) {
        // As in costPush, the outcome is only written to the log. The caller gets no result and no
        // exception unless the API call itself throws.
        CommonResponse<String> response = costDetailApi.deleteSubject(settlementId);
        logger.info("设备采购结算删除成本结果--------" + JSONObject.toJSONString(response));
    }

    @Override
    public CommonResponse<PurchaseSettlementVO> saveOrUpdate(PurchaseSettlementVO purchaseSettlementVO) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public PurchaseSettlementVO queryDetail(Long id) {
        throw new UnsupportedOperationException("queryDetail");
    }

    @Override
    public PurchaseSettlementVO queryDetails(Long id) {
        throw new UnsupportedOperationException("queryDetails");
    }

    @Override
    public PurchaseSettlementRecordVO querySettlementRecord(Long settlementId) {
        throw new UnsupportedOperationException("querySettlementRecord");
    }

    @Override
    public void deletePurchaseSettlement(List<PurchaseSettlementVO> list) {
        throw new UnsupportedOperationException("deletePurchaseSettlement");
    }

    @Override
    public CommonResponse<PurchaseSettlementVO> pushCost(PurchaseSettlementVO purchaseSettlementVO) {
        throw new UnsupportedOperationException("pushCost");
    }

    @Override
    public ParamsCheckVO checkParams(Integer opType, BigDecimal id, BigDecimal taxRate, BigDecimal realNum) {
        throw new UnsupportedOperationException("checkParams");
    }
}
