/*
 * Handles workflow callbacks for completed-settlement bills. On final approval,
 * afterApprovalProcessor stamps dates and the committer, then saves the bill. It then pushes the
 * bill to the collaboration service, the settlement pool, cost and target cost, and updates the
 * contract pool's settled amounts. Withdraw and abstain both run bpmBackCheck, which refuses
 * signed, sealed or referenced bills, then undoes the target-cost, pool, collaboration and cost
 * pushes. Both paths run in a transaction that rolls back on any exception, so a failed
 * target-cost push also undoes the save.
 */
package com.lorlalio.business.settle.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.prosub.service.IContractService;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.settle.enums.SignatureStatusEnum;
import com.lorlalio.business.settle.service.IFinishSettleService;
import com.lorlalio.business.settle.service.ISettleService;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Registered as the Spring bean "finishSettle".
 */
@Service("finishSettle")
public class FinishSettleBpmServiceImpl implements ICommonBusinessService {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IFinishSettleService service;
    @Autowired
    private ISettleService settleService;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IShareCooperateApi shareCooperateApi;
    @Autowired
    private IContractService contractService;
    /**
     * Fallback host for building the target-cost link when no frontend host is configured.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;
    /**
     * Defaults to the literal text "null" when the property is absent, which is why the check
     * below compares against that string.
     */
    @Value("${refer.base-host:null}")
    private String BASE_HOST_FRONTEND;
    @Autowired
    private IExecutionApi executionApi;
    /**
     * Same interface type as service; this reference is used for the targetCost conversions.
     */
    @Autowired
    private IFinishSettleService finishSettleService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No checks before submit; this callback always succeeds.
        return CommonResponse.success("完工结算-提交前回调成功！");
    }

    /**
     * 完工结算-审批流 终审回调
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SettleEntity settleEntity = service.selectById(billId);
        if(settleEntity != null){
            // The effective date is the moment final approval is processed.
            settleEntity.setEffectiveDate(new Date());
        }
        // Commit user and time are filled from the current session only when the callback reports
        // the committed state.
        if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())){
            //已提交设置提交人、提交时间
            UserContext userContext = sessionManager.getUserContext();
            settleEntity.setCommitDate(new Date());
            settleEntity.setCommitUserCode(userContext.getUserCode());
            settleEntity.setCommitUserName(userContext.getUserName());
        }

        // 根据协同配置单据类型查询对应配置是否配置
        CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
        // A missing collaboration config does not stop approval: the bill is flagged as not
        // pushed, saved, and the collaboration push is skipped.
        if(!cooperateResp.isSuccess()){
            logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billTypeCode, cooperateResp.getMsg());
            settleEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }

        // 保存单据
        service.saveOrUpdate(settleEntity, false);

        if(cooperateResp.isSuccess()){
            // 协同服务推送
            settleService.pushBillToSupCenter(BeanMapper.map(settleEntity, SettleEntity.class), billTypeCode, cooperateResp.getData());
        }

        //将结算单推送到合同池
        String msg = settleService.pushSettleToPool(BeanMapper.map(settleEntity, SettleVO.class));
        // A blank message means the pool push succeeded; a failure is only logged and approval
        // continues.
        if(StringUtils.isNotBlank(msg)) {
            logger.error("最终结算-【{}】推送合同池失败， 原因：{}",
                    JSONObject.toJSONString(settleEntity), msg);
        }
        //终审通过后，更新合同池累计结算金额
        updateContractPoolTotalSettleMnyAfterSettle(settleEntity, "approve");

        // 成本推送
        settleService.costPush(settleEntity);
        //增加目标成本主题推送
        SettleVO settleVO = service.getPushTargetCostSettleVO(settleEntity);
        String frontendBaseHost = "";
        // If refer.base-host is unset or blank, the common host is used instead.
        if (StringUtils.isNotBlank(BASE_HOST_FRONTEND) && !"null".equals(BASE_HOST_FRONTEND)){
            frontendBaseHost = BASE_HOST_FRONTEND;
        } else {
            frontendBaseHost = BASE_HOST;
        }
        String linkUrl;
        // Contract type 0 links to the labour-subcontract card; any other value links to the
        // project-subcontract card. Either way the path is the host, then the route, then "?id="
        // and the bill id.
        if(settleVO.getContractType().intValue() == 0){
            linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/finishSettle/laborsub/card?id=" + settleVO.getId();
        }else{
            linkUrl = frontendBaseHost + "ejc-prosub-frontend/#/finishSettle/prosub/card?id=" + settleVO.getId();
        }
        ExecutionVO executionVO = finishSettleService.targetCost(settleVO,linkUrl,settleVO.getContractType());
        logger.info("目标成本推送数据" + JSON.toJSONString(executionVO));
        CommonResponse<String> response = executionApi.aggPush(executionVO);
        // Throwing rather than returning an error makes the transaction roll back the save above.
        if(!response.isSuccess()){
            throw new BusinessException("目标成本推送失败,"+response.getMsg());
        }
        return CommonResponse.success("完工结算终审回调成功！");
    }

    /**
     * 完工结算-撤回前回调处理
     *
     * @param billId       单据主表id
     * @param state        单据状态
     * @param billTypeCode 单据类型
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdraw and abstain share the same validation and undo steps.
        return bpmBackCheck(billId, state, billTypeCode);
    }


    /**
     * Rebuilds the same target-cost data as the approval push, but with an empty link, and deletes
     * it.
     */
    private void executionAggDel(SettleEntity settleEntity){
        // Only detail rows with a settleNum are kept, and the list on the passed entity is
        // replaced.
        List<SettleDetailEntity> detailEntities = settleEntity.getSettleDetailList().stream()
                // 过滤出 settleNum 不为 null 的对象
                .filter(item -> item.getSettleNum() != null)
                .collect(Collectors.toList());
        settleEntity.setSettleDetailList(detailEntities);

        List<TotalExecutionVO> totalExecutionVOList = new ArrayList<>();
        ExecutionVO executionVO = finishSettleService.targetCost(BeanMapper.map(settleEntity,SettleVO.class),"",settleEntity.getContractType());
        // Only the total part of the execution data goes into the delete request, as a one-element
        // list.
        totalExecutionVOList.add(executionVO.getTotalVO());
        logger.info("目标成本删除数据" + JSON.toJSONString(totalExecutionVOList));
        CommonResponse<String> response = executionApi.aggDel(totalExecutionVOList);
        // A failed delete throws, rolling back the whole withdraw or abstain transaction.
        if(!response.isSuccess()){
            throw new BusinessException("目标成本删除失败,"+response.getMsg());
        }
    }


    /**
     * 完工结算-弃审前回调处理
     *
     * @param billId       单据主表id
     * @param state        单据状态
     * @param billTypeCode 单据类型
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Abstain reuses the withdraw logic unchanged.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * 完工结算-审批流 撤回、弃审 回调
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode) {
        logger.info("完工单据billId-{}, state-{}, billTypeCode-{}撤回前校验", billId, state, billTypeCode);
        SettleEntity settleEntity = service.selectById(billId);
        // An unknown bill id ends the callback with an error before any undo step.
        if(settleEntity == null){
            return CommonResponse.error("查询不到该单据信息！");
        }
        logger.info("完工结算弃审/撤回前回调结算实体信息为：{}",
                JSONObject.toJSONString(settleEntity,
                        SerializerFeature.PrettyFormat,
                        SerializerFeature.WriteMapNullValue));
        // 供应商已签字后，不允许 弃审和撤回
        if (SupplierSignStatusEnum.乙方已签字.getCode().equals(settleEntity.getSupplierSignStatus())) {
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        // 判断是否进入签章流程
        List<Integer> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        if (!statusList.contains(settleEntity.getSignatureStatus())) {
            return CommonResponse.error("当前单据已走签章流程，不能弃审/撤回！");
        }
        // 校验结算单是否被其他单据引用
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        if(!res.isSuccess()){
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审/撤回！");
        }
        // 目标成本删除
        executionAggDel(service.selectById(billId));
        // 结算审批通过后，将单据推送到结算池，则需要从结算池中删除单据
        // 终审后、撤回前处理
        if(BillStateEnum.PASSED_STATE.getBillStateCode().equals(settleEntity.getBillState())
            || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(settleEntity.getBillState())) {
            String unPushRes = settleService.delSettleFromPool(settleEntity.getId());
            // A non-blank result is the failure reason. It is returned as an error response, and
            // the bill is not saved.
            if(!StringUtils.isBlank(unPushRes)){
                logger.error("将完工结算单-{}从结算池删除失败！", settleEntity);
                return CommonResponse.error("操作失败，单据从结算池删除失败，原因：" + unPushRes);
            }
            // The pool flag is reset so that a later approval pushes the bill again.
            settleEntity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());

            //撤回后更新合同池累计结算金额
            updateContractPoolTotalSettleMnyAfterSettle(settleEntity, "back");
        }

        // 若单据已推送至协同工作
        if(BillPushStatusEnum.推送成功.getStatus().equals(settleEntity.getBillPushFlag())){
            // 调用协同服务接口，删除其在协同服务平台产生的数据
            boolean pushResult = settleService.delPushBill(settleEntity, billTypeCode);
            if(!pushResult) {
                return CommonResponse.error("完工结算审批回调失败，删除协同服务单据失败！");
            }
            // 删除成功，则将单据是否推送状态置为未推送
            settleEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // Persists the reset pool and collaboration flags in one save.
        service.saveOrUpdate(settleEntity, false);
        // 成本删除推送
        settleService.costDeletePush(settleEntity);
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

    /**
     * 终审通过后/撤回后 更新合同池累计结算金额（含税、无税、税额）
     * @param settleEntity
     * @param type approve：终审通过，back：撤回
     */
    private void updateContractPoolTotalSettleMnyAfterSettle(SettleEntity settleEntity, String type) {
        boolean updateRes = settleService.updateContractPoolTotalSettleMnyAfterSettle(settleEntity, type);
        if(updateRes){
            logger.info("结算审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）成功");
        }else{
            logger.error("结算审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）失败");
        }
    }
}
