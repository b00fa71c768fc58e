/*
 * Keeps a contract's running material settlement total in step with the approval state of account
 * bills. Most bill-state hooks here do nothing and return success. Approval adds the account's
 * material settle amount to its contract's sum. Abstaining first asks the platform whether the
 * bill is still referenced, then subtracts the same amount, reversing the approval. No state is
 * kept between calls beyond the injected services.
 */
package com.lorlalio.business.pro.income.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.income.bean.AccountEntity;
import com.lorlalio.business.pro.income.bean.ContractRegisterEntity;
import com.lorlalio.business.pro.income.service.IAccountService;
import com.lorlalio.business.pro.income.service.IContractRegisterService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("account")
public class AccountBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IAccountService accountService;
    @Autowired
    private IContractRegisterService contractRegisterService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Submit, withdrawal and pre-approval hooks always return success, so these steps are never
     * blocked or changed by this service.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        AccountEntity accountEntity = accountService.selectById(billId);
        LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
        // A null amount becomes zero so the SQL never adds a null. For example, a stored sum of
        // 100 and an amount of 30 give 130.
        BigDecimal materialSettleMny = accountEntity.getMaterialSettleMny() == null ? BigDecimal.ZERO : accountEntity.getMaterialSettleMny();
        // Only the sum column is set, computed by the database from the stored value in a single
        // update, so other contract fields keep their stored values.
        wrapper.getParamNameValuePairs().put("materialSettleMny", materialSettleMny);
        // Only the contract row whose id equals the account's contract id is updated. The amount
        // goes in as a bound parameter through the wrapper's parameter map rather than as text in
        // the SQL.
        wrapper.eq(BaseEntity::getId, accountEntity.getContractId())
                .setSql("sum_material_settle_mny = IFNULL(sum_material_settle_mny, 0) + #{ew.paramNameValuePairs.materialSettleMny}");
        contractRegisterService.update(wrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The platform's reference check decides whether abstaining may go ahead. On failure its
        // message is passed back as the error, so the caller gets the platform's reason.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess()+"----"+res.getMsg());
        if (res.isSuccess()){
            return CommonResponse.success();
        } else {
            return CommonResponse.error(res.getMsg());
        }
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Mirrors the approval update with subtraction, using the account's current amount. For
        // example, a sum of 130 and an amount of 30 return to 100.
        AccountEntity accountEntity = accountService.selectById(billId);
        LambdaUpdateWrapper<ContractRegisterEntity> wrapper = new LambdaUpdateWrapper<>();
        // Null is again treated as zero, matching the approval path so the two updates cancel out.
        BigDecimal materialSettleMny = accountEntity.getMaterialSettleMny() == null ? BigDecimal.ZERO : accountEntity.getMaterialSettleMny();
        wrapper.getParamNameValuePairs().put("materialSettleMny", materialSettleMny);
        wrapper.eq(BaseEntity::getId, accountEntity.getContractId())
                .setSql("sum_material_settle_mny = IFNULL(sum_material_settle_mny, 0) - #{ew.paramNameValuePairs.materialSettleMny}");
        contractRegisterService.update(wrapper);
        return CommonResponse.success();
    }
}
