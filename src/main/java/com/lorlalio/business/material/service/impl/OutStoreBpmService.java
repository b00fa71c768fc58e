/*
 * Handles the approval workflow for a material out-of-store bill, registered as the "outStore"
 * business service. The submit and pre-approval hooks report success without checking anything.
 * Approval and un-approval both go through changeStoreState, which loads the bill, stamps each
 * sub-line with the new store state and branches on the bill's store type before saving. For
 * picking bills, processCostState posts or clears cost. On approval, allocation bills also produce
 * a matching allocation in-store bill for the receiving organization and notify its receiver.
 */
package com.lorlalio.business.material.service.impl;

import com.lorlalio.business.material.bean.InstoreEntity;
import com.lorlalio.business.material.bean.InstoreMaterialEntity;
import com.lorlalio.business.material.bean.OutStoreEntity;
import com.lorlalio.business.material.bean.OutStoreSubEntity;
import com.lorlalio.business.material.pub.MaterialAllocationState;
import com.lorlalio.business.material.pub.MaterialStoreState;
import com.lorlalio.business.material.pub.MaterialStoreType;
import com.lorlalio.business.material.pub.MessageUtil;
import com.lorlalio.business.material.service.IInstoreService;
import com.lorlalio.business.material.service.IOutStoreService;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("outStore")
public class OutStoreBpmService implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Concatenated directly in front of the front-end path in the notice link, so any separator
     * must already be part of this value.
     */
    @Value("${common.env.base-host}")
    private String baseHost;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    MessageUtil messageUtil;

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    IOutStoreService iOutStoreService;

    @Autowired
    IInstoreService instoreService;

    /**
     * Submit and pre-approval need no checks for this bill, so these hooks only report success.
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("审批通过后的回调开始-------------------");
        logger.info("审批通过后的回调，修改的状态------"+MaterialStoreState.STORED.getCode());
        // Approval moves the lines to USED, which posts cost for picking bills and creates the
        // in-store bill for allocation bills; failures in that branch are thrown rather than
        // returned.
        return changeStoreState(billId, MaterialStoreState.USED.getCode());
    }


    /**
     * Checks run in order: the bill must exist, the bill type API must accept the reference check,
     * and the bill must not be an allocation out-store bill. The first failure becomes the error
     * response.
     */
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        OutStoreEntity entity = iOutStoreService.selectById(billId);
        if (entity == null) {
            return CommonResponse.error("没有找到当前单据信息，无法弃审！");
        }

        CommonResponse<String> resp = billTypeApi.checkQuote(billTypeCode, billId);
        if (!resp.isSuccess()) {
            logger.info("出库单单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：{}", billId, billTypeCode, resp.getMsg());
            return CommonResponse.error(resp.getMsg());
        }

        // Allocation bills are refused because approval already created an in-store bill for the
        // receiving organization; without this, un-approval would reach
        // processALLOCATION_OUT_STORE with OCCUPY and throw there.
        if (Objects.equals(entity.getStoreType(), MaterialStoreType.ALLOCATION_OUT_STORE.getCode())) {
            return CommonResponse.error("已调入【" + entity.getInOrgName() + "】，无法弃审！");
        }

        return CommonResponse.success();
    }

    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("弃审后的回调开始-------------------");
        logger.info("弃审后的回调，修改的状态------"+MaterialStoreState.STORED.getCode());
        // Un-approval returns the lines to OCCUPY and, for picking bills, resets the relation flag
        // instead of posting cost.
        return changeStoreState(billId, MaterialStoreState.OCCUPY.getCode());
    }

    /**
     * 状态修改（修改出库行状态，同时依据出库类型，处理成本状态（只有领料出库需要），如果是调拨出库，需要处理调入方的入库单）
     *
     * @param billId
     * @param state
     * @return
     */
    public CommonResponse<String> changeStoreState(Long billId, Integer state) {
        logger.info("changeStoreState-------------------");
        // Only a missing bill becomes an error response; exceptions from the cost or allocation
        // branches propagate to the caller.
        OutStoreEntity entity = iOutStoreService.selectById(billId);
        if (entity == null) {
            return CommonResponse.error("没有找到相关出库单！");
        }

        // A null or empty sub-line list is skipped, but the header is still processed and saved.
        if(!ListUtil.isEmpty(entity.getOutStoreSubEntities())){
            entity.getOutStoreSubEntities().forEach(sub ->{
                sub.setStoreState(state);
            });
        }

        // Only picking bills touch cost and only allocation bills touch in-store bills; any other
        // store type just gets the new line state.
        if(Objects.equals(entity.getStoreType(), MaterialStoreType.PICKING_OUT_STORE.getCode())){
            processCostState(entity,state);
        }

        if(Objects.equals(entity.getStoreType(), MaterialStoreType.ALLOCATION_OUT_STORE.getCode())){
            processALLOCATION_OUT_STORE(entity,state);
        }
        // The save comes last so it carries the line states and any relation flag set by
        // processCostState; if the allocation branch throws, the bill is not saved.
        iOutStoreService.saveOrUpdate(entity, false);
        return CommonResponse.success();
    }

    /**
     * 调拨出库
     * @param entity
     * @param process
     */
    private void processALLOCATION_OUT_STORE(OutStoreEntity entity, Integer process) {
        // Only USED (approval) builds the in-store bill; any other state throws, which
        // beforeAbstainingProcessor heads off by refusing allocation bills.
        if(Objects.equals(MaterialStoreState.USED.getCode(),process)){
            InstoreEntity vo = new InstoreEntity();

            // The bill code is fetched before anything is built; if the call fails, a
            // BusinessException stops both the new bill and the out-store save.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode("ZYDX_MATERIAL-INSTORE", InvocationInfoProxy.getTenantid());
            if (billCode.isSuccess()) {
                vo.setBillCode(billCode.getData());
                // The new bill gets its own id and is linked back to this bill through outId.
                vo.setId(IdWorker.getId());
                vo.setMaterialName(entity.getMaterialNames());
                vo.setTotalAmount(entity.getOutMoney());
                vo.setTotalCount(entity.getOutNum());
                vo.setOutId(entity.getId());
                vo.setInstoreDate(entity.getOutDate());
                vo.setInstoreType(MaterialStoreType.ALLOCATION_IN_STORE.getCode());
                // Fields are mirrored: this bill's org, store and project become the out side, its
                // in-org and in-project fields become the owner of the new bill, and the bill
                // starts as awaiting receipt.
                vo.setOutOrgId(entity.getOrgId());
                vo.setOutOrgName(entity.getOrgName());
                vo.setOutStoreId(entity.getStoreId());
                vo.setOutStoreName(entity.getStoreName());
                vo.setOrgId(entity.getInOrgId());
                vo.setOutProjectId(entity.getProjectId());
                vo.setOutProjectName(entity.getProjectName());
                vo.setProjectFlag(entity.getInBelongToProject());
                vo.setOrgName(entity.getInOrgName());
                vo.setProjectId(entity.getInProjectId());
                vo.setProjectName(entity.getInProjectName());
                vo.setReceiveState(MaterialAllocationState.TO_RECEIVING.getCode());
                vo.setNote(entity.getMemo());
                // Lines are added straight into the list returned by the new entity's getter
                // rather than set afterwards.
                List<InstoreMaterialEntity> materialVOS = vo.getInstoreMaterialList();
                List<OutStoreSubEntity> outStoreSubs = entity.getOutStoreSubEntities();
                if (!ListUtil.isEmpty(outStoreSubs)) {
                    outStoreSubs.forEach(o -> {
                        // Each out-store line is copied field by field, then id and version are
                        // cleared so the copy does not carry the out-store line's identity. The
                        // out quantity becomes the in quantity and the line starts as STORING.
                        InstoreMaterialEntity materialVO = BeanMapper.map(o, InstoreMaterialEntity.class);
                        materialVO.setId(null);
                        materialVO.setVersion(null);
                        materialVO.setInstoreDate(vo.getInstoreDate());
                        materialVO.setStoreState(MaterialStoreState.STORING.getCode());
                        materialVO.setInstoreNumber(o.getOutStoreNumber());
                        materialVO.setInstoreType(MaterialStoreType.ALLOCATION_IN_STORE.getCode());
                        materialVOS.add(materialVO);
                    });
                }

                instoreService.saveOrUpdate(vo, false);
                // The notice uses the new bill's code and id, so it must follow the save setup; it
                // is skipped when no receiver is recorded.
                sendMessageToNoticePerson(entity.getNoticeToReceive(),vo.getBillCode(),vo.getId());
            } else {
                throw new BusinessException("网络异常，调入单号生成失败，请稍后再试");
            }
        }else {
            throw new BusinessException("已调入【"+ entity.getInOrgName()+"】，无法撤回！");
        }
    }


    /**
     * 通知调入人员发起调入入库操作
     * @param receiveId  通知人员信息
     * @param billCode  单据编码
     */
    private void sendMessageToNoticePerson(Long receiveId,String billCode,Long billId){
        // Without a receiver id no message is sent and nothing is reported back.
        if(receiveId!=null){
            List<String> messageType = new ArrayList<>();
            List<String> receivers = new ArrayList<>();
            messageType.add("sys");
            receivers.add(receiveId.toString());
            // The link opens the in-store bill's card by id; for bill id 42 the URL ends with
            // id=42.
            String formurl = baseHost+"ejc-zypms-frontend/#/allocationIn/card?id="+billId;
            String subject="材料调拨入库提醒";
            String content="收到调拨入库材料单【"+billCode+"】请及时处理！。"+
                    "<a href=\"" + formurl + "\">立即处理</a>";
            // Sent as a "sys" message of kind "notice" to the single receiver.
            messageUtil.sendMsg(messageType,receivers,"notice",subject,content);
        }
    }

    /**
     * 领料处理成本状态
     * @param entity
     * @param process
     */
    public void processCostState(OutStoreEntity entity, Integer process) {
        //判断单据状态，处理对应成本
        if(process==MaterialStoreState.USED.getCode()){
            // On approval, cost processing is handed to the out-store service with the whole bill.
            iOutStoreService.processCost(entity);
        }else {
            // Any other state, such as OCCUPY on un-approval, resets the relation flag to "0"
            // instead of touching cost.
            entity.setRelationFlag("0");
        }
    }
}
