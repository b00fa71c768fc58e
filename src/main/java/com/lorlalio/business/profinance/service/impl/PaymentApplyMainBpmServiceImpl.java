/*
 * Runs the approval-workflow hooks for a payment application main bill (the "paymentApplyMain"
 * bean). The hooks for withdrawing and abandoning approval share bpmBackCheck, which loads the
 * bill and refuses when any of its contracts has an uncommitted application, or when any child row
 * is closed or already has a paid amount. After approval, each child application is reloaded,
 * given the new state and its approved amount, sent on through applyService when it has a pay
 * account, and saved. getLock and unLock use Redis with retries and must be used as a pair, since
 * unLock closes the connection.
 */
package com.lorlalio.business.profinance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.business.profinance.bean.PaymentApplyMainEntity;
import com.lorlalio.business.profinance.service.IPaymentApplyMainService;
import com.lorlalio.business.profinance.service.IPaymentApplyService;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * The bean name "paymentApplyMain" is the name under which Spring registers this hook
 * implementation.
 */
@Service("paymentApplyMain")
public class PaymentApplyMainBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IPaymentApplyMainService service;

    @Autowired
    private IPaymentApplyService applyService;

    @Autowired
    private JedisPool jedisPool;

    /**
     * The base wait in milliseconds. Retry n sleeps n times this value, so the waits grow as 5000,
     * 10000, and so on up to 50000.
     */
    private long retryInterval = 5000L;

    /**
     * getLock loops while retryTime <= maxRetryTime, so it makes up to 11 attempts in all. The
     * worst-case total sleep is (1+…+10)×5000 = 275000 ms.
     */
    private final int maxRetryTime = 10;

    /**
     * The value stored under a lock key by getLock. unLock takes the value to release as a
     * separate parameter, so callers must pass this same string.
     */
    private final String OPERATE = "PROFINANCE_PAY_RESULT";

    private static final String PROFINANCE_LOCK_KEY_PREFIX = "payment_apply_lock";

    private final Logger logger = LoggerFactory.getLogger(getClass());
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
        // Withdrawal gets the same checks as abandoning approval (see bpmBackCheck).
        return bpmBackCheck(billId, state, billTypeCode);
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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        // The main bill is loaded only to get its list of child applications. Each child is then
        // reloaded through applyService before it is changed.
        PaymentApplyMainEntity entity = service.selectById(billId);
        if (CollectionUtils.isNotEmpty(entity.getPaymentApplyList())) {
            for (PaymentApplyEntity apply : entity.getPaymentApplyList()) {
                apply = applyService.selectById(apply.getId());
                apply.setBillState(state);
                // On approval, the actual applied amount is set to the approved amount, so any
                // change made during approval decides what gets paid.
                apply.setActualApplyMny(apply.getApprovalMny());
                // Only children with a pay account number are sent on through sendPayToNC.
                // Children without one are still saved with the new state and amount.
                if (null != apply.getPayAccountNum()) {
                    applyService.sendPayToNC(apply);
                }
                applyService.saveOrUpdate(apply, false);
            }
        }

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abandoning approval uses the same checks as withdrawal.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The checks run in order and the first failure is returned: bill missing, uncommitted
     * application on a related contract, any child closed, any child with an actual paid amount
     * above zero. A success response carries a message, unlike the other hooks.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        logger.info("付款申请单据billId-{}, state-{}, billTypeCode-{}撤回前校验", billId, state, billTypeCode);
        PaymentApplyMainEntity entity = service.selectById(billId);
        if (entity == null) {
            return CommonResponse.error("查询不到该单据信息！");
        }
        logger.info("撤回前付款申请实体信息为：{}", JSONObject.toJSONString(entity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // 判断是否存在自由态的合同的付款申请
        List<Long> contractIds = entity.getPaymentApplyList().stream().map(x -> x.getContractId()).filter(Objects::nonNull).distinct().collect(Collectors.toList());
        if (CollectionUtils.isNotEmpty(contractIds)) {
            QueryWrapper<PaymentApplyEntity> listQuery = new QueryWrapper<>();
            listQuery.in("contract_id", contractIds);
            listQuery.eq("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            // The query covers every payment application on these contracts that is still in the
            // uncommitted state, not only this bill's children. One uncommitted application
            // elsewhere on the same contract therefore blocks the action.
            List<PaymentApplyEntity> list = applyService.list(listQuery);
            if (CollectionUtils.isNotEmpty(list)) {
                String contractCodes = list.stream().map(x -> x.getContractCode()).filter(Objects::nonNull).distinct().collect(Collectors.joining(","));
                return CommonResponse.error("下列合同【" + contractCodes + "】已存在自由态的付款申请，不能弃审/撤回！");
            }
        }
        // A single closed child, with closeState equal to 1, is enough to block the whole bill.
        boolean closeFlag = entity.getPaymentApplyList().stream().anyMatch(x -> Objects.equals(x.getCloseState(), 1));
        if (closeFlag) {
            return CommonResponse.error("当前单据已关闭，不能弃审/撤回！");
        }
        // Any child with actual money paid (actualMny > 0) blocks abandoning approval or
        // withdrawal.
        boolean actualFlag = entity.getPaymentApplyList().stream().anyMatch(x -> ComputeUtil.isGreaterThan(x.getActualMny(), BigDecimal.ZERO));
        if (actualFlag) {
            return CommonResponse.error("当前付款单已存在实际支付金额无法弃审");
        }

        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }


    /**
     * 快速尝试获取锁,如果锁对应的key存在,则休眠x毫秒后开始第(x/5000+1)次尝试
     *
     * @param key
     * @return
     */
    public boolean getLock(String key, Jedis jedis) {
        // retryTime counts the attempts made so far. The first attempt (retryTime 0) runs at once,
        // with no sleep.
        int retryTime = 0;
        boolean lock = false;
        while (!lock && retryTime <= maxRetryTime) {
            try {
                if (retryTime > 0) {
                    logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, retryTime * retryInterval);
                    // Before the third attempt, retryTime is 2, so the thread sleeps 2 × 5000 =
                    // 10000 ms.
                    Thread.sleep(retryTime * retryInterval);
                }
                retryTime++;
                // The attempt count goes up before tryLock, so a failed attempt still counts
                // toward the maxRetryTime limit.
                lock = RedisTool.tryLock(jedis, key, OPERATE, 600);
                if (!lock) {
                    continue;
                }
                return true;
            } catch (Exception e) {
                logger.error("根据键-{}获取reids锁异常", JSONObject.toJSONString(key));
                return false;
            }
        }
        // Reached when all 11 attempts find the key already held.
        return false;
    }


    /**
     * 根据key解锁
     */
    public void unLock(Jedis jedis, boolean locked, String key, String operate) {
        // The lock is released only when the caller got it, so a failed getLock does not release a
        // lock held by someone else.
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, operate);
            }
        } finally {
            // The connection is closed in finally even if releasing throws, so the Jedis instance
            // must not be used after this call.
            if (null != jedis) {
                jedis.close();
            }
        }
    }

}
