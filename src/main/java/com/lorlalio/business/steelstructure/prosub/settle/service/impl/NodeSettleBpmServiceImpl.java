/*
 * Implements the workflow callbacks for node settlement bills. When a bill is finally approved, it
 * stamps the bill's dates and saves it. It then pushes the bill to the cooperation center if that
 * bill type has cooperation settings, pushes it to the settlement pool, and updates the contract
 * pool's cumulative settled amounts. Before a bill is withdrawn or its approval is abandoned,
 * bpmBackCheck runs a fixed chain of checks that stops at the first failure. Only after every
 * check passes does it undo the cooperation push, the pool entry and the amount update. Each
 * callback reloads the bill by id, and the injected services are the only shared state.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.settle.enums.SettleTypeEnum;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.steelstructure.prosub.prosub.enums.SignatureStatusEnum;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.steelstructure.prosub.settle.service.INodeSettleService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleService;
import com.lorlalio.foundation.share.api.IShareCooperateApi;
import com.lorlalio.foundation.share.vo.CooperateVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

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

@Service("nodeSettle")
public class NodeSettleBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private INodeSettleService service;

    @Autowired
    private ISettleService settleService;
    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // No pre-submit checks are made, so submission is never blocked here.
        return CommonResponse.success("节点结算-提交前回调成功！");
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //推送结算协同单据信息到协同系统
        SettleEntity settleEntity = service.selectById(billId);
        if (settleEntity != null) {
            // The effective date is overwritten every time this callback runs for the bill.
            settleEntity.setEffectiveDate(new Date());
        }
        //已提交状态时记录提交人信息
        if (state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())) {
            UserContext userContext = sessionManager.getUserContext();
            settleEntity.setCommitDate(new Date());
            settleEntity.setCommitUserCode(userContext.getUserCode());
            settleEntity.setCommitUserName(userContext.getUserName());
        }
        /**
         * 根据协同系统单据类型查询协同配置信息，判断是否需要进行推送
         */
        CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billTypeCode);
        // A failed configuration lookup marks the bill as not pushed and skips the cooperation
        // push, but the approval callback itself still succeeds.
        if (!cooperateResp.isSuccess()) {
            logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billTypeCode, cooperateResp.getMsg());
            settleEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // The bill is saved before the pushes run, so the dates, the submitter and the push flag
        // are stored even if a later push only logs an error.
        service.saveOrUpdate(settleEntity, false);
        if(cooperateResp.isSuccess()){
            settleService.pushBillToSupCenter(BeanMapper.map(settleEntity, SettleEntity.class), billTypeCode, cooperateResp.getData());
        }

        //推送结算数据到结算池
        String msg = settleService.pushSettleToPool(BeanMapper.map(settleEntity, SettleVO.class));
        if (StringUtils.isNotBlank(msg))
            //此处不抛异常，仅记录错误信息
            logger.error("节点结算单-【{}】推送结算池失败, 原因：{}", JSONObject.toJSONString(settleEntity), msg);

        // 结算终审回调后，更新合同池里的累计结算金额
        updateContractPoolTotalSettleMnyAfterSettle(settleEntity,"approve");

        // Every path that reaches this point reports success, whatever happened with the pool push
        // or the amount update.
        return CommonResponse.success("节点结算终审回调成功！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        // Withdrawal and abandoning approval go through the same checks and the same undo steps.
        return bpmBackCheck(billId, state, billTypeCode);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return bpmBackCheck(billId, state, billTypeCode);
    }

    /**
     * Failed checks return error responses rather than throwing, so the rollbackFor setting
     * applies only to exceptions raised by the called services. A save already made in this
     * method, such as the push-flag reset, is not rolled back by a later error return.
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billTypeCode){
        SettleEntity settleEntity = service.selectById(billId);
        if(settleEntity == null)
            return CommonResponse.error("查询不到该单据信息！");

        logger.info("节点结算弃审/撤回前回调结算实体信息为：{}", JSONObject.toJSONString(settleEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        //校验供应商是否签字
        if(SupplierSignStatusEnum.乙方已签字.getCode().equals(settleEntity.getSupplierSignStatus())){
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        //判断当前单据是否签过章
        List<Integer> statusList = new ArrayList<Integer>();
        // The codes are stored as strings and parsed so they can be compared with the entity's
        // Integer signature status. Any other status, including null, is treated as the bill
        // having entered signing.
        statusList.add(Integer.parseInt(SignatureStatusEnum.未签章.getCode()));
        statusList.add(Integer.parseInt(SignatureStatusEnum.已退回.getCode()));
        statusList.add(Integer.parseInt(SignatureStatusEnum.已撤回.getCode()));
        statusList.add(Integer.parseInt(SignatureStatusEnum.已过期.getCode()));
        if(!statusList.contains(settleEntity.getSignatureStatus())){
            return CommonResponse.error("当前单据已走签章流程，不能弃审/撤回！");
        }
        //判断是否已经被完工结算引用
        LambdaQueryWrapper<SettleEntity> lambda = new LambdaQueryWrapper<>();
        lambda.eq(SettleEntity::getContractId,settleEntity.getContractId());
        // Any completion-type settlement on the same contract blocks the operation, whatever that
        // settlement's own state is.
        lambda.eq(SettleEntity::getSettleType, SettleTypeEnum.完工.getCode());
        int resultCount = (int) settleService.count(lambda);
        logger.info("查询完工结算信息：contractId-"+settleEntity.getContractId());
        logger.info("查询结果：resultCount-"+resultCount);
        if(resultCount>0){
            return CommonResponse.error("当前单据所用合同已被完工结算引用，不能弃审/撤回！");
        }

        //判断同一个合同下，除审批通过/已提交的单据外，是否还有其他未审批的单据
        LambdaQueryWrapper<SettleEntity> settleLambda = new LambdaQueryWrapper<>();
        settleLambda.eq(SettleEntity::getContractId, settleEntity.getContractId());
        // This finds other bills on the same contract whose state is neither passed nor committed.
        // For example, if this bill is passed and a draft bill exists on the same contract, the
        // operation is blocked.
        settleLambda.ne(BaseEntity::getId, billId);
        settleLambda.and(wrapper ->
                wrapper.notIn(SettleEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(), BillStateEnum.COMMITED_STATE.getBillStateCode()));
        List<SettleEntity> resultList = settleService.list(settleLambda);
        if (resultList.size() > 0 && null != resultList.get(0)) {
            // Only the first matching bill's settlement type goes into the message, and it is left
            // blank when that type is null.
            String settleTypeName = null != resultList.get(0).getSettleType() ? SettleTypeEnum.getDescriptionByCode(resultList.get(0).getSettleType()).getDescription() : "";
            return CommonResponse.error("当前合同有未审批的" + settleTypeName + "结算单，不能弃审/撤回!");
        }
        //判断是否为最新的结算单据，如果不是，不能弃审/撤回
        //获取最新的结算单，根据创建时间进行排序，获取最新的

        QueryParam param = new QueryParam();
        param.getParams().put("contract_id", new Parameter("eq",settleEntity.getContractId()));
        // The query uses raw column names and sorts newest first across every bill on the
        // contract, of any type or state. For example, withdrawing bill 10 fails if bill 12 on the
        // same contract was created after it.
        param.getOrderMap().put("create_time","desc");
        List<SettleEntity> settleList = settleService.queryList(param);
        logger.info("查询节点结算信息：contractId-"+settleEntity.getContractId());
        if(CollectionUtils.isNotEmpty(settleList) && null!=settleList.get(0)){
            logger.info("查询最新的节点结算单结果：{}", JSONObject.toJSONString(settleList.get(0), SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            SettleEntity nodeSettle = settleList.get(0);
            logger.info("nodeSettle.id-" + nodeSettle.getId());
            logger.info("billId-" + billId);
            if(!nodeSettle.getId().equals(billId)){
                return CommonResponse.error("当前单据已有新的结算单，不能弃审/撤回！");
            }
        }
        // The platform reports a non-success response when the bill is referenced by downstream
        // business.
        CommonResponse<String> res = billTypeApi.checkQuote(billTypeCode, billId);
        logger.info("平台返回查询被引用情况"+res.isSuccess()+"----"+res.getMsg());
        if (!res.isSuccess())
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审/撤回！");

        // The cooperation-center copy is deleted only when a push is recorded as successful. After
        // that the flag is reset and saved, so a later approval can push the bill again.
        if(BillPushStatusEnum.推送成功.getStatus().equals(settleEntity.getBillPushFlag())){
            boolean pushResult = settleService.delPushBill(settleEntity, billTypeCode);
            if(!pushResult)
                return CommonResponse.error("节点结算审批回调失败，删除协同服务单据失败！");
            settleEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            service.saveOrUpdate(settleEntity,false);
        }

        //单据已通过或已提交完成，以下操作
        if(BillStateEnum.PASSED_STATE.getBillStateCode().equals(settleEntity.getBillState())
            || BillStateEnum.COMMITED_STATE.getBillStateCode().equals(settleEntity.getBillState())){
            //将节点结算单从结算池删除
            String unPushRes = settleService.delSettleFromPool(settleEntity.getId());
            if(!StringUtils.isBlank(unPushRes)){
                logger.error("将节点结算单-{}从结算池删除失败！", settleEntity);
                return CommonResponse.error("操作失败，单据从结算池删除失败，原因：" + unPushRes);
            }
            // The pool flag is reset only after the pool reports a successful removal, meaning an
            // empty or blank message.
            settleEntity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
            service.saveOrUpdate(settleEntity,false);

            // 结算弃审/撤回后，更新合同池里的累计结算金额
            updateContractPoolTotalSettleMnyAfterSettle(settleEntity,"back");
        }
        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }


    /**
     * 更新合同池里的累计结算金额（含税、无税、税额）
     */
    private void updateContractPoolTotalSettleMnyAfterSettle(SettleEntity settleEntity,String type) {
        // The type is passed through unchanged, with "approve" used after final approval and
        // "back" used on withdrawal. A failed update is only logged, so neither callback's result
        // depends on it.
        boolean updateRes = settleService.updateContractPoolTotalSettleMnyAfterSettle(settleEntity, type);
        if(updateRes){
            logger.info("结算审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）成功");
        }else{
            logger.error("结算审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）失败");
        }
    }

}
