/*
 * Serves the IMaterialSettlementApi endpoints directly on PurchaseSettlementMapper. The two
 * write-backs each load a settlement by id, add the given amount to a running total and save the
 * row. The read sums the advance offsets of one contract within one org.
 */
package com.lorlalio.business.material.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.material.bean.PurchaseSettlementEntity;
import com.lorlalio.business.material.mapper.PurchaseSettlementMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 材料结算对外接口（IMaterialSettlementApi）：付款申请回写结算单的已申请、已付金额，合同在组织下的结算累计抵扣的预付款
 */
@RestController
@RequestMapping("/api/materialSettlement")
public class MaterialSettlementApi {

    @Autowired
    private PurchaseSettlementMapper purchaseSettlementMapper;

    @GetMapping("/updateSettlementBillAlreadyApplyAmount")
    public CommonResponse<Object> updateSettlementBillAlreadyApplyAmount(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny) {
        // Loading first means an unknown settleId gets an error response instead of an update that
        // matches no row.
        PurchaseSettlementEntity entity = purchaseSettlementMapper.selectById(settleId);
        if (entity == null) {
            return CommonResponse.error("没有找到相应材料结算单！");
        }
        // Calls accumulate rather than overwrite: for example, 3000 already applied and mny 2000
        // leaves 5000. The caller must therefore send only the new part.
        entity.setCurrentApplyAmount(ComputeUtil.safeAdd(entity.getCurrentApplyAmount(), mny));
        // updateById saves the loaded row, so its other non-null fields are written back as read.
        purchaseSettlementMapper.updateById(entity);
        return CommonResponse.success("回写材料结算单已申请金额成功！");
    }

    @GetMapping("/updateSettlementBillAlreadyPaidAmount")
    public CommonResponse<Object> updateSettlementBillAlreadyPaidAmount(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny) {
        PurchaseSettlementEntity entity = purchaseSettlementMapper.selectById(settleId);
        if (entity == null) {
            return CommonResponse.error("没有找到相应材料结算单！");
        }
        // Same accumulation on the paid amount. The applied and paid totals are kept separately,
        // and neither caps the other here.
        entity.setCurrentPaidAmount(ComputeUtil.safeAdd(entity.getCurrentPaidAmount(), mny));
        purchaseSettlementMapper.updateById(entity);
        return CommonResponse.success("回写材料结算单已付金额成功！");
    }

    /** 合同在组织下已提交、已审批的结算单累计抵扣的预付款 */
    @GetMapping("/getTotalOffsetAmountByContractIdAndOrgId")
    public CommonResponse<BigDecimal> getTotalOffsetAmountByContractIdAndOrgId(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId) {
        // Loads every matching settlement and sums in memory. Bills with a null offsetAmount are
        // skipped, and no match gives zero: offsets 1000, null and 500 sum to 1500.
        return CommonResponse.success(purchaseSettlementMapper.selectList(new LambdaQueryWrapper<PurchaseSettlementEntity>()
                .eq(PurchaseSettlementEntity::getContractId, contractId).eq(PurchaseSettlementEntity::getOrgId, orgId)
                .in(PurchaseSettlementEntity::getBillState, Arrays.asList(1, 3))).stream()
                .map(PurchaseSettlementEntity::getOffsetAmount).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add));
    }
}
