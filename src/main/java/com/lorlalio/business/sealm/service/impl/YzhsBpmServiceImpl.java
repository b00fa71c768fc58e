/*
 * Applies workflow hook calls for YzhsEntity bills as updates to the YzdjEntity rows whose bill
 * code equals the bill's yzbh code. Each active hook loads the bill by billId through
 * IYzhsService. It does nothing when the id is null or no bill is found, and otherwise sends one
 * LambdaUpdateWrapper update through IYzdjService. Submit and approval both set zt to ZBZK and
 * copy the hsbgr fields into dqbgr, and approval also copies the hsdw fields into gldw. A return
 * (afterHasBpmBack) sets zt to YC only, and every hook returns CommonResponse.success().
 */
package com.lorlalio.business.sealm.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.sealm.bean.YzdjEntity;
import com.lorlalio.business.sealm.bean.YzhsEntity;
import com.lorlalio.business.sealm.consts.SealmYzztConsts;
import com.lorlalio.business.sealm.service.IYzdjService;
import com.lorlalio.business.sealm.service.IYzffService;
import com.lorlalio.business.sealm.service.IYzhsService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered as the Spring bean named yzhs; the class holds no state beyond its injected services.
 */
@Service("yzhs")
public class YzhsBpmServiceImpl implements ICommonBusinessService {
    /**
     * Reads the YzhsEntity bill for billId in each active hook.
     */
    @Autowired
    private IYzhsService service;
    @Autowired
    private IYzffService yzffService;
    @Autowired
    private IYzdjService yzdjService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // A null id or a missing bill makes this hook do nothing, and it still returns success.
        if(billId != null) {
            YzhsEntity yzhsEntity = service.selectById(billId);
            if (yzhsEntity != null) {
                LambdaUpdateWrapper<YzdjEntity> wrapper = new LambdaUpdateWrapper<>();
                // Approval writes the same ZBZK status, so after submit the row already shows it,
                // and approval adds only the gldw fields.
                wrapper.set(YzdjEntity::getZt, SealmYzztConsts.ZBZK);
                wrapper.set(YzdjEntity::getDqbgrId, yzhsEntity.getHsbgrId());
                wrapper.set(YzdjEntity::getDqbgrName, yzhsEntity.getHsbgrName());
                // The match is on bill code, so every YzdjEntity row sharing the yzbh code is
                // updated, and a code with no rows changes nothing.
                wrapper.eq(YzdjEntity::getBillCode, yzhsEntity.getYzbhCode());
                yzdjService.update(wrapper);
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        if(billId != null) {
            YzhsEntity yzhsEntity = service.selectById(billId);
            if (yzhsEntity != null) {
                LambdaUpdateWrapper<YzdjEntity> wrapper = new LambdaUpdateWrapper<>();
                // Only zt changes to YC, so the dqbgr values written at submit stay in place after
                // a return.
                wrapper.set(YzdjEntity::getZt, SealmYzztConsts.YC);
                wrapper.eq(YzdjEntity::getBillCode, yzhsEntity.getYzbhCode());
                yzdjService.update(wrapper);
            }
        }
        return CommonResponse.success();
    }

    /**
     * Neither before-approval hook blocks the flow; both return success at once.
     */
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
        // Repeats the submit update and adds gldw id and name from the hsdw fields, all in one
        // statement.
        if(billId != null) {
            YzhsEntity yzhsEntity = service.selectById(billId);
            if (yzhsEntity != null) {
                LambdaUpdateWrapper<YzdjEntity> wrapper = new LambdaUpdateWrapper<>();
                wrapper.set(YzdjEntity::getZt, SealmYzztConsts.ZBZK);
                wrapper.set(YzdjEntity::getDqbgrId, yzhsEntity.getHsbgrId());
                wrapper.set(YzdjEntity::getDqbgrName, yzhsEntity.getHsbgrName());
                wrapper.set(YzdjEntity::getGldwId, yzhsEntity.getHsdwId());
                wrapper.set(YzdjEntity::getGldwName, yzhsEntity.getHsdwName());
                wrapper.eq(YzdjEntity::getBillCode, yzhsEntity.getYzbhCode());
                // The update result is dropped, so an update that matches no rows still ends in
                // success.
                yzdjService.update(wrapper);
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * No action is taken after abstaining.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
