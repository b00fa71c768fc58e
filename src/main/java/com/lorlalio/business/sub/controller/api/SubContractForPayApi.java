/*
 * Exposes GET endpoints under /api/subContractForPay that write payment amounts back onto
 * ejc_sub_settle and ejc_sub_contract rows, plus one that sums a contract's settlement offsets.
 * Each write-back loads the row by id and returns an error response if it is missing. It then adds
 * the passed amount to the stored total through ComputeUtil and saves the row with updateById.
 */
package com.lorlalio.business.sub.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.sub.bean.SubContractEntity;
import com.lorlalio.business.sub.bean.SubSettleEntity;
import com.lorlalio.business.sub.mapper.SubContractMapper;
import com.lorlalio.business.sub.mapper.SubSettleMapper;
import com.lorlalio.business.sub.vo.SubSettleVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分包合同付款对外接口（ISubContractForPayApi）：付款申请回写合同与结算单的金额
 */
@RestController
@RequestMapping("/api/subContractForPay")
public class SubContractForPayApi {

    @Autowired
    private SubContractMapper contractMapper;

    @Autowired
    private SubSettleMapper settleMapper;

    /**
     * 回写结算单累计申请金额（撤回时为负）与剩余可申请金额
     */
    @GetMapping("/updateSubSettleSumApplyMny")
    public CommonResponse<Object> updateSubSettleSumApplyMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny) {
        SubSettleEntity settle = settleMapper.selectById(settleId);
        if (settle == null) {
            return CommonResponse.error("没有找到相应分包结算单！");
        }
        settle.setSumApplyMny(ComputeUtil.safeAdd(settle.getSumApplyMny(), mny));
        // The surplus is recomputed from settleTaxMny, thisOffsetMny and the just-updated
        // sumApplyMny, so this must follow the line above; swapped, it would use the old total.
        settle.setSurplusApplyMny(ComputeUtil.safeSub(settle.getSettleTaxMny(), settle.getThisOffsetMny(), settle.getSumApplyMny()));
        settleMapper.updateById(settle);
        return CommonResponse.success("回写分包结算单累计申请金额、剩余可申请金额成功！");
    }

    /**
     * 合同在该组织已生效结算单的预付款累计抵扣金额
     */
    @GetMapping("/getSubSettleById")
    public CommonResponse<SubSettleVO> getSubSettleById(@RequestParam("contractId") Long contractId, @RequestParam("orgId") Long orgId) {
        // Starting at zero means a contract with no matching settlements returns 0 rather than
        // null.
        BigDecimal sumOffsetMny = BigDecimal.ZERO;
        // Only rows of this contract and org with bill_state 1 or 3 count; a settlement in state
        // 2, for example, adds nothing.
        for (SubSettleEntity settle : settleMapper.selectList(new QueryWrapper<SubSettleEntity>().eq("contract_id", contractId)
                .eq("org_id", orgId).in("bill_state", 1, 3))) {
            sumOffsetMny = ComputeUtil.safeAdd(sumOffsetMny, settle.getThisOffsetMny());
        }
        SubSettleVO vo = new SubSettleVO();
        vo.setSumOffsetMny(sumOffsetMny);
        return CommonResponse.success(vo);
    }

    /**
     * Adds payMny and prepayMny to the contract's two totals in one update; both parameters are
     * required by Spring, so a caller with no prepayment must still send a value such as 0.
     */
    @GetMapping("/updateSubContractSumPayMny")
    public CommonResponse<Object> updateSubContractSumPayMny(@RequestParam("contractId") Long contractId, @RequestParam("payMny") BigDecimal payMny,
                                                             @RequestParam("prepayMny") BigDecimal prepayMny) {
        SubContractEntity contract = contractMapper.selectById(contractId);
        if (contract == null) {
            return CommonResponse.error("没有找到相应分包合同！");
        }
        contract.setSumPayMny(ComputeUtil.safeAdd(contract.getSumPayMny(), payMny));
        contract.setSumPrepayMny(ComputeUtil.safeAdd(contract.getSumPrepayMny(), prepayMny));
        contractMapper.updateById(contract);
        return CommonResponse.success("回写分包合同累计付款金额、累计预付款金额成功！");
    }

    /**
     * Only sumPayMny changes here; sumApplyMny and surplusApplyMny are left as they are.
     */
    @GetMapping("/updateSubSettleSumPayMny")
    public CommonResponse<Object> updateSubSettleSumPayMny(@RequestParam("settleId") Long settleId, @RequestParam("mny") BigDecimal mny) {
        SubSettleEntity settle = settleMapper.selectById(settleId);
        if (settle == null) {
            return CommonResponse.error("没有找到相应分包结算单！");
        }
        settle.setSumPayMny(ComputeUtil.safeAdd(settle.getSumPayMny(), mny));
        settleMapper.updateById(settle);
        return CommonResponse.success("回写分包结算单累计付款金额成功！");
    }
}
