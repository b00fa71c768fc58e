/*
 * Handles workflow callbacks for completion settlement bills, registered as the finishSettle bean.
 * On final approval it stamps the bill's effective date, plus commit date and user when the
 * incoming state is committed, and saves it. It then pushes the bill to the supplier center (only
 * when a cooperate config exists for the bill type) and to the settlement pool, and updates the
 * contract pool totals. Before a rollback or abandon, bpmBackCheck runs a chain of guards, then
 * removes the pushed bill and pool entry, updates the totals, withdraws any target cost push and
 * sets the contract back to in-performance. Guard failures come back as error responses, not
 * exceptions.
 */
package com.lorlalio.business.steelstructure.prosub.settle.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.process.enums.BillPushStatusEnum;
import com.lorlalio.business.process.enums.SupplierSignStatusEnum;
import com.lorlalio.business.settle.vo.SettleVO;
import com.lorlalio.business.prosub.bean.ContractEntity;
import com.lorlalio.business.prosub.enums.PerformanceStatusEnum;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.business.settle.bean.SettleDetailEntity;
import com.lorlalio.business.settle.bean.SettleEntity;
import com.lorlalio.business.steelstructure.prosub.settle.enums.SignatureStatusEnum;
import com.lorlalio.business.steelstructure.prosub.settle.service.IFinishSettleService;
import com.lorlalio.business.steelstructure.prosub.settle.service.ISettleService;
import com.lorlalio.business.targetcost.api.IExecutionApi;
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
 * 完工结算流程信息结果回调接口
 */
@Service("finishSettle")
public class FinishSettleBpmServiceImpl implements ICommonBusinessService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Loads and saves settle bills by id for the approval and rollback callbacks.
     */
    @Autowired
    private IFinishSettleService service;

    /**
     * Owns the outbound operations: supplier center push and delete, settlement pool push and
     * delete, contract pool total update and target cost delete.
     */
    @Autowired
    private ISettleService settleService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IShareCooperateApi shareCooperateApi;

    @Autowired
    private IContractService contractService;

    /**
     * Base address put in front of the frontend card paths built after approval; no separator is
     * inserted between it and the path.
     */
    @Value("${common.env.base-host}")
    private String BaseHost;

    @Autowired
    private IExecutionApi executionApi;

    @Autowired
    private IFinishSettleService finishSettleService;

    /**
     * 提交前回调
     *
     * @param billId    单据ID
     * @param state     当前单据状态
     * @param billCode  单据类型编码
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billCode){

        // Performs no checks, so submission always goes ahead with a success response.
        return CommonResponse.success("完工结算-提交前回调成功！");
    }

    /**
     * 审批通过后回调
     * @param billId
     * @param state
     * @param billCode
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billCode){
        // Because rollbackFor is Exception, any checked or unchecked exception thrown by the saves
        // and pushes below rolls the whole approval back.
        SettleEntity settleEntity = service.selectById(billId);
        //审批通过置生效日期
        if(settleEntity != null){
            settleEntity.setEffectiveDate(new Date());
        }
        // Commit date and user are taken from the current session only when the workflow reports
        // the committed state; otherwise only the effective date changes.
        if(state.equals(BillStateEnum.COMMITED_STATE.getBillStateCode())){
            UserContext userContext = sessionManager.getUserContext();
            settleEntity.setCommitDate(new Date());
            settleEntity.setCommitUserCode(userContext.getUserCode());
            settleEntity.setCommitUserName(userContext.getUserName());
        }
        //根据billTypeCode查询cooperate_id， 推送供应商中心业务服务清单单据所使用的协同ID
        CommonResponse<CooperateVO> cooperateResp = shareCooperateApi.queryCooperateBybillTypeCode(billCode);
        // Without a cooperate config the bill is flagged as not pushed and the supplier center
        // push below is skipped; the save that follows persists the flag.
        if (!cooperateResp.isSuccess()) {
            logger.error("根据单据类型-{}查询其协同配置信息失败, 不进行单据推送操作，{}", billCode, cooperateResp.getMsg());
            settleEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
        }
        // Saved before any push; the pushes below receive BeanMapper copies of this updated entity
        // rather than the entity itself.
        service.saveOrUpdate(settleEntity, false);
        if (cooperateResp.isSuccess()) {
            //推送供应商中心服务清单
            settleService.pushBillToSupCenter(BeanMapper.map(settleEntity, SettleEntity.class), billCode, cooperateResp.getData());
        }
        //将结算单推送结算池
        String msg = settleService.pushSettleToPool(BeanMapper.map(settleEntity, SettleVO.class));
        // pushSettleToPool signals success with a blank message; a failure is only logged and the
        // approval still completes.
        if (StringUtils.isNotBlank(msg)) {
            logger.error("最终结算-【{}】推送合同池失败， 原因：{}", JSONObject.toJSONString(settleEntity), msg);
        }

        //审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）
        updateContractPoolTotalSettleMnyAfterSettle(settleEntity,"approve");

        SettleVO settleVO = service.getPushTargetCostSettleVO(settleEntity);
        String linkUrl;
        // Contract type 0 selects the labor subcontract card route and any other value the project
        // subcontract card; for example id 42 with type 0 gives BaseHost +
        // ejc-prosub-frontend/#/finishSettle/laborsub/card?id=42.
        if (0 == settleVO.getContractType()) {
            linkUrl = BaseHost + "ejc-prosub-frontend/#/finishSettle/laborsub/card?id=" + settleVO.getId();
        } else {
            linkUrl = BaseHost + "ejc-prosub-frontend/#/finishSettle/prosub/card?id=" + settleVO.getId();
        }

        return CommonResponse.success("完工结算终审回调成功！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billCode) {
        // The detail filter is applied to this loaded instance; bpmBackCheck then loads the bill
        // by id again for its own checks.
        SettleEntity settleEntity = service.selectById(billId);
        executionAggDel(settleEntity);
        return bpmBackCheck(billId, state, billCode);
    }

    /**
     * Drops, in place, the settle details whose settleNum is null; a null entity or null detail
     * list is left untouched. Example: details with settleNum 5, null and 3 leave a list of two.
     */
    private void executionAggDel(SettleEntity settleEntity) {
        if (settleEntity == null || settleEntity.getSettleDetailList() == null) {
            return;
        }
        List<SettleDetailEntity> detailEntities = settleEntity.getSettleDetailList().stream().filter(item->null!=item.getSettleNum()).collect(Collectors.toList());
        settleEntity.setSettleDetailList(detailEntities);
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billCode) {
        // Runs the same load, filter and guard sequence as beforeHasBpmBack.
        SettleEntity settleEntity = service.selectById(billId);
        executionAggDel(settleEntity);
        return bpmBackCheck(billId, state, billCode);
    }

    /**
     * 弃审/撤回前校验
     * @param billId
     * @param state
     * @param billCode
     * @return
     */
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> bpmBackCheck(Long billId, Integer state, String billCode){
        // Guards run in order and the first failure returns an error before anything is changed:
        // missing bill, supplier signed, signature status, downstream reference. Pushed data and
        // pool entries are removed only after all of them pass.
        logger.info("完工单据billId-{}, state-{}, billTypeCode-{}撤回前校验", billId, state, billCode);
        SettleEntity settleEntity = service.selectById(billId);
        if (settleEntity == null) {
            return CommonResponse.error("查询不到该单据信息！");
        }
        logger.info("完工结算弃审/撤回前回调结算实体信息为：{}",
                JSONObject.toJSONString(settleEntity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        //供应商已签字，单据不能反审核
        if (SupplierSignStatusEnum.乙方已签字.getCode().equals(settleEntity.getSupplierSignStatus())) {
            return CommonResponse.error("供应商已签字，无法执行此操作！");
        }
        // Only these four signature states allow the rollback; any other value, including null, is
        // rejected.
        List<Integer> statusList = new ArrayList<>();
        statusList.add(SignatureStatusEnum.未签章.getCode());
        statusList.add(SignatureStatusEnum.已退回.getCode());
        statusList.add(SignatureStatusEnum.已撤回.getCode());
        statusList.add(SignatureStatusEnum.已过期.getCode());
        if (!statusList.contains(settleEntity.getSignatureStatus())) {
            return CommonResponse.error("当前单据已走签章流程，不能弃审/撤回！");
        }
        //判断是否被下游单据引用，被引用不能反审核
        CommonResponse<String> res = billTypeApi.checkQuote(billCode, billId);
        logger.info("平台返回查询被引用情况" + res.isSuccess() + "----" + res.getMsg());
        // Any unsuccessful response from checkQuote is treated as a downstream reference and
        // blocks the rollback.
        if(!res.isSuccess()){
            return CommonResponse.error("当前单据已被下游业务引用，不能弃审/撤回！");
        }
        //删除已推送的协同单据
        if (BillPushStatusEnum.推送成功.getStatus().equals(settleEntity.getBillPushFlag())) {
            // Only a bill flagged as successfully pushed has a supplier center copy to delete;
            // once it is deleted the flag is reset and saved.
            boolean pushResult = settleService.delPushBill(settleEntity, billCode);
            if (!pushResult) {
                return CommonResponse.error("完工结算审批回调失败，删除协同服务单据失败！");
            }
            settleEntity.setBillPushFlag(BillPushStatusEnum.未成功推送.getStatus());
            service.saveOrUpdate(settleEntity, false);
        }
        //只有在审批通过、指定终审的情况下才需要
        if (BillStateEnum.PASSED_STATE.getBillStateCode().equals(settleEntity.getBillState()) ||
                BillStateEnum.COMMITED_STATE.getBillStateCode().equals(settleEntity.getBillState())) {
            //删除结算池
            String unPushRes = settleService.delSettleFromPool(settleEntity.getId());
            // delSettleFromPool returns a blank string on success; a non-blank reason stops the
            // rollback before the pool flag and contract totals are changed.
            if (!StringUtils.isBlank(unPushRes)) {
                logger.error("将完工结算单-{}从结算池删除失败！", settleEntity);
                return CommonResponse.error("操作失败，单据从结算池删除失败，原因：" + unPushRes);
            }
            // After the pool flag is reset, the contract pool totals are updated with type back,
            // the counterpart of the approve call made after approval.
            settleEntity.setPushPoolFlag(BillPushStatusEnum.未成功推送.getStatus());
            service.saveOrUpdate(settleEntity, false);
            //审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）
            updateContractPoolTotalSettleMnyAfterSettle(settleEntity, "back");
        }

        //当前单据走过目标成本推送
        if("1".equals(settleEntity.getRelationFlag())){
            // A relation flag of "1" marks a bill already pushed to target cost, so that push is
            // withdrawn as well.
            settleService.costDeletePush(settleEntity);
        }

        //修改合同状态为履约中
        Parameter parameterId = new Parameter("eq",settleEntity.getContractId());
        // Looks up the bill's contract with an equality filter on id and marks the first match as
        // in-performance, whatever the bill state was.
        QueryParam param = new QueryParam();
        param.getParams().put("id",parameterId);
        List<ContractEntity> contractEntities = contractService.queryList(param, false);
        contractEntities.get(0).setPerformanceStatus(PerformanceStatusEnum.履约中.getCode());
        logger.info("======完工结算弃审前回调,修改合同状态为履约中======,{}", JSONObject.toJSONString(contractEntities.get(0)));
        contractService.saveOrUpdate(contractEntities.get(0), false);

        return CommonResponse.success("弃审/撤回前校验回调成功！");
    }

    // 审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）
    private void updateContractPoolTotalSettleMnyAfterSettle(SettleEntity settleEntity, String type){
        // A failed contract pool update is only logged, so it stops neither the approval nor the
        // rollback.
        boolean updateRes = settleService.updateContractPoolTotalSettleMnyAfterSettle(settleEntity, type);
        if (updateRes) {
            logger.info("结算审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）成功");
        } else {
            logger.error("结算审批通过后/撤回后更新合同池累计结算金额（含税、无税、税额）失败");
        }
    }

}
