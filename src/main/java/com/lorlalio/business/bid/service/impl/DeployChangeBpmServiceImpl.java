/*
 * Runs the workflow callbacks for a change bill that edits an existing deploy record: it stamps or
 * clears the submitter fields, folds an approved change back into its source deploy record, and
 * undoes that merge when approval is abstained. On final approval, afterApprovalProcessor
 * snapshots the source record and its detail rows into a history row keyed by the change bill id.
 * It then overwrites the source with the change bill's data while keeping the source's identity.
 * afterAbstainingProcessor finds that snapshot by change_deploy_id, rebuilds the source record
 * from it, deletes detail rows the change added and removes the snapshot. Abstaining only restores
 * data if approval completed first; otherwise it just clears the submitter fields.
 */
package com.lorlalio.business.bid.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.bid.bean.DeployChangeEntity;
import com.lorlalio.business.bid.bean.DeployChangeHisEntity;
import com.lorlalio.business.bid.bean.DeployContentChangeHisEntity;
import com.lorlalio.business.bid.bean.DeployContentEntity;
import com.lorlalio.business.bid.bean.DeployEntity;
import com.lorlalio.business.bid.service.IDeployChangeHisService;
import com.lorlalio.business.bid.service.IDeployChangeService;
import com.lorlalio.business.bid.service.IDeployContentService;
import com.lorlalio.business.bid.service.IDeployService;
import com.lorlalio.business.bid.vo.DeployVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 投标部署变更流程业务接口实现
 */
@Service("deployChange")
public class DeployChangeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IDeployChangeService deployChangeService;

    @Autowired
    private IDeployChangeHisService deployChangeHisService;

    @Autowired
    private IDeployService deployService;
    @Autowired
    private IDeployContentService deployContentService;

    /**
     * Supplies the current user, whose code and name are stamped as submitter in
     * beforeSubmitProcessor and, for the committed state, in afterApprovalProcessor.
     */
    @Autowired
    private SessionManager sessionManager;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only by afterApprovalProcessor, to copy the change bill's files onto the source deploy
     * bill.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * <p>
     * 提交前处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method beforeSubmitProcessor
     */
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billType) {
        // 处理提交相关字段
        DeployChangeEntity entity = deployChangeService.selectById(billId);

        // A change bill must exist for billId; a null from selectById fails on the next line with
        // a NullPointerException.
        UserContext userContext = sessionManager.getUserContext();
        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        // The stamped submitter and date stay on the change bill, and afterApprovalProcessor later
        // copies them into the history snapshot.
        deployChangeService.saveOrUpdate(entity, false);
        return CommonResponse.success();
    }

    /**
     * <p>
     * 提交后处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method afterSubmitProcessor
     */
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billType) {
        return CommonResponse.success();
    }

    /**
     * <p>
     * bpm回退前处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method beforeHasBpmBack
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billType) {
        logger.info("投标部署变更撤回回调处理：billId: {}, state: {}", billId, state);
        // 处理提交相关字段
        DeployChangeEntity planChange = deployChangeService.selectById(billId);
        // Clears the three fields that beforeSubmitProcessor set, so a withdrawn change bill shows
        // no submitter.
        planChange.setCommitUserName(null);
        planChange.setCommitUserCode(null);
        planChange.setCommitDate(null);
        deployChangeService.saveOrUpdate(planChange, false);

        return CommonResponse.success();
    }

    /**
     * <p>
     * bpm回退后处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method afterHasBpmBack
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billType) {
        return CommonResponse.success();
    }

    /**
     * <p>
     * 审批中回调前处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @param sign     :审批标识
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method beforeInApprovalBack
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billType, String sign) {
        return CommonResponse.success();
    }

    /**
     * <p>
     * 审批结束处理前处理
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method beforeApprovalProcessor
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billType) {
        return CommonResponse.success();
    }

    /**
     * <p>
     * 审批结束处理后
     * </p>
     *
     * @param billId   :单据ID
     * @param state    :当前单据状态
     * @param billType :表单类型
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method afterApprovalProcessor
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billType) {
        logger.info("投标部署变更审批完成回调处理：billId: {}, state: {}", billId, state);
        // Both the change bill and its source deploy record must exist; a null from either lookup
        // raises a NullPointerException further down.
        DeployChangeEntity planChange = deployChangeService.selectById(billId);
        DeployEntity newPlanEntity = null;

        // Loaded before any write, so oldPlan still holds the pre-change state. That state
        // supplies the history snapshot and the id, version, code and creation fields kept on the
        // merged record.
        DeployEntity oldPlan = deployService.selectById(planChange.getSourceDeployId());
        //复制附件到主表
        CommonResponse<String> stringCommonResponse = attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "EJCBT202505000001", "materPlan001",String.valueOf(oldPlan.getId()), "EJCBT202503000014","attachMgr");
        // The copy result is only logged; a failed copy does not stop the approval merge.
        if(!stringCommonResponse.isSuccess()){
            logger.info("投标部署变更附件复制到主附件------{}",JSONObject.toJSONString(stringCommonResponse));
        }else{
            logger.info("投标部署更附件复制到主附件------{}",JSONObject.toJSONString(stringCommonResponse));
        }
        // 提交相关字段
        if (state == BillStateEnum.COMMITED_STATE.getBillStateCode()) {
            // Only a callback arriving in the committed state re-stamps the submitter with the
            // current user and time; in other states the values from beforeSubmitProcessor are
            // kept.
            UserContext userContext = sessionManager.getUserContext();
            planChange.setCommitDate(new Date());
            planChange.setCommitUserCode(userContext.getUserCode());
            planChange.setCommitUserName(userContext.getUserName());
        }
        // The effective date is always the moment of approval; it flows into the history row and,
        // through the mapping below, into the deploy record.
        planChange.setEffectiveDate(new Date());

        // 1、创建计划变更历史记录表
        DeployChangeHisEntity recordEntity = BeanMapper.map(oldPlan, DeployChangeHisEntity.class);
        logger.info("投标部署变更审批完成回调, 总计划变更信息：【{}】, 变更前投标部署信息: 【{}】", JSON.toJSONString(planChange), JSON.toJSONString(oldPlan));
        // The snapshot points back at its source record, and its id is cleared so saving inserts a
        // new history row.
        recordEntity.setSourceDeployId(oldPlan.getId());
        recordEntity.setId(null);
        if (CollectionUtils.isNotEmpty(recordEntity.getDetailList())) {
            // Each snapshot detail keeps its live row id in targetId and loses its own id, so it
            // is inserted as a new row. afterAbstainingProcessor relies on targetId to write each
            // row back onto the right live row.
            recordEntity.getDetailList().stream().forEach(detail -> {
                detail.setTargetId(detail.getId());
                detail.setId(null);
            });
        }
        // Audit and submit fields come from the change bill, not the old record, so the snapshot
        // records who made and submitted this change.
        recordEntity.setCreateUserCode(planChange.getCreateUserCode());
        recordEntity.setCreateTime(planChange.getCreateTime());
        recordEntity.setModifyUserName(planChange.getModifyUserName());
        recordEntity.setUpdateTime(planChange.getUpdateTime());
        recordEntity.setUpdateUserCode(planChange.getUpdateUserCode());
        recordEntity.setCommitDate(planChange.getCommitDate());
        recordEntity.setCommitUserCode(planChange.getCommitUserCode());
        recordEntity.setCommitUserName(planChange.getCommitUserName());
        recordEntity.setEffectiveDate(planChange.getEffectiveDate());
        // This link is the change_deploy_id that afterAbstainingProcessor queries to find the
        // snapshot again.
        recordEntity.setChangeDeployId(planChange.getId());
        recordEntity.setChangeUserName(planChange.getChangeUserName());
        recordEntity.setChangeReason(planChange.getChangeReason());

        deployChangeHisService.saveOrUpdate(recordEntity, false);

        // 2、回显计划变更表，设置为计划变更状态和历史数据状态；回显总计划数据；
        deployChangeService.saveOrUpdate(planChange, false);
        // The merged record starts as a copy of the change bill. Id, version, code and creation
        // fields are then taken from oldPlan, so saving updates the existing deploy record instead
        // of inserting one.
        newPlanEntity = BeanMapper.map(planChange, DeployEntity.class);
        // The CHANGED state is what makes the deploy bill's beforeAbstainingProcessor refuse
        // withdrawal.
        newPlanEntity.setChangeState(DeployVO.PLAN_CHANGE_STATE_CHANGED);
        // Cleared here; afterAbstainingProcessor sets it back to the change bill id when it
        // restores the record.
        newPlanEntity.setCurChangingDeployId(null);
        newPlanEntity.setCreateUserCode(oldPlan.getCreateUserCode());
        newPlanEntity.setCreateTime(oldPlan.getCreateTime());
        newPlanEntity.setId(oldPlan.getId());
        newPlanEntity.setVersion(oldPlan.getVersion());
        newPlanEntity.setCode(oldPlan.getCode());
        newPlanEntity.setChangeVersion(planChange.getChangeVersion());
        List<Long> delDetailIds = new ArrayList<>();
        List<DeployContentEntity> updatePlanDetail = new ArrayList<>();
        List<DeployContentEntity> oldList = oldPlan.getDetailList();
        // Indexes the live detail rows by id, skipping rows without an id. Duplicate ids keep the
        // later row, and a null detail list on oldPlan would raise a NullPointerException.
        Map<Long, DeployContentEntity> map = oldList.stream().filter(t -> t.getId() != null).collect(Collectors.toMap(BaseEntity::getId, item -> item, (v1, v2) -> v2));
        if (CollectionUtils.isNotEmpty(newPlanEntity.getDetailList())) {
            for (DeployContentEntity detail : newPlanEntity.getDetailList()) {
                //变更类型为删除
                if (detail.getChangeType() == 2) {
                    delDetailIds.add(detail.getTargetId());
                } else {
                    if (null != detail.getTargetId()) {
                        // For an edited row, only its change type is copied onto the matching live
                        // row. A targetId with no live row drops the entry.
                        if (map.containsKey(detail.getTargetId())) {
                            DeployContentEntity masterPlanDetail = map.get(detail.getTargetId());
                            masterPlanDetail.setChangeType(detail.getChangeType());
                            updatePlanDetail.add(masterPlanDetail);
                        }
                    } else {
                        // A row with no targetId is new to the change, and its id is cleared so
                        // the batch save inserts it.
                        detail.setId(null);
                        updatePlanDetail.add(detail);
                    }
                }
            }
        }
        // The saved rows also become the merged record's detail list, so only kept, edited and new
        // rows travel with it.
        if (CollectionUtils.isNotEmpty(updatePlanDetail)) {
            deployContentService.saveOrUpdateBatch(updatePlanDetail);
        }
        newPlanEntity.setDetailList(updatePlanDetail);
        // Deletions go by id after the upserts; a deleted row without a targetId puts a null into
        // this list.
        if (CollectionUtils.isNotEmpty(delDetailIds)) {
            deployContentService.removeByIds(delDetailIds);
        }
        logger.info("回显原计划子表结束！");
        deployService.saveOrUpdate(newPlanEntity, false);

        return CommonResponse.success();
    }

    /**
     * <p>
     * 弃审前处理
     * </p>
     *
     * @param billId   :单据ID
     * @param billType :表单类型
     * @param state    :当前单据状态
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method beforeAbstainingProcessor
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billType) {
        // 单据状态校验
        if (state != BillStateEnum.COMMITED_STATE.getBillStateCode()) {
            return CommonResponse.error("有审批流程的变更总计划无法执行该操作！");
        }
        return CommonResponse.success();
    }

    /**
     * <p>
     * 弃审后处理
     * </p>
     *
     * @param billId   :单据ID
     * @param billType :表单类型
     * @param state    :当前单据状态
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     * @Method afterAbstainingProcessor
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billType) {
        logger.info("总计划变更弃审回调处理：billId: {}, state: {}", billId, state);
        // The change bill must exist; a null here fails on the next line.
        DeployChangeEntity planChange = deployChangeService.selectById(billId);
        // 处理提交相关字段
        planChange.setCommitUserName(null);
        planChange.setCommitUserCode(null);
        planChange.setCommitDate(null);
        QueryWrapper<DeployChangeHisEntity> hisQuery = new QueryWrapper<>();
        // Matches the history row written by afterApprovalProcessor. It is null when approval
        // never completed, and then only the cleared submitter fields are saved.
        hisQuery.eq("change_deploy_id", billId);
        DeployChangeHisEntity hisEntity = deployChangeHisService.getOne(hisQuery);
        //还原弃审数据到原计划数据中、同时回显审批到原计划中；
        //记录变更历史和记录回显则删除数据；
        if (null != hisEntity) {
            DeployEntity newPlanEntity = null;
            DeployEntity oldPlan = deployService.selectById(planChange.getSourceDeployId());

            logger.info("总计划执行弃审数据恢复逻辑，当前数据【{}】，待恢复数据【{}】", oldPlan, hisEntity);
            // The record is rebuilt from the snapshot and marked CHANGING again, pointing back at
            // this change bill. Its change version drops by one, so a change bill at version 3
            // leaves the deploy record at 2.
            newPlanEntity = BeanMapper.map(hisEntity, DeployEntity.class);
            newPlanEntity.setCurChangingDeployId(hisEntity.getChangeDeployId());

            newPlanEntity.setCreateUserCode(oldPlan.getCreateUserCode());
            newPlanEntity.setCreateTime(oldPlan.getCreateTime());
            newPlanEntity.setId(oldPlan.getId());
            newPlanEntity.setVersion(oldPlan.getVersion());
            newPlanEntity.setChangeState(DeployVO.PLAN_CHANGE_STATE_CHANGING);
            newPlanEntity.setChangeVersion(planChange.getChangeVersion() - 1);
            // 回显子表
            List<Long> delDetailIds = new ArrayList<>();
            // Detail rows are restored only when the change bill has detail rows, although the
            // restored rows themselves come from the snapshot.
            if (CollectionUtils.isNotEmpty(planChange.getDetailList())) {
                List<DeployContentEntity> list = new ArrayList<>();
                DeployContentEntity tmp = null;
                // Maps each live detail id to its current version; Collectors.toMap throws
                // IllegalStateException on duplicate ids.
                Map<Long, Integer> map = oldPlan.getDetailList().stream().collect(Collectors.toMap(BaseEntity::getId, BaseEntity::getVersion));
                List<Long> hisDetailIds = new ArrayList<>();
                // The snapshot's rows are written back onto the live detail id they were taken from.
                for (DeployContentChangeHisEntity detail : deployChangeHisService.selectById(hisEntity.getId()).getDetailList()) {
                    tmp = BeanMapper.map(detail, DeployContentEntity.class);
                    // Each restored row takes the live row's current version rather than the
                    // snapshot's; a targetId with no live row gets a null version.
                    tmp.setVersion(map.get(detail.getTargetId()));
                    tmp.setId(detail.getTargetId());
                    hisDetailIds.add(detail.getTargetId());
                    list.add(tmp);
                }
                // For example, live ids 1, 2 and 5 against snapshot targets 1 and 2 queue row 5
                // for deletion.
                for (DeployContentEntity detail : oldPlan.getDetailList()) {
                    // Live rows missing from the snapshot were added by the change and are deleted.
                    if (!hisDetailIds.contains(detail.getId())) {
                        delDetailIds.add(detail.getId());
                    }
                }

                newPlanEntity.setDetailList(list);
            }

            if (CollectionUtils.isNotEmpty(delDetailIds)) {
                // The delete is scoped to the source deploy record's id as well as the row ids.
                deployContentService.delByPlanIdAndDetailIds(delDetailIds, oldPlan.getId());
            }
            // Removing the snapshot lets a later approval write a fresh one; the restored record
            // is saved afterwards.
            deployChangeHisService.removeById(hisEntity.getId(), false);
            deployService.saveOrUpdate(newPlanEntity, false);
        }
        // Both outcomes report success; only the message differs depending on whether the change
        // bill save returned true.
        if (deployChangeService.saveOrUpdate(planChange, false)) {
            return CommonResponse.success("回调业务处理成功！");
        }
        return CommonResponse.success();
    }
}
