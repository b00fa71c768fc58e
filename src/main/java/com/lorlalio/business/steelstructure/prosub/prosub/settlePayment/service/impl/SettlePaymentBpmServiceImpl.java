/*
 * Workflow callbacks for settle payment bills that keep each bill and its parent settlement in
 * step. Submit stamps the committer. Final approval stamps the effective date and copies the
 * bill's cumulative paid totals onto the settlement. Withdrawal or abstaining first checks that
 * the bill is the newest committed or passed one for its settlement, then clears those stamps and
 * restores the settlement's totals from the bill's previous totals. Each path that changes the
 * settlement saves it and then pushes it to the settlement pool, where a failure is only logged.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.CollectionUtils;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.prosub.settlePayment.bean.SettlePaymentEntity;
import com.lorlalio.business.steelstructure.prosub.prosub.settlePayment.service.ISettlePaymentService;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("settlePayment")
public class SettlePaymentBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private ISettlePaymentService service;

    @Autowired
    private ISettleService settleService;

    /**
     * Supplies the current user's code and name for the commit stamps.
     */
    @Autowired
    private SessionManager sessionManager;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Loads the bill and saves it back after submit. The commit date and user are set only when
     * the new state equals the committed state code; otherwise the row is saved unchanged.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        SettlePaymentEntity settlePaymentEntity = service.selectById(billId);
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            UserContext userContext = sessionManager.getUserContext();
            settlePaymentEntity.setCommitDate(new Date());
            settlePaymentEntity.setCommitUserCode(userContext.getUserCode());
            settlePaymentEntity.setCommitUserName(userContext.getUserName());
        }
        service.saveOrUpdate(settlePaymentEntity, false);
        return CommonResponse.success("节点结算支付比例确认单审批回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * Runs in one transaction, so the bill and settlement saves roll back together if either
     * throws. A failed pool push comes back as a message rather than an exception, so it leaves
     * both saves in place.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SettlePaymentEntity settlePaymentEntity = service.selectById(billId);
        if (settlePaymentEntity != null) {
            settlePaymentEntity.setEffectiveDate(new Date());
        }
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            UserContext userContext = sessionManager.getUserContext();
            settlePaymentEntity.setCommitDate(new Date());
            settlePaymentEntity.setCommitUserCode(userContext.getUserCode());
            settlePaymentEntity.setCommitUserName(userContext.getUserName());
        }
        service.saveOrUpdate(settlePaymentEntity, false);
        // The settlement's totals are overwritten with the bill's cumulative totals rather than
        // added to them, so the most recently approved bill decides them.
        SettleEntity settleEntity = settleService.selectById(settlePaymentEntity.getSettleId());
        settleEntity.setTotalSettlePaymentTaxMny(settlePaymentEntity.getTotalSettlePaymentTaxMny());
        settleEntity.setTotalSettlePaymentMny(settlePaymentEntity.getTotalSettlePaymentMny());
        settleService.saveOrUpdate(settleEntity, false);
        logger.info("结算支付比例推送结算池对象settleEntity-{}", JSONObject.toJSONString(settleEntity));
        // 推送结算池
        String msg = settleService.pushSettleToPool(BeanMapper.map(settleEntity, SettleVO.class));
        // A non-blank message means the push failed; it is logged and success is still returned.
        if (StringUtils.isNotBlank(msg)) {
            logger.error("节点结算单-更新累计结算支付金额-【{}】推送结算池失败, 原因：{}", JSONObject.toJSONString(settleEntity), msg);
        }
        return CommonResponse.success("结算支付比例确认单终审回调成功！");
    }

    /**
     * Withdrawal and abstaining share the same check and rollback through bpmBackCheck.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Guards and reverses a bill before it is taken back. Example: if the settlement has passed or
     * committed bills 12 (newest create_time) and 9, then for billId 9 the first row is 12, so an
     * error is returned and nothing changes, while for billId 12 the check passes. An empty result
     * also passes.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        SettlePaymentEntity settlePaymentEntity = service.selectById(billId);
        //查询已提交/审批通过的结算支付比例，按创建时间倒序
        QueryWrapper<SettlePaymentEntity> listQueryOrderByTime = new QueryWrapper();
        listQueryOrderByTime.eq("settle_id", settlePaymentEntity.getSettleId());
        listQueryOrderByTime.in("bill_state", BillStateEnum.PASSED_STATE.getBillStateCode(),
                BillStateEnum.COMMITED_STATE.getBillStateCode());
        listQueryOrderByTime.orderByDesc("create_time");
        List<SettlePaymentEntity> listOrderByTime = service.list(listQueryOrderByTime);
        if (CollectionUtils.isNotEmpty(listOrderByTime) && null != listOrderByTime.get(0) && !listOrderByTime.get(0).getId().equals(billId)) {
            return CommonResponse.error("当前单据不是最新的支付比例确认单，不能弃审/撤回！");
        }

        // Once the check passes, the rollback happens here inside the before-hook, clearing the
        // effective and commit stamps.
        if (settlePaymentEntity != null) {
            settlePaymentEntity.setEffectiveDate(null);
            settlePaymentEntity.setCommitDate(null);
            settlePaymentEntity.setCommitUserCode(null);
            settlePaymentEntity.setCommitUserName(null);
        }
        service.saveOrUpdate(settlePaymentEntity, false);
        SettleEntity settleEntity = settleService.selectById(settlePaymentEntity.getSettleId());
        // Restores the settlement to the previous cumulative amounts recorded on this bill,
        // undoing what final approval copied over.
        settleEntity.setTotalSettlePaymentTaxMny(settlePaymentEntity.getLastSettlePaymentTaxMny());
        settleEntity.setTotalSettlePaymentMny(settlePaymentEntity.getLastSettlePaymentMny());
        settleService.saveOrUpdate(settleEntity, false);
        // 推送结算池
        String msg = settleService.pushSettleToPool(BeanMapper.map(settleEntity, SettleVO.class));
        if (StringUtils.isNotBlank(msg)) {
            logger.error("节点结算单-更新累计结算支付金额-【{}】推送结算池失败, 原因：{}", JSONObject.toJSONString(settleEntity), msg);
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }
}
