/*
 * Applies an approved lock change bill to the lock it names. When final approval finishes, the
 * bill is loaded by id and its deadline is copied onto the referenced lock, which is then saved.
 * Every other hook, abstaining included, returns success and changes nothing.
 */
package com.lorlalio.business.lock.service.impl;

import com.lorlalio.business.lock.bean.LockChangeRegisterEntity;
import com.lorlalio.business.lock.bean.LockEntity;
import com.lorlalio.business.lock.service.ILockChangeRegisterService;
import com.lorlalio.business.lock.service.ILockService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("lockChangeRegister")
public class LockChangeRegisterBpmServiceImpl implements ICommonBusinessService {

    /**
     * Source of the change bill, which holds the lock id, the lock name and the new deadline.
     */
    @Autowired
    private ILockChangeRegisterService service;
    /**
     * Reads and saves the lock whose deadline is replaced.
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
        LockChangeRegisterEntity entity = service.getById(billId);
        if(entity != null) {
            logger.info("CA锁延期变更表终审审核完，修改对应CA锁有效日期，锁名称：{}", entity.getLockName());
            // The lock is found by the id stored on the bill; the lock name is only used for the
            // log line above.
            LockEntity lockEntity = lockService.getById(entity.getLockId());
            // A missing lock is logged as a warning and skipped, and the hook still returns
            // success.
            if (lockEntity != null) {
                // The bill's deadline overwrites the lock's value as is, whether it is later or
                // earlier than the current one. For example, a lock due at year end and a bill
                // giving a date six months later leaves the lock with the later date.
                lockEntity.setDeadline(entity.getDeadline());
                lockService.saveOrUpdate(lockEntity);
            } else {
                logger.warn("CA锁延期变更表终审未找到对应CA锁，锁ID：{}", entity.getLockId());
            }
        }
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //弃审前
        return CommonResponse.success();
    }

    /**
     * Abstaining does not restore the previous deadline; the value copied at final approval stays
     * on the lock.
     */
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //弃审后
        return CommonResponse.success();
    }
}
