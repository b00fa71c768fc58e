/*
 * Handles workflow callbacks for expert handle bills under the bean name "expertHandle", returning
 * success from every hook. Only two hooks change data. After approval, the bill's expert gets the
 * in-library flag "否" (no). After abstaining, the flag goes back to "是" (yes). Both hooks load the
 * handle record by the bill id, follow its expert id to the expert record, set the flag and save
 * the expert through IExpertService.
 */
package com.lorlalio.business.proexpert.expertHandle.service.impl;

import com.lorlalio.business.proexpert.expert.bean.ExpertEntity;
import com.lorlalio.business.proexpert.expert.service.IExpertService;
import com.lorlalio.business.proexpert.expertHandle.bean.ExpertHandleEntity;
import com.lorlalio.business.proexpert.expertHandle.service.IExpertHandleService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("expertHandle")
public class ExpertHandleBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IExpertService expertService;

    @Autowired
    private IExpertHandleService expertHandleService;

    /**
     * Like every hook here except the two that follow approval and abstaining, this returns
     * success without reading or writing any data.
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
        // The bill id is the expert handle record's id; if that record or its expert is not found,
        // the next call or the flag update throws NullPointerException before anything is saved.
        ExpertHandleEntity entity = expertHandleService.selectById(billId);
        ExpertEntity expertEntity = expertService.selectById(entity.getExpertId());
        expertEntity.setInLibrary("否");
        expertService.saveOrUpdate(expertEntity, true);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        ExpertHandleEntity entity = expertHandleService.selectById(billId);
        ExpertEntity expertEntity = expertService.selectById(entity.getExpertId());
        // Mirrors the approval hook with the same lookup chain, but restores the flag to "是".
        expertEntity.setInLibrary("是");
        expertService.saveOrUpdate(expertEntity, true);
        return CommonResponse.success();
    }
}
