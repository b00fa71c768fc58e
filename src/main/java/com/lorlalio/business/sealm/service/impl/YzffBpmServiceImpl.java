/*
 * Copies fields from YzffEntity bills onto the YzdjEntity rows whose bill code equals the bill's
 * yzbh code, in response to workflow hook calls. Each active hook loads the bill by billId through
 * IYzffService. It then sends LambdaUpdateWrapper updates through IYzdjService. Submit sets zt to
 * WJDG and copies the bgr fields into dqbgr, a return (afterHasBpmBack) sets zt to ZBZK, and
 * approval sets zt to ZCFF and copies the bgr and bgdw fields. The other hooks do nothing, and
 * every hook returns CommonResponse.success(), so update results never change the response.
 */
package com.lorlalio.business.sealm.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.sealm.bean.YzdjEntity;
import com.lorlalio.business.sealm.bean.YzffEntity;
import com.lorlalio.business.sealm.consts.SealmYzztConsts;
import com.lorlalio.business.sealm.service.IYzdjService;
import com.lorlalio.business.sealm.service.IYzffService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean named yzff; the class holds no state beyond its injected services
 * and logger.
 */
@Service("yzff")
public class YzffBpmServiceImpl implements ICommonBusinessService {
    /**
     * Every write in this class goes through this service to the YzdjEntity table.
     */
    @Autowired
    private IYzdjService yzdjService;
    /**
     * Reads the YzffEntity bill that billId identifies.
     */
    @Autowired
    private IYzffService service;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * No check runs before submit, so this hook never blocks it.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("提交前回调：{}", 1111);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // The bill is loaded by primary key, and its yzbh code selects the YzdjEntity rows that
        // both updates below change.
        YzffEntity yzffEntity = service.getById(billId);
        LambdaUpdateWrapper<YzdjEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.set(YzdjEntity::getZt, SealmYzztConsts.WJDG);
        // The match is on bill code, so every YzdjEntity row sharing that code gets the new zt,
        // and a code with no rows changes nothing.
        updateWrapper.eq(YzdjEntity::getBillCode,yzffEntity.getYzbhCode());
        yzdjService.update(updateWrapper);
        /* 修改当前保管人id */
        LambdaUpdateWrapper<YzdjEntity> DjWrapper = new LambdaUpdateWrapper<>();
        // This second update is separate from the first and uses the same match condition, so only
        // its result reaches the log below.
        DjWrapper.set(YzdjEntity::getDqbgrId, yzffEntity.getBgrId());
        DjWrapper.set(YzdjEntity::getDqbgrName, yzffEntity.getBgrName());
        DjWrapper.eq(YzdjEntity::getBillCode,yzffEntity.getYzbhCode());
        boolean updated = yzdjService.update(DjWrapper);

        // The boolean is only logged; the hook returns success whether or not any row was updated.
        logger.info("接收到投标报名Task参数：{}", updated);
        return CommonResponse.success();

    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // A null id or a bill that cannot be found skips the update, and the hook still returns
        // success.
        if(billId != null) {
            YzffEntity yzffEntity = service.selectById(billId);
            if (yzffEntity != null) {
                LambdaUpdateWrapper<YzdjEntity> wrapper = new LambdaUpdateWrapper<>();
                // Only zt changes, so the dqbgr and gldw values written by submit or approval stay
                // as they were.
                wrapper.set(YzdjEntity::getZt, SealmYzztConsts.ZBZK);
                wrapper.eq(YzdjEntity::getBillCode, yzffEntity.getYzbhCode());
                yzdjService.update(wrapper);
            }
        }
        logger.info("接收到投标报名Task参数2222：{}");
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
        YzffEntity yzffEntity = service.getById(billId);
        LambdaUpdateWrapper<YzdjEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // One statement writes zt together with dqbgr id and name from the bgr fields and gldw id
        // and name from the bgdw fields, so all five columns change together.
        updateWrapper.set(YzdjEntity::getZt, SealmYzztConsts.ZCFF);
        updateWrapper.set(YzdjEntity::getDqbgrId, yzffEntity.getBgrId());
        updateWrapper.set(YzdjEntity::getDqbgrName, yzffEntity.getBgrName());
        updateWrapper.set(YzdjEntity::getGldwId, yzffEntity.getBgdwId());
        updateWrapper.set(YzdjEntity::getGldwName, yzffEntity.getBgdwName());
        updateWrapper.eq(YzdjEntity::getBillCode,yzffEntity.getYzbhCode());
        boolean updated = yzdjService.update(updateWrapper);
        // The update result is logged but not checked before success is returned.
        logger.info("印章登记更新结果：{}", updated);
        return CommonResponse.success();
    }

    /**
     * The abstain hooks take no action.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
