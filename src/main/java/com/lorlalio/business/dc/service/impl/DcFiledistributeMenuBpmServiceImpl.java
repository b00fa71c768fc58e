/*
 * Provides the workflow hooks for file distribution menu bills. Eight of the nine hooks only
 * return success; afterAbstainingProcessor also sets billState to 18 on the
 * DcFiledistributeCenterEntity whose id equals billId, through IDcFiledistributeCenterService, and
 * then returns success. The billId passed into these hooks is therefore treated as a center record
 * id, so menu bills and center records must share ids for that write to find its row.
 */
package com.lorlalio.business.dc.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.dc.bean.DcFiledistributeCenterEntity;
import com.lorlalio.business.dc.service.IDcFiledistributeCenterService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring bean name dcFiledistributeMenu, which must be unique among the context's beans.
 */
@Service("dcFiledistributeMenu")
public class DcFiledistributeMenuBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Center service used by the abstain hook to write the bill state.
     */
    @Autowired
    private IDcFiledistributeCenterService iDcFiledistributeCenterService;

    /**
     * Before-submit hook; returns success for any input and changes nothing.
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
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Runs after an abstain step; it returns success whatever the update reports, even when no row
     * has id billId.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The row is chosen by billId alone and the value 18 is fixed; state and billTypeCode play
        // no part.
        iDcFiledistributeCenterService.update(new UpdateWrapper<DcFiledistributeCenterEntity>().lambda()
                .eq(DcFiledistributeCenterEntity::getId, billId)
                .set(DcFiledistributeCenterEntity::getBillState, 18));

        return CommonResponse.success();
    }
}
