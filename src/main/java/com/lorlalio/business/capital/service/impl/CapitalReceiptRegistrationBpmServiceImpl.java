/*
 * Implements the lifecycle callbacks for capital receipt registration bills, and most of them
 * succeed at once. After final approval with state 1, it loads the bill and rejects it unless the
 * bill carries sub-entities and each one has financing party name, financing party side, apply
 * money and remarks filled in. After abandon-approval, it counts bills of the same registered org
 * created later than this one and rejects the step when any exist. Neither check writes data.
 */
package com.lorlalio.business.capital.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.capital.bean.CapitalReceiptRegistrationEntity;
import com.lorlalio.business.capital.bean.CapitalReceiptRegistrationSubEntity;
import com.lorlalio.business.capital.service.ICapitalReceiptRegistrationService;
import com.lorlalio.business.capital.service.ICapitalReceiptRegistrationSubService;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("capitalReceiptRegistration")
public class CapitalReceiptRegistrationBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Main bill access. The approval check reads sub-entities from the entity returned by
     * selectById rather than querying the sub table.
     */
    @Autowired
    ICapitalReceiptRegistrationService capitalReceiptRegistrationService;
    @Autowired
    ICapitalReceiptRegistrationSubService capitalReceiptRegistrationSubService;

    @Autowired
    private SessionManager sessionManager;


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

    /**
     * Only state 1 runs the check, and other states succeed without loading the bill. A null or
     * empty sub-entity list fails at once. The loop returns the same error on the first incomplete
     * row, so a single bad row rejects the whole bill. The bill returned by the id lookup is
     * dereferenced, so it must exist.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        if(state ==1) {
            CapitalReceiptRegistrationEntity e = capitalReceiptRegistrationService.selectById(billId);
            logger.info("22222资本金收款登记-【{}】执行提交前的校验逻辑",JSONObject.toJSONString(e)); //（审批单据执行）

            if (!(CollectionUtils.isNotEmpty(e.getCapitalReceiptRegistrationSubEntities()))) {
                return CommonResponse.error("资本金收款登记审批前校验失败！");
            }else {
                for(CapitalReceiptRegistrationSubEntity subEntity : e.getCapitalReceiptRegistrationSubEntities()){
                    // A string field counts as missing when it is blank, meaning null, empty or
                    // whitespace only. Apply money counts as missing only when null, so a zero
                    // amount passes. Example: a row with name and side filled, money 100 and
                    // remarks of three spaces fails on remarks.
                    if(StringUtils.isBlank(subEntity.getFinancingPartyName()) || StringUtils.isBlank(subEntity.getFinancingPartySide())
                            || subEntity.getApplyMoney() == null || StringUtils.isBlank(subEntity.getRemarks())){
                        return CommonResponse.error("资本金收款登记审批前校验失败！");
                    }
                }
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Rejects the step when any bill of this bill's registered org has a create_time strictly
     * later than this one. Unlike the collection handler, this compares the raw entity time value
     * instead of a formatted string.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("33333资本金收款登记有审批流的撤回前回调");
        QueryWrapper<CapitalReceiptRegistrationEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("id",billId);
        CapitalReceiptRegistrationEntity e = capitalReceiptRegistrationService.selectById(billId);
        QueryWrapper<CapitalReceiptRegistrationEntity> queryWrapper1 = new QueryWrapper<>();
        queryWrapper1.eq("registered_org_id", e.getRegisteredOrgId());
        queryWrapper1.gt("create_time", e.getCreateTime());
        // Example: two later bills for the same org give a count of 2 and the error, while a count
        // of 0 gives success.
        long count = capitalReceiptRegistrationService.count(queryWrapper1);
        if (count > 0){
            return CommonResponse.error("资本金收款登记审批撤回失败！");
        }
        return CommonResponse.success();
    }
}
