/*
 * Handles approval-workflow callbacks for payment application bills. Submission always succeeds.
 * Final approval copies the approved amount into the actual applied amount, pushes the bill
 * through sendPayToNC when it has a pay account number, and then saves it. Both withdrawal hooks
 * run one shared check, which refuses when the contract already has an uncommitted application,
 * the bill is closed, or money has been paid. getLock and unLock form a pair around a Redis lock:
 * getLock polls with growing waits, and unLock releases the lock and closes the Jedis connection
 * passed in.
 */
package com.lorlalio.business.profinance.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.profinance.bean.PaymentApplyEntity;
import com.lorlalio.business.profinance.service.IPaymentApplyService;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * @Description 付款申请单审批回调proccessor
 */
@Service("paymentApply")
public class PaymentApplyBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IPaymentApplyService service;
    @Autowired
    private JedisPool jedisPool;

    //获取锁的失败重试间隔
    private long retryInterval = 5000;
    //获取锁的失败重试次数
    private final int maxRetryTime = 10;

    /**
     * getLock always locks with this value, so a caller of unLock would pass the same string as
     * operate.
     */
    private final String OPERATE = "PROFINANCE_PAY_RESULT";
    private static final String PROFINANCE_LOCK_KEY_PREFIX = "payment_apply_lock";

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success("付款申请-提交前回调成功！");
    }

    /**
     * 审批通过后，业务回调方法
     *
     * @param billId    单据id
     * @param state     审批状态
     * @param transCode 业务编码
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String transCode) {
        PaymentApplyEntity entity = this.service.selectById(billId);
        // The approved amount replaces the applied amount before any push, so sendPayToNC and the
        // save both see the final figure.
        entity.setActualApplyMny(entity.getApprovalMny());
        // A bill without a pay account number skips the push but is still saved.
        if (null != entity.getPayAccountNum()) {
            this.service.sendPayToNC(entity);
        }
        this.service.saveOrUpdate(entity, false);
        return CommonResponse.success("付款申请终审回调成功！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String transCode) {
        // Withdrawal and abstain share one check; the third argument is only logged, so the
        // transCode and billTypeCode names make no difference.
        return bpmBackCheck(billId, state, transCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * 弃审/撤回前校验：同合同存在自由态付款申请、单据已关闭或已有实际支付金额时不能弃审/撤回
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        logger.info("付款申请单据billId-{}, state-{}, billTypeCode-{}撤回前校验", billId, state, billTypeCode);
        PaymentApplyEntity paymentApplyEntity = this.service.selectById(billId);
        // A missing bill is reported as an error response rather than an exception.
        if (paymentApplyEntity == null) {
            return CommonResponse.error("查询不到该单据信息！");
        }
        logger.info("撤回前付款申请实体信息为：{}", JSONObject.toJSONString(paymentApplyEntity, SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue));


        // 同一合同下已存在自由态的付款申请时不能弃审/撤回
        if(paymentApplyEntity.getPaymentContractFlag() == 0){
            // Only bills with paymentContractFlag 0 run this check; one uncommitted bill with the
            // same contract_id is enough to refuse.
            QueryWrapper<PaymentApplyEntity> listQuery = new QueryWrapper<>();
            listQuery.eq("contract_id", paymentApplyEntity.getContractId());
            listQuery.eq("bill_state", BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
            long resultCount = this.service.count(listQuery);
            if(resultCount > 0){
                return CommonResponse.error("当前合同已存在自由态的付款申请 不能弃审/撤回！");
            }
        }


        // The checks run in order and the first failure is returned; closeState 1 means closed,
        // and null passes.
        if(null != paymentApplyEntity.getCloseState() && paymentApplyEntity.getCloseState().equals(1)) {
            return CommonResponse.error("当前单据已关闭，不能弃审/撤回！");
        }

        // compareTo == 1 means strictly above zero, so a null, zero or negative actual amount lets
        // the withdrawal through.
        if (paymentApplyEntity.getActualMny() != null && paymentApplyEntity.getActualMny().compareTo(BigDecimal.ZERO) == 1) {
            return CommonResponse.error("当前付款单已存在实际支付金额无法弃审");
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

    /**
     * 尝试获取redis锁 最多重试十次，第n次重试前等待n倍重试间隔
     *
     * @param key
     * @param jedis
     * @return
     */
    public boolean getLock(String key, Jedis jedis) {
        int retryTime = 0;
        boolean lock = false;
        // retryTime goes from 0 to 10, so there is one immediate try plus up to ten retries, which
        // is eleven tryLock calls in all.
        while (!lock && retryTime <= maxRetryTime) {
            try {
                // 第一次立即开始获取锁
                if (retryTime > 0) {
                    logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, retryTime * retryInterval);
                    // The wait grows linearly: retry n sleeps n × 5000 ms, for example 15000 ms
                    // before the third retry and 275 s across all ten.
                    Thread.sleep(retryTime * retryInterval);
                }
                // 增加重试次数
                retryTime += 1;
                // 10分钟自动释放锁
                lock = RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
                if (lock) {
                    return true;
                }
            } catch (Exception e) {
                // Any exception, including an interrupted sleep, ends the attempt with false
                // instead of retrying.
                logger.error("根据键-{}获取reids锁异常", JSONObject.toJSONString(key));
                return false;
            }

        }
        // Reached only when every try found the key already held.
        return false;
    }

    /**
     * The lock is released only when locked is true, but the connection is closed in finally even
     * if the release throws; a null jedis skips only the close.
     */
    public void unLock(Jedis jedis, boolean locked, String key, String operate) {
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, operate);
            }
        } finally {
            if (null != jedis) {
                jedis.close();
            }
        }
    }
}
