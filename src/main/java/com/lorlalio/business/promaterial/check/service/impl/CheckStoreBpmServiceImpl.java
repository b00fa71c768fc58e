/*
 * Workflow hooks for a stock-receipt bill, registered as the Spring bean "checkStore". Approval,
 * pre-abstain and post-abstain are the only hooks that do work; the rest return success and change
 * nothing. After approval the bill is loaded by id, storeFlag is set to 1 on the check record and
 * on the bill, and the receipt is posted to stock and pushed with "addInStore". Before an abstain,
 * the bill type service is asked whether the bill is referenced, and the abstain is refused if so.
 * After an abstain, both flags go back to 0 and qualifying bills have their stock entry rolled
 * back and pushed with "delInStore".
 */
package com.lorlalio.business.promaterial.check.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.promaterial.check.bean.CheckEntity;
import com.lorlalio.business.promaterial.check.bean.CheckStoreEntity;
import com.lorlalio.business.promaterial.check.service.ICheckService;
import com.lorlalio.business.promaterial.check.service.ICheckStoreService;
import com.lorlalio.business.store.api.IStoreManageApi;
import com.lorlalio.business.store.consts.InOutTypeEnum;
import com.lorlalio.business.store.vo.StoreManageVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("checkStore")
public class CheckStoreBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private ICheckStoreService service;

    @Autowired
    private IStoreManageApi storeManageApi;

    @Autowired
    private ICheckService checkService;

    /**
     * The submit, back, in-approval-back and pre-approval hooks below have no side effects and
     * always return success, so they never stop those workflow steps.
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

    /**
     * The bill is loaded once and its id keys every update here. Both flags are written before
     * stock is touched.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //审批通过后更新入库状态，入库并推送入库信息
        CheckStoreEntity entity = service.selectById(billId);

        //更新进场计划入库状态为已推送
        LambdaUpdateWrapper<CheckEntity> wrapper = new LambdaUpdateWrapper<>();
        // The loaded bill's id is the key for the check record too, so the check row with that
        // same id is the one marked.
        wrapper.in(CheckEntity::getId, entity.getId());
        wrapper.set(CheckEntity::getStoreFlag, 1);
        checkService.update(wrapper);

        //更新当前的入库单已经入库
        LambdaUpdateWrapper<CheckStoreEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(CheckStoreEntity::getId, entity.getId());
        updateWrapper.set(CheckStoreEntity::getStoreFlag, 1);
        service.update(updateWrapper);

        // Posting and the push happen only after both flags are 1. The push is keyed by billId
        // with action "addInStore", which the abstain path undoes with "delInStore".
        service.inStore(entity);
        service.pushInStoreToHt(billId, "addInStore");

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // The result is logged either way. A failed check is returned as an error carrying the
        // service's message, which refuses the abstain.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error(res.getMsg());
        }
        return CommonResponse.success();
    }

    /**
     * The same flags as on approval are reset to 0 first. The stock rollback then runs only for
     * bills that qualify, and a failed rollback restores the flags.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //弃审后回退入库状态，并撤回仓库入库
        CheckStoreEntity entity = service.selectById(billId);

        //回退进场计划入库状态
        LambdaUpdateWrapper<CheckEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.in(CheckEntity::getId, entity.getId());
        wrapper.set(CheckEntity::getStoreFlag, 0);
        checkService.update(wrapper);

        //更新当前的入库单状态回退
        LambdaUpdateWrapper<CheckStoreEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.in(CheckStoreEntity::getId, entity.getId());
        updateWrapper.set(CheckStoreEntity::getStoreFlag, 0);
        service.update(updateWrapper);

        //xhc 撤回仓库入库
        if(entity.getStoreType() == 0 && entity.getStoreFlag() == 1){
            List<Long> ids = new ArrayList<>();
            ids.add(billId);

            StoreManageVO storeManageVO = new StoreManageVO();
            // The rollback request names the bill as its source, marks it as a receiving entry and
            // targets the bill's own store.
            storeManageVO.setSourceId(entity.getId());
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.收料入库);
            storeManageVO.setStoreId(entity.getStoreId());
            storeManageVO.setOutEffectiveON(true);

            String stringInfo = JSONObject.toJSONString(storeManageVO);
            logger.info("消耗材撤回参数："+ stringInfo);

            // If this fails, both flags are set back to 1 before the error is returned.
            CommonResponse<StoreManageVO> response = storeManageApi.inOutStoreRollback(storeManageVO);
            if (!response.isSuccess()) {
                LambdaUpdateWrapper<CheckEntity> restoreWrapper = new LambdaUpdateWrapper<>();
                restoreWrapper.in(CheckEntity::getId, entity.getId());
                restoreWrapper.set(CheckEntity::getStoreFlag, 1);
                checkService.update(restoreWrapper);
                LambdaUpdateWrapper<CheckStoreEntity> restoreStoreWrapper = new LambdaUpdateWrapper<>();
                restoreStoreWrapper.in(CheckStoreEntity::getId, entity.getId());
                restoreStoreWrapper.set(CheckStoreEntity::getStoreFlag, 1);
                service.update(restoreStoreWrapper);
                return CommonResponse.error(response.getMsg());
            }
            logger.info("xhc推送仓库成功:"+response.getMsg());
            // This is reached only after a successful rollback, so the removal is pushed only when
            // the stock entry was actually withdrawn.
            service.pushInStoreToHt(billId, "delInStore");
        }

        return CommonResponse.success();
    }
}
