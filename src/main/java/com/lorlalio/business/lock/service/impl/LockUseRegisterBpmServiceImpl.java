/*
 * Marks a lock as lent out once its usage registration bill passes final approval. The hook loads
 * the bill by id, follows its lock id to the lock record and sets a fixed state value before
 * saving. A missing bill or lock is skipped without error. All other hooks return success without
 * touching data.
 */
package com.lorlalio.business.lock.service.impl;

import com.lorlalio.business.lock.bean.LockEntity;
import com.lorlalio.business.lock.bean.LockUseRegisterEntity;
import com.lorlalio.business.lock.service.ILockService;
import com.lorlalio.business.lock.service.ILockUseRegisterService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("lockUseRegister")
public class LockUseRegisterBpmServiceImpl implements ICommonBusinessService {

    /**
     * Source of the usage bill; only its lock id and lock name are read.
     */
    @Autowired
    private ILockUseRegisterService service;
    /**
     * Reads and saves the lock whose state is changed.
     */
    @Autowired
    private ILockService lockService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        //提交前
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        //提交后
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        //撤回前
        return CommonResponse.success();
    }

    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        //撤回后
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        //审批中驳回前
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //审批终审前
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //审批终审后
        LockUseRegisterEntity entity = service.getById(billId);
        if(entity != null) {
            logger.info("CA锁使用登记表终审审核完，修改对应CA锁状态，锁名称：{}", entity.getLockName());
            LockEntity lockEntity = lockService.getById(entity.getLockId());
            // A bill pointing at a lock that is not found is skipped quietly, unlike the
            // change-register hook, which logs a warning.
            if(lockEntity != null) {
                // The state is set to the same literal on every approval, whatever the lock's
                // current state, so approving two bills for one lock gives the same result as
                // approving one.
                lockEntity.setLockState("借用");
                lockService.saveOrUpdate(lockEntity);
            }
        }
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //弃审前
        return CommonResponse.success();
    }

    /**
     * Abstaining leaves the state set at final approval in place.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //弃审后
        return CommonResponse.success();
    }
}
