/*
 * Handles workflow callbacks for contract freeze and unfreeze bills, registered as a Spring bean.
 * The submit and pre-approval hooks stamp the current time and session user onto the freeze bill.
 * Final approval stamps the effective date and moves the linked contract's performance state to
 * match the bill's requested state. Abstaining reverses the contract's state, but only when this
 * bill is the newest qualifying freeze bill for that contract. The withdraw-after and
 * abstain-before hooks return error responses with a message.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.proequipmentcorprent.rent.enums.PerformanceStatusEnum;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractFreezeEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractFreezeService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name is the key this implementation is registered under in the Spring context, separate
 * from its class name.
 */
@Service("temporaryContractFreeze")
public class TemporaryContractFreezeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ITemporaryContractService contractService;
    @Autowired
    private ITemporaryContractFreezeService service;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IBillTypeApi billTypeApi;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        TemporaryContractFreezeEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======终审前回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        TemporaryContractFreezeEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======提交完回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return  CommonResponse.success("冻结解冻审批回调处理成功");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {

        return CommonResponse.error("合同冻结不支持测回");
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        TemporaryContractFreezeEntity e = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        e.setCommitDate(new Date());
        e.setCommitUserCode(userContext.getUserCode());
        e.setCommitUserName(userContext.getUserName());
        logger.info("======终审前回调======,{}", JSONObject.toJSONString(e));
        service.saveOrUpdate(e, false);
        return CommonResponse.success("冻结解冻审批回调处理成功");
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("afterApprovalProcessor 终审审核完回调 触发");
        TemporaryContractFreezeEntity entity = service.selectById(billId);
        if (entity != null) {
            // The effective date is saved on the bill before the contract is touched.
            entity.setEffectiveDate(new Date());
            service.saveOrUpdate(entity, false);
            QueryParam param = new QueryParam();
            // Builds an equality filter on the contract id and uses the first result of the list
            // query as the contract.
            param.getParams().put("id", new Parameter("eq", entity.getContractId()));
            logger.error("合同查询参数" + JSONObject.toJSONString(param));
            List<TemporaryContractEntity> contractEntities = contractService.queryList(param, false);
            // The bill's requested state decides the contract's new state: 5 sets it to frozen and
            // 2 sets it to in-performance. Any other value leaves the state as it was, but the
            // contract is still saved.
            if(entity.getContractPerformanceState() == 5) {
                contractEntities.get(0).setContractPerformanceState(PerformanceStatusEnum.已冻结.getCode());
            }else if(entity.getContractPerformanceState() == 2) {
                contractEntities.get(0).setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
            }
            logger.error("终审审核完回调" + JSONObject.toJSONString(contractEntities.get(0)));
            contractService.saveOrUpdate(contractEntities.get(0), false);

        }
        return CommonResponse.success("合同冻结/解冻 终审审核完回调处理成功!！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("合同冻结不支持测回");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        TemporaryContractFreezeEntity entity = service.selectById(billId);
        LambdaQueryWrapper<TemporaryContractFreezeEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(TemporaryContractFreezeEntity::getContractId, entity.getContractId());
        // Only bills for the same contract whose bill state is 1 or 3 count, sorted newest first
        // by creation time, so the first element is the latest.
        wrapper.in(TemporaryContractFreezeEntity::getBillState, Arrays.asList(1, 3));
        wrapper.orderByDesc(TemporaryContractFreezeEntity::getCreateTime);
        List<TemporaryContractFreezeEntity> list = service.list(wrapper);
        // When no bill qualifies, the contract is left untouched and success is still returned.
        if (ListUtil.isNotEmpty(list)) {
            TemporaryContractFreezeEntity freezeEntity = list.get(0);
            // For example, if bills A and then B were created for one contract and both qualify,
            // abstaining A throws because B is first in the list. Abstaining B proceeds.
            if (!freezeEntity.getId().equals(billId)) {
                throw new BusinessException("存在更晚的冻结单，不允许撤回/弃审！");
            }
            TemporaryContractEntity contractEntity = contractService.getById(entity.getContractId());
            // Toggles the performance state set at final approval between in-performance and
            // frozen. Any other state is saved unchanged.
            if (PerformanceStatusEnum.履约中.getCode().equals(contractEntity.getContractPerformanceState())) {
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.已冻结.getCode());
            } else if (PerformanceStatusEnum.已冻结.getCode().equals(contractEntity.getContractPerformanceState())) {
                contractEntity.setContractPerformanceState(PerformanceStatusEnum.履约中.getCode());
            }
            contractService.saveOrUpdate(contractEntity, false);
        }
        return CommonResponse.success();
    }


    /**
     * Asks the bill-type API whether this bill is referenced by downstream business. A non-success
     * reply becomes an error saying the bill cannot be abstained, and any success becomes a fixed
     * success message.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审！");
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }


}
