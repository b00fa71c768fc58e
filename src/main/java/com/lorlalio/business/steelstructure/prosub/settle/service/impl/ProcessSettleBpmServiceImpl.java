/*
 * Handles workflow callbacks for process settlement bills. On final approval it stamps dates and
 * the committer, may push the bill to the collaboration service, pushes cost and contract pool
 * data, and updates the pool's cumulative settled amounts. Before a withdraw or an abandoned
 * approval it runs a chain of checks and returns the first error it finds; only when every check
 * passes does it undo the collaboration push, the pool entry and the cost push. The system
 * parameter read by isFlag gates both collaboration steps, and both paths load the bill with
 * service.selectById and store it with service.saveOrUpdate.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.steelstructure.prosub.settle.enums.SignatureStatusEnum;
import com.lorlalio.business.steelstructure.prosub.settle.service.IProcessSettleService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleService;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.api.IParamConfigApi;
import com.lorlalio.foundation.support.vo.ParamRegisterSetVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered under the bean name "processSettle"; each hook receives the bill id, the workflow
 * state and the bill type code.
 */
@Service("processSettle")
public class ProcessSettleBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IProcessSettleService service;

    @Autowired
    private ISettleService settleService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    /**
     * Code of the system parameter that isFlag reads to decide whether bills are pushed to the
     * collaboration service.
     */
    private final String COLLABORATE = "P-Q95b3h60";

    @Autowired
    private IParamConfigApi paramConfigApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Process settlements have no pre-submit checks, so this hook always reports success.
        return CommonResponse.success("过程结算-提交前回调成功！");
    }

    /**
     * If an exception is thrown, the database writes made in this transaction, such as the
     * saveOrUpdate below, are rolled back.
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SettleEntity settleEntity = service.selectById(billId);
        logger.info("提交前单据数据：{}", JSONObject.toJSONString(settleEntity, SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue));
        if (settleEntity != null) {
            // The effective date is the moment the final approval callback runs.
            settleEntity.setEffectiveDate(new Date());
        }
        // In the committed state, the commit time and the user from the current session are
        // recorded as the committer.
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            UserContext userContext = sessionManager.getUserContext();
            settleEntity.setCommitDate(new Date());
            settleEntity.setCommitUserCode(userContext.getUserCode());
            settleEntity.setCommitUserName(userContext.getUserName());
        }
        CommonResponse<CooperateVO> cooperateResp = null;
        // The parameter is read once and reused for both the configuration query and the push
        // decision, so the two always agree.
        boolean flag = isFlag();
        if (flag) {
            //查询单据是否需要推送协同服务
            cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
            if (!cooperateResp.isSuccess()) {
                logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billTypeCode, cooperateResp.getMsg());
                // A failed configuration lookup stores the bill as not pushed, and the isSuccess
                // check below then skips the push.
                settleEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            }
        }
        // The bill is saved before the pushes, so the stored row already carries the new dates and
        // the push flag.
        service.saveOrUpdate(settleEntity, false);
        // The bill is pushed only when the parameter enables collaboration and the configuration
        // lookup succeeded; a mapped copy of the entity is sent, not the saved instance.
        if (flag && cooperateResp.isSuccess()) {
            //推送至协同服务
            settleService.pushBillToSupCenter(BeanMapper.map(settleEntity, SettleEntity.class), billTypeCode, cooperateResp.getData());
        }
        //过程结算推送成本
        settleService.costPush(settleEntity);
        //审批通过后推送合同池
        String msg = settleService.pushSettleToPool(BeanMapper.map(settleEntity, SettleVO.class));
        // A non-blank message means the pool push failed; the failure is only logged, and approval
        // still succeeds.
        if (StringUtils.isNotBlank(msg)) {
            logger.error("过程结算单-【{}】推送合同池失败, {}", JSONObject.toJSONString(settleEntity), msg);
        }
        // 结算审批通过后，更新合同池累计结算金额（含税、无税、税额）
        updateContractPoolTotalSettleMnyAfterSettle(settleEntity, "approve");

        logger.info("提交后单据数据：{}", JSONObject.toJSONString(settleEntity, SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue));
        return CommonResponse.success("过程结算终审回调成功！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdraw and abandonment share one set of checks and cleanup steps.
        return bpmBackCheck(billId, state, billTypeCode);
    }


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * The checks run in order and return at the first failure before any data is changed, so a
     * rejected withdraw leaves the bill, the pool and the collaboration data untouched; the
     * cleanup steps only run after every check passes.
     */
    private CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {

        SettleEntity settleEntity = service.selectById(billId);
        if (settleEntity == null) {
            return CommonResponse.error("查询不到该单据信息！");
        }
        logger.info("过程结算弃审/撤回前回调结算实体信息为：{}", JSONObject.toJSONString(settleEntity, SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue));
        // Once the supplier has signed, the bill can no longer be taken back.
        if (SupplierSignStatusEnum.乙方已签字.getCode().equals(settleEntity.getSupplierSignStatus())) {
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        // 1. 当前单据是否正处于签章流程中
        List<Integer> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        // Only these four signature states allow a withdraw; any other value, including null,
        // means signing is under way and the withdraw is rejected.
        if (!statusList.contains(settleEntity.getSignatureStatus())) {
            return CommonResponse.error("当前单据已走签章流程，不能弃审/撤回！");
        }

        // 弃审/撤回前校验
        // 1. 校验当前结算单所用合同是否已经被完工结算引用
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(SettleEntity::getContractId, settleEntity.getContractId());
        lambda.eq(SettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
        // Any completion-type settlement on the same contract, in any bill state, blocks the
        // withdraw.
        int resultCount = (int) settleService.count(lambda);
        logger.info("查询完工结算信息：contractId-" + settleEntity.getContractId());

        logger.info("查询完工结算结果：resultCount-" + resultCount);
        if (resultCount > 0) {
            return CommonResponse.error("当前单据所用合同已被完工结算引用，不能弃审/撤回！");
        }

        // 校验是否已经有下一个未审核的结算单
        LambdaQueryWrapper<SettleEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(SettleEntity::getContractId, settleEntity.getContractId());
        wrapper.ne(SettleEntity::getId, billId);
        // This finds other settlements on the same contract that are neither passed nor committed,
        // for example a draft; the first one found sets the type named in the error.
        wrapper.and(c -> c.notIn(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        List<SettleEntity> resultList = settleService.list(wrapper);

        if (resultList.size() > 0 && null != resultList.get(0)) {
            // If that bill has no settle type, the type name in the message is left empty.
            String settleTypeName = (null != resultList.get(0).getSettleType()) ? SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription() : "";
            return CommonResponse.error("当前合同有未审批的" + settleTypeName + "结算单，不能弃审/撤回!");
        }

        // 校验是否已经有下一个结算单
        QueryParam param = new QueryParam();
        param.getParams().put("contract_id", new Parameter("eq", settleEntity.getContractId()));
        // The list is sorted newest first, so its head is the latest settlement on the contract.
        // For example, if bills 10 and then 11 were created, withdrawing 10 fails because the head
        // is 11.
        param.getOrderMap().put("create_time", "desc");
        List<SettleEntity> settleList = settleService.queryList(param);
        logger.info("查询过程结算信息：contractId-" + settleEntity.getContractId());
        if (CollectionUtils.isNotEmpty(settleList)) {
            if (null != settleList.get(0)) {
                logger.info("查询最新的过程结算结果：{}", JSONObject.toJSONString(settleList.get(0), SerializerFeature.PrettyFormat,
                        SerializerFeature.WriteMapNullValue));
                SettleEntity processSettle = settleList.get(0);
                logger.info("nodeSettle.id-" + processSettle.getId());
                logger.info("billId-" + billId);
                // The ids are Long values, so equals compares their values rather than object
                // identity.
                if (!processSettle.getId().equals(billId)) {
                    return CommonResponse.error("当前单据已有新的结算单，不能弃审/撤回！");
                }
            }
        }

        //校验单据是否被其他单据引用
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // A failed quote check from the platform is taken to mean that downstream bills reference
        // this one.
        if (!res.isSuccess()) {
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审/撤回！");
        }

        //审批回调后删除协同服务单据，先查推送状态再请求接口
        boolean flag = isFlag();
        // Collaboration data is deleted only when it was pushed before. A failed delete returns
        // before the pool and cost steps run.
        if (flag && BillPushStatusEnum.推送成功.getStatus().equals(settleEntity.getBillPushFlag())) {
            boolean pushResult = settleService.delPushBill(settleEntity, billTypeCode);
            if (!pushResult) {
                return CommonResponse.error("过程结算审批回调失败，删除协同服务单据失败！");
            } else {
                // Resetting the flag keeps a repeated withdraw from trying to delete the
                // collaboration data a second time.
                settleEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
                // Stores the reset push flag.
                service.saveOrUpdate(settleEntity, false);
            }
        }

        // Pool data exists only for passed or committed bills. A failed removal returns before the
        // cost step runs.
        if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(settleEntity.getBillState()) || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(settleEntity.getBillState())) {
            //删除过程结算单在结算池数据
            String unPushRes = settleService.delSettleFromPool(settleEntity.getId());
            // A non-blank message means the removal from the pool failed. The collaboration
            // deletion saved above stays in place.
            if (!StringUtils.isBlank(unPushRes)) {
                logger.error("将过程结算单-{}从结算池删除失败！", settleEntity);
                return CommonResponse.error("操作失败，单据从结算池删除失败，原因：" + unPushRes);
            }

            //将推送合同池标志置为未成功推送
            settleEntity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
            // 弃审后更新合同池累计结算金额（含税、无税、税额）
            updateContractPoolTotalSettleMnyAfterSettle(settleEntity, "back");
            // This stores the reset pool flag after the cumulative amounts have been reduced.
            service.saveOrUpdate(settleEntity, false);
        }
        // Cost data is deleted only when relationFlag is "1", whatever the bill state.
        if ("1".equals(settleEntity.getRelationFlag())) {
            settleService.costDeletePush(settleEntity);
        }

        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }


    /**
     * 结算审批通过后或撤回后，更新合同池累计结算金额（含税、无税、税额）
     *
     * @param settleEntity 结算单
     * @param type         "approve" 审批通过，"back" 弃审/撤回
     */
    private void updateContractPoolTotalSettleMnyAfterSettle(SettleEntity settleEntity, String type) {
        // The result is only logged; both the approval and the withdraw paths go on whether or not
        // the update succeeded.
        boolean updateRes = settleService.updateContractPoolTotalSettleMnyAfterSettle(settleEntity, type);
        if (updateRes) {
            logger.info("结算审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）成功");
        } else {
            logger.error("结算审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）失败");
        }
    }

    // 系统参数值为"0"或查询失败时推送协同
    private boolean isFlag() {
        CommonResponse<ParamRegisterSetVO> response = paramConfigApi.getByCode(COLLABORATE);
        // A successful response with no data is treated the same as a failed lookup.
        if (response.isSuccess() && response.getData() != null) {
            ParamRegisterSetVO paramRegisterSetVO = response.getData();
            // Any value other than "0", including null, turns collaboration off.
            return "0".equals(paramRegisterSetVO.getValueData());
        } else {
            logger.error("根据系统参数编码-{}，查询系统参数（分包合同月度结算是否推送协同）配置信息，失败原因：{}", COLLABORATE, response.getMsg());
        }
        return true;
    }
}
