/*
 * Approval-flow hooks for candidate bills: each hook receives the bill id, state and bill type
 * code and returns a CommonResponse. Only three hooks do any work, and each reads the candidate to
 * reach its linked purchase project. Approval sets the project's directFlag to 4. The
 * pre-withdrawal hook blocks withdrawal when the platform reports the bill as referenced or when
 * any result row exists for the same project. The post-withdrawal hook then resets directFlag from
 * the project's performWay and bidMethod.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.procurement.perform.bean.CandidateEntity;
import com.lorlalio.business.procurement.perform.bean.PurchaseProjectEntity;
import com.lorlalio.business.procurement.perform.bean.ResultEntity;
import com.lorlalio.business.procurement.perform.service.ICandidateService;
import com.lorlalio.business.procurement.perform.service.IPurchaseProjectService;
import com.lorlalio.business.procurement.perform.service.IResultService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("candidate")
public class CandidateBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IBillTypeApi billTypeApi;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ICandidateService service;
    @Autowired
    private IResultService resultService;
    @Autowired
    private IPurchaseProjectService purchaseProjectService;

    /**
     * The submit, rollback, in-approval-back and pre-approval hooks make no checks or writes and
     * always return success.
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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The candidate is read only to get its purchaseProjectId; the change is written to the
        // project, not to the candidate.
        CandidateEntity entity = service.selectById(billId);
        PurchaseProjectEntity purchaseProjectEntity = purchaseProjectService.selectById(entity.getPurchaseProjectId());
        //审批之后改采购类型为 选取供应商--直接生成合同
        purchaseProjectEntity.setDirectFlag(4);
        purchaseProjectService.saveOrUpdate(purchaseProjectEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // The platform reference check runs first, so a failed response stops here before any
        // database read. The user sees a fixed message, while the platform's own message is only
        // logged.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        CandidateEntity entity = service.selectById(billId);
        // Counts result rows for the same purchase project, not for this bill id, so a single
        // result row (count 1 > 0) blocks withdrawal.
        LambdaQueryWrapper<ResultEntity> resultWrapper = Wrappers.lambdaQuery();
        resultWrapper.eq(ResultEntity::getPurchaseProjectId, entity.getPurchaseProjectId());
        long num = resultService.count(resultWrapper);
        if (num > 0) {
            return CommonResponse.error("当前单据已被采购结果审批引用，不能弃审！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //弃审后，改采购类型
        CandidateEntity entity = service.selectById(billId);
        PurchaseProjectEntity purchaseProjectEntity = purchaseProjectService.selectById(entity.getPurchaseProjectId());
        // "2".equals is null-safe, so a null performWay or any other value falls to the else
        // branch and resets directFlag to 0.
        if ("2".equals(purchaseProjectEntity.getPerformWay())) {
            //弃审 改采购类型 1上个节点是定向-》定向  2询比-》询比
            if (1 == purchaseProjectEntity.getBidMethod()) {
                purchaseProjectEntity.setDirectFlag(2);
            } else {
                purchaseProjectEntity.setDirectFlag(3);
            }

        } else {
            //弃审 改采购类型为 0询比-》默认
            purchaseProjectEntity.setDirectFlag(0);
        }

        purchaseProjectService.saveOrUpdate(purchaseProjectEntity);
        return CommonResponse.success();
    }
}
