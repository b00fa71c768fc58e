/*
 * Bill-state hook bean yzxh that keeps the zt column of YzdjEntity rows in step with a Yzxh bill,
 * matching rows whose billCode equals the bill's yzbhCode. Four hooks share one pattern: load the
 * bill with getById, set zt, and run IYzdjService.update. afterSubmitProcessor and
 * afterApprovalProcessor write YXH, while afterHasBpmBack and afterAbstainingProcessor write ZBZK.
 * Keeper and unit columns are never touched, and every hook returns success.
 */
package com.lorlalio.business.sealm.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.sealm.bean.YzdjEntity;
import com.lorlalio.business.sealm.bean.YzxhEntity;
import com.lorlalio.business.sealm.consts.SealmYzztConsts;
import com.lorlalio.business.sealm.service.IYzdjService;
import com.lorlalio.business.sealm.service.IYzxhService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("yzxh")
public class YzxhBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IYzxhService service;
    @Autowired
    private IYzdjService yzdjService;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Neither this hook nor the other three acting hooks has a null guard. The bill for billId
        // must exist, since yzbhCode is read from it directly.
        YzxhEntity yzxhEntity = service.getById(billId);
        LambdaUpdateWrapper<YzdjEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(YzdjEntity::getZt, SealmYzztConsts.YXH);
        // For example, a bill with yzbhCode A1 sets zt to YXH on every YzdjEntity row with
        // billCode A1. If no row matches, zero rows are updated and the hook still succeeds.
        updateWrapper.eq(YzdjEntity::getBillCode,yzxhEntity.getYzbhCode());
        yzdjService.update(updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        YzxhEntity yzxhEntity = service.getById(billId);
        LambdaUpdateWrapper<YzdjEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // This writes the same ZBZK value as afterAbstainingProcessor, so HasBpmBack and
        // abstaining leave a matched row with the same zt.
        updateWrapper.set(YzdjEntity::getZt, SealmYzztConsts.ZBZK);
        updateWrapper.eq(YzdjEntity::getBillCode,yzxhEntity.getYzbhCode());
        yzdjService.update(updateWrapper);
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
        YzxhEntity yzxhEntity = service.getById(billId);
        LambdaUpdateWrapper<YzdjEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // This writes the same YXH value as afterSubmitProcessor, so a row still holding it after
        // submit keeps its zt on approval.
        updateWrapper.set(YzdjEntity::getZt, SealmYzztConsts.YXH);
        updateWrapper.eq(YzdjEntity::getBillCode,yzxhEntity.getYzbhCode());
        yzdjService.update(updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        YzxhEntity yzxhEntity = service.getById(billId);
        LambdaUpdateWrapper<YzdjEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Only zt is set to ZBZK. Every other YzdjEntity column keeps its value.
        updateWrapper.set(YzdjEntity::getZt, SealmYzztConsts.ZBZK);
        updateWrapper.eq(YzdjEntity::getBillCode,yzxhEntity.getYzbhCode());
        yzdjService.update(updateWrapper);
        return CommonResponse.success();
    }
}
