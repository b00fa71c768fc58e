/*
 * Reacts to workflow events on a contract-termination bill and carries their effect over to the
 * contract it terminates. On submit it records who submitted the bill and when. Before withdrawal
 * or unapproval it asks billTypeApi whether downstream bills reference this one, and refuses if
 * so. On final approval with draftType 2 it marks the bill signed and terminated, marks the linked
 * contract terminated, re-pushes that contract and, for purchase type "1", calls
 * service.targetCost; with draftType 1 it only resets the bill to unsigned. Unapproval puts the
 * contract back to 履约中 and calls targetCost again.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRelieveEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.DraftTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.PerformanceStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.SignatureStatusEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractRelieveService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractRelieveVO;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("promaterialcontractRelieve")
public class PromaterialContractRelieveBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IPromaterialContractRelieveService service;
    @Autowired
    private IPromaterialContractService contractService;

    /**
     * Base address that is put in front of the front-end card path to build the link passed to
     * targetCost on final approval.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IExecutionApi executionApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Uses the bill read by id with no null check, so billId must exist. The submitter's code and
     * name come from the current session's user context.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        PromaterialContractRelieveEntity entity = service.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();
        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        service.saveOrUpdate(entity);
        logger.info("提交前回调：{}", JSONObject.toJSONString(entity));
        return CommonResponse.success();
    }

    /**
     * Withdrawal is refused whenever the bill is referenced downstream; the check is shared with
     * bpmBackCheck.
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
     * 终审后处理
     * 草稿类型为2：
     * 1.合同解除单的签章状态=已签章，履约状态=已解除，生效日期=当前日期
     * 2.依据合同id更新该合同的履约状态=已解除，并重新推送该合同
     * 3.采购类型为1时推送目标成本
     * 草稿类型为1：签章状态初始化为未签章
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // A bill that cannot be found is skipped, and the method still reports success.
        PromaterialContractRelieveEntity promaterialContractRelieveEntity = service.selectById(billId);
        if (null != promaterialContractRelieveEntity) {
            // A draftType other than 1 or 2 falls through both branches and leaves the bill
            // unchanged.
            if (promaterialContractRelieveEntity.getDraftType() == 2) {
                promaterialContractRelieveEntity.setSignatureStatus(SignatureStatusEnum.已签章.getCode());
                promaterialContractRelieveEntity.setPerformanceStatus(PerformanceStatusEnum.已解除.getCode());
                promaterialContractRelieveEntity.setEffectiveDate(new Date());
                service.saveOrUpdate(promaterialContractRelieveEntity, false);
                QueryParam queryParam = new QueryParam();
                // Looks the contract up by id through a generic query. get(0) below relies on the
                // contract still existing; an empty result throws IndexOutOfBoundsException.
                queryParam.getParams().put("id", new Parameter("eq", promaterialContractRelieveEntity.getContractId()));
                List<PromaterialContractEntity> contractList = contractService.queryList(queryParam);
                PromaterialContractEntity promaterialContractEntity = contractList.get(0);
                promaterialContractEntity.setPerformanceStatus(PerformanceStatusEnum.已解除.getCode());
                contractService.saveOrUpdate(promaterialContractEntity, false);
                // The contract is saved as 已解除 before it is mapped and pushed, so the pushed copy
                // carries the new status.
                contractService.pushContract(BeanMapper.map(promaterialContractEntity, PromaterialContractVO.class));

                String linkUrl = "";
                // contractType 0 selects the material-contract relieve page, and any other value
                // selects the concrete page. For example, type 0 and bill id 42 give BaseHost,
                // then the contractMaterial relieve card path ending in id=42.
                if (promaterialContractEntity.getContractType() == 0) {
                    linkUrl = BaseHost + "ejc-steelstructure-frontend/#/contractMaterial/contractRelieve/card?id=" + promaterialContractRelieveEntity.getId();
                } else {
                    linkUrl = BaseHost + "ejc-steelstructure-frontend/#/contractConcrete/contractRelieve/card?id=" + promaterialContractRelieveEntity.getId();
                }
                // Target cost is sent only when purchaseType is exactly the string "1"; a value
                // such as "2" skips it.
                if (promaterialContractEntity.getPurchaseType().equals("1")) {
                    ExecutionVO executionVO = service.targetCost(BeanMapper.map(promaterialContractRelieveEntity, PromaterialContractRelieveVO.class), linkUrl, promaterialContractEntity.getContractType());
                    logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
                }
                logger.info("终审已签章处理完成！");
            } else if (promaterialContractRelieveEntity.getDraftType() == 1) {
                //上传线下,初始化为未签章
                promaterialContractRelieveEntity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
                service.saveOrUpdate(promaterialContractRelieveEntity, false);
                logger.info("终审上传解除协议处理完成，初始化为未签章");
            }
        }
        return CommonResponse.success();
    }

    /**
     * Runs the downstream-reference check before anything else, so a referenced bill is refused
     * before its signing state is looked at.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("合同解除进入弃审前事件，合同id：{}", billId);
        PromaterialContractRelieveEntity entity = service.selectById(billId);
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能撤回！");
        }
        // Signing statuses in which no signature is complete or in progress. An online-drafted
        // bill may be unapproved only while it is in one of these.
        List<String> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        // For example, an online bill in 已签章 is refused with the "already in effect" wording. An
        // online bill in any other status outside the list gets the "signing process exists"
        // wording. Bills of other draft types are never refused here.
        if (DraftTypeEnum.线上起草.getCode().equals(entity.getDraftType()) && !statusList.contains(entity.getSignatureStatus())) {
            return CommonResponse.error("合同解除" + (SignatureStatusEnum.已签章.getCode().equals(entity.getSignatureStatus()) ? "已生效" : "已有签章流程") + "，不允许弃审!");
        } else {
            // Only a bill that reached this branch while 已签章 is reset to 未签章. Bills in other
            // statuses are not saved.
            if (SignatureStatusEnum.已签章.getCode().equals(entity.getSignatureStatus())) {
                entity.setSignatureStatus(SignatureStatusEnum.未签章.getCode());
                service.saveOrUpdate(entity, false);
            }
            // Reverses the 已解除 status set on final approval and re-pushes the contract. This runs
            // for every bill that passes the checks, whatever its draft type.
            PromaterialContractEntity promaterialContractEntity = contractService.selectById(entity.getContractId());
            promaterialContractEntity.setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
            contractService.saveOrUpdate(promaterialContractEntity, false);
            contractService.pushContract(BeanMapper.map(promaterialContractEntity, PromaterialContractVO.class));
        }
        return CommonResponse.success("撤回前校验回调成功！");

    }

    /**
     * Repeats the target-cost call for purchase type "1" with an empty link and the linked
     * contract's type. The draft type is not checked here.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("合同解除进入弃审后事件，合同id：{}", billId);
        PromaterialContractRelieveEntity promaterialContractRelieveEntity = service.selectById(billId);
        PromaterialContractEntity promaterialContractEntity = contractService.selectById(promaterialContractRelieveEntity.getContractId());
        List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
        if (promaterialContractEntity.getPurchaseType().equals("1")) {
            ExecutionVO executionVO = service.targetCost(BeanMapper.map(promaterialContractRelieveEntity, PromaterialContractRelieveVO.class), "", promaterialContractEntity.getContractType());
            logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
            totalExecutionVOList.add(executionVO.getTotalVO());
        }
        return CommonResponse.success();
    }

    /**
     * 撤回前校验单据是否被引用
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // Any unsuccessful response from checkQuote blocks withdrawal, not only one that reports a
        // reference.
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能撤回！");
        }
        return CommonResponse.success("撤回前校验回调成功！");
    }
}
