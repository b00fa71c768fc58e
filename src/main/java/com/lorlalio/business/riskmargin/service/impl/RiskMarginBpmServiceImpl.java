/*
 * Pre-withdrawal check for risk-margin bills, registered as the Spring bean "riskMargin". Both
 * public hooks delegate to one private check. That check loads the bill and, only for bill type
 * "1", compares its applied amount with the project's deducted deposit total minus the remaining
 * refundable amount from IRiskMarginService. It returns an error response when the applied amount
 * is larger and a success response otherwise.
 */
package com.lorlalio.business.riskmargin.service.impl;

import com.lorlalio.business.riskmargin.bean.RiskMarginEntity;
import com.lorlalio.business.riskmargin.service.IRiskMarginService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("riskMargin")
public class RiskMarginBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IRiskMarginService riskMarginService;


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return this.beforeBpmBackCheck(billId, state, billTypeCode);
    }



    /**
     * Runs the same check as beforeAbstainingProcessor.
     */
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode){
        return this.beforeBpmBackCheck(billId, state, billTypeCode);
    }

    private CommonResponse<String> beforeBpmBackCheck(Long billId, Integer state, String billTypeCode){
        RiskMarginEntity entity = riskMarginService.selectById(billId);
        // Bills of any other type skip the amount comparison and always succeed.
        if("1".equals(entity.getBillType())){
            Map<String, BigDecimal> info = riskMarginService.getProjectCashDepositInfo(entity.getProjectId());
            logger.info("扣保证金单据撤回：申请金额-【{}】, 当前累计扣保证金金额-【{}】, 当前所有退保证金金额-【{}】", entity.getApplyAmt(), info.get("totalDeductCashDeposit"), info.get("remremainingRefundableAmt"));
            // Example: applied 300, deducted 1000, remaining 800 gives 1000 − 800 = 200; 300 >
            // 200, so the withdrawal is refused, while an applied amount of exactly 200 passes.
            if(entity.getApplyAmt().compareTo(info.get("totalDeductCashDeposit").subtract(info.get("remremainingRefundableAmt"))) > 0){
                return CommonResponse.error("操作失败，单据申请金额大于剩余可退还金额。");
            }

        }
        return CommonResponse.success("风险保证金弃审前校验成功！");
    }

}
