/*
 * Workflow callbacks for the ZzryjEntity bill, which keep the dqbgrId and dqbgrName fields in step
 * between the bill and the YzdjEntity rows whose billCode equals the bill's yzbhCode. After
 * submission and after approval, the bill's dqbgrId and dqbgrName are copied onto those rows.
 * After the HasBpmBack and Abstaining hooks, the dqbgrId of the single matching row is copied back
 * onto the bill. The remaining hooks do nothing and return success.
 */
package com.lorlalio.business.sealm.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.sealm.bean.YzdjEntity;
import com.lorlalio.business.sealm.bean.ZzryjEntity;
import com.lorlalio.business.sealm.service.IYzdjService;
import com.lorlalio.business.sealm.service.IZzryjService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("zzryj")
public class ZzryjBpmServiceImpl implements ICommonBusinessService {

    /**
     * Reads the bill by id and writes dqbgrId back onto it.
     */
    @Autowired
    private IZzryjService service;

    /**
     * Reads and updates YzdjEntity rows matched by bill code.
     */
    @Autowired
    private IYzdjService yzdjService;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Loads the bill whose dqbgr fields are pushed onto YzdjEntity.
        ZzryjEntity zzryjEntity = service.getById(billId);
        LambdaUpdateWrapper<YzdjEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(YzdjEntity::getDqbgrId,zzryjEntity.getDqbgrId());
        updateWrapper.set(YzdjEntity::getDqbgrName,zzryjEntity.getDqbgrName());
        // Every YzdjEntity row whose billCode equals yzbhCode is updated, and no other column
        // changes.
        updateWrapper.eq(YzdjEntity::getBillCode,zzryjEntity.getYzbhCode());
        yzdjService.update(updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Loads the bill to get the yzbhCode used to find its YzdjEntity row.
        ZzryjEntity zzryjEntity = service.getById(billId);
        QueryWrapper<YzdjEntity> objectQueryWrapper = new QueryWrapper<>();
        YzdjEntity yzdjEntity = new YzdjEntity();
        yzdjEntity.setBillCode(zzryjEntity.getYzbhCode());
        // MyBatis-Plus turns the non-null fields of this probe entity into equality conditions, so
        // the query is billCode = yzbhCode.
        objectQueryWrapper.setEntity(yzdjEntity);
        // getOne expects at most one row with this bill code.
        YzdjEntity yzdjEnties = yzdjService.getOne(objectQueryWrapper);
        LambdaUpdateWrapper<ZzryjEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // Only dqbgrId is copied back. The bill's dqbgrName is left as it is.
        updateWrapper.set(ZzryjEntity::getDqbgrId,yzdjEnties.getDqbgrId());
        updateWrapper.eq(ZzryjEntity::getId,billId);
        service.update(updateWrapper);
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
        // Same push as after submit, so YzdjEntity matches the bill as approved.
        ZzryjEntity zzryjEntity = service.getById(billId);
        LambdaUpdateWrapper<YzdjEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(YzdjEntity::getDqbgrId,zzryjEntity.getDqbgrId());
        updateWrapper.set(YzdjEntity::getDqbgrName,zzryjEntity.getDqbgrName());
        updateWrapper.eq(YzdjEntity::getBillCode,zzryjEntity.getYzbhCode());
        yzdjService.update(updateWrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Same pull as after HasBpmBack: the bill takes dqbgrId from the YzdjEntity row with its
        // bill code.
        ZzryjEntity zzryjEntity = service.getById(billId);
        QueryWrapper<YzdjEntity> objectQueryWrapper = new QueryWrapper<>();
        YzdjEntity yzdjEntity = new YzdjEntity();
        yzdjEntity.setBillCode(zzryjEntity.getYzbhCode());
        objectQueryWrapper.setEntity(yzdjEntity);
        YzdjEntity yzdjEnties = yzdjService.getOne(objectQueryWrapper);
        LambdaUpdateWrapper<ZzryjEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(ZzryjEntity::getDqbgrId,yzdjEnties.getDqbgrId());
        updateWrapper.eq(ZzryjEntity::getId,billId);
        service.update(updateWrapper);
        return CommonResponse.success();
    }

}
