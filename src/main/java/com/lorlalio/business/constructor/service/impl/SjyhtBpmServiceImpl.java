/*
 * Workflow callbacks for the "sjyht" bill type, where every hook returns success and only
 * beforeApprovalProcessor has an effect. For a bill whose supplement flag is 1, it loads the
 * record named by the bill's main contract id. It then adds this bill's Bgqhte onto that record's
 * Bghhte and saves the record through the same ISjyhtService used for both reads.
 */
package com.lorlalio.business.constructor.service.impl;

import com.lorlalio.business.constructor.bean.SjyhtEntity;
import com.lorlalio.business.constructor.service.ISjyhtService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name is the key this handler is registered under; changing it changes which lookups
 * reach these hooks.
 */
@Service("sjyht")
public class SjyhtBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private ISjyhtService sjyhtService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer billState, String vouchdate) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer billState, String vouchdate, String newActivityId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer billState, String vouchdate) {
        // The bill is re-read by id so that its stored supplement flag and Bgqhte drive the
        // update.
        SjyhtEntity sjyhtEntity = sjyhtService.selectById(billId);
        // Only a flag of exactly 1 marks a supplementary bill; for any other value nothing is
        // written.
        if(sjyhtEntity.getSupplementFlag() == 1){
            SjyhtEntity ht = sjyhtService.selectById(sjyhtEntity.getMainContractId());
            // The main record's Bghhte becomes its current value plus the bill's Bgqhte, and
            // saveOrUpdate writes it back, so each supplementary bill passing this hook adds to
            // the same total.
            ht.setBghhte(ht.getBghhte()+ sjyhtEntity.getBgqhte());
            sjyhtService.saveOrUpdate(ht);
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer billState, String vouchdate) {
        return CommonResponse.success();
    }

}
