/*
 * Hooks the disposal bill into the approval flow under the bean name "dispose". It reloads the
 * bill by id in each hook that needs it, and moves stock through IDisposeService. Submit applies
 * the false adjustment, and withdrawing before approval rolls it back. Approval applies the true
 * adjustment, and abstaining clears the actual amounts and rolls back both. The before-hooks only
 * validate, or consult the platform bill-type API, and return an error response to stop the step.
 */
package com.lorlalio.business.zdsmaterial.out.service.impl;

import com.lorlalio.business.zdsmaterial.out.bean.DisposeDetailEntity;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeEntity;
import com.lorlalio.business.zdsmaterial.out.service.IDisposeService;
import com.lorlalio.business.zdsmaterial.out.vo.DisposeVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 材料处置审批
 *
 */
@Service("dispose")
public class DisposeBpmServiceImpl implements ICommonBusinessService {

    /**
     * Used only to record the result of the reference check before abstaining.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Platform API asked whether a bill is referenced downstream.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Disposal service that every hook uses to load the bill and change stock.
     */
    @Autowired
    private IDisposeService service;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer billState, String billCode) {
        // Loads the bill fresh, because only its id reaches the hook. The false adjustment applied
        // here is undone by afterHasBpmBack.
        DisposeEntity disposeEntity = service.selectById(id);
        service.inOutStore(disposeEntity, false);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer billState, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer billState, String billCode) {
        // Undoes the false adjustment made by afterSubmitProcessor, so a withdrawn bill holds no
        // stock change.
        DisposeEntity disposeEntity = service.selectById(id);
        service.inOutStoreRollback(disposeEntity, false);
        return CommonResponse.success();

    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer billState, String billCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer billState, String billCode) {
        // The Boolean result of validateStoreNum is not read, so this hook only stops approval if
        // validation throws.
        DisposeEntity disposeEntity = service.selectById(id);
        DisposeVO disposeVO = BeanMapper.map(disposeEntity, DisposeVO.class);
        service.validateStoreNum(disposeVO);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer billState, String billCode) {
        DisposeEntity disposeEntity = service.selectById(id);
        // When the bill arrives in COMMITED_STATE, the false adjustment is applied here before the
        // true one. Otherwise only the true adjustment is applied, on top of the false one from
        // afterSubmitProcessor. In both cases the bill ends with both adjustments, which
        // afterAbstainingProcessor rolls back.
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(billState)) {
            service.inOutStore(disposeEntity, false);
            service.inOutStore(disposeEntity, true);
        } else {
            service.inOutStore(disposeEntity, true);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer billState, String billCode) {
        // A failed response from checkQuote means the bill is referenced by a later business
        // document. The returned error then blocks abstaining before any stock or amounts change.
        CommonResponse<String> res = billTypeApi.checkQuote(billCode, id);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer billState, String billCode) {
        DisposeEntity disposeEntity = service.selectById(id);
        // The loop assumes the detail list is not null.
        List<DisposeDetailEntity> detailList = disposeEntity.getDisposeDetailList();
        for(DisposeDetailEntity vo:detailList){
            vo.setActualTaxMny(null);
            vo.setActualMny(null);
        }
        // The cleared actual amounts are saved before stock is rolled back, so the bill no longer
        // carries them even while the rollback runs.
        disposeEntity.setActualDisposeMny(null);
        disposeEntity.setActualDisposeTaxMny(null);
        service.saveOrUpdate(disposeEntity, false);

        // Rolls back in the reverse order of approval: first the true adjustment, then the false
        // one.
        service.inOutStoreRollback(disposeEntity, true);
        service.inOutStoreRollback(disposeEntity, false);
        return CommonResponse.success();
    }
}
