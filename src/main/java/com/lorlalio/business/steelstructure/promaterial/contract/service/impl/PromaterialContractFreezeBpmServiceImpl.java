/*
 * Connects the contract freeze/unfreeze bill to the bill-state workflow callbacks, under the bean
 * name promaterialContractFreeze. After submit, it stamps the bill with the submit time and the
 * session user. After final approval, it stamps the effective date, loads the contract the bill
 * points to, copies the frozen or in-performance status onto that contract, saves it and pushes it
 * on. Before an approved bill is rolled back, the bill-type API is asked whether the bill is
 * referenced downstream, and every withdrawal is refused.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractFreezeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractFreezeService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("promaterialContractFreeze")
public class PromaterialContractFreezeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPromaterialContractFreezeService service;

    @Autowired
    private IPromaterialContractService contractService;

    /**
     * Used only by bpmBackCheck, to ask whether this bill is quoted by downstream bills.
     */
    @Autowired
    private IBillTypeApi billTypeApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Records who submitted the bill and when. billId must name an existing freeze bill and the
     * session must hold a user context, because both are written to directly.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("-------------进入合同冻结/解冻afterSubmitProcessor方法-------------------------");
        //单据详情表
        PromaterialContractFreezeEntity entity = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        logger.info("查询出用户信息：{}", JSONObject.toJSONString(userContext));
        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        service.saveOrUpdate(entity);
        logger.info("提交前回调：{}", JSONObject.toJSONString(entity));
        return CommonResponse.success();
    }

    /**
     * Rollback of an approved bill depends on bpmBackCheck, so a bill that is referenced
     * downstream gets an error response here.
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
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
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Applies an approved freeze or unfreeze to its contract. If no bill is found for billId,
     * nothing is changed and success is still returned.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("-------------终审审核回调----------------");
        //单据详情表
        PromaterialContractFreezeEntity promaterialContractFreezeEntity = service.selectById(billId);
        if (promaterialContractFreezeEntity != null) {
            promaterialContractFreezeEntity.setEffectiveDate(new Date());
            service.saveOrUpdate(promaterialContractFreezeEntity, false);
            QueryParam queryParam = new QueryParam();
            // Filters contracts by id equal to the bill's contractId and takes the first row. At
            // least one contract must match, or get(0) throws.
            queryParam.getParams().put("id", new Parameter("eq", promaterialContractFreezeEntity.getContractId()));
            List<PromaterialContractEntity> contractList = contractService.queryList(queryParam);
            PromaterialContractEntity promaterialContractEntity = contractList.get(0);

            // Only two statuses are mapped. A frozen bill sets the contract to frozen, and an
            // in-performance bill restores it to in-performance. Any other status leaves the
            // contract's status as it was, but the contract is still saved and pushed.
            if (PerformanceStatusEnum.已冻结.getCode().equals(promaterialContractFreezeEntity.getPerformanceStatus())) {
                promaterialContractEntity.setPerformanceStatus(PerformanceStatusEnum.已冻结.getCode());
            } else if (PerformanceStatusEnum.履约中.getCode().equals(promaterialContractFreezeEntity.getPerformanceStatus())) {
                promaterialContractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
            }
            // The contract is saved before BeanMapper copies it into the PromaterialContractVO
            // that is pushed.
            contractService.saveOrUpdate(promaterialContractEntity, false);
            contractService.pushContract(BeanMapper.map(promaterialContractEntity, PromaterialContractVO.class));
            logger.info("终审审核完，合同信息：{}",JSONObject.toJSONString(promaterialContractEntity));
        }
        return CommonResponse.success();
    }

    /**
     * Refuses every withdrawal, whatever the bill or state, with an error saying that
     * freeze/unfreeze bills may not be withdrawn.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("合同冻结/解冻不允许撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Any unsuccessful reply from checkQuote becomes the error that the bill is referenced
     * downstream and cannot be un-approved, whatever message the reply carried. Otherwise a
     * success response with a confirmation message is returned.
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
