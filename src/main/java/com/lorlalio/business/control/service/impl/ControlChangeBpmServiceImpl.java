/*
 * Runs the approval-workflow callbacks for a control-price change bill, registered as the Spring
 * bean "controlChange" under ICommonBusinessService. Every hook except two only returns a success
 * response: beforeAbstainingProcessor refuses with an error, and afterApprovalProcessor applies
 * the approved change. That method reads the change bill and the original control record it points
 * to, and copies the change bill's attachments onto the original. It then saves a history snapshot
 * of the original and overwrites the original's header and five detail tables with the change
 * bill's contents. In each detail table, change rows are matched to original rows through targetId
 * and then updated, inserted or deleted, with saves run before removals.
 */
package com.lorlalio.business.control.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.control.bean.ControlChangeEntity;
import com.lorlalio.business.control.bean.ControlChangeHisEntity;
import com.lorlalio.business.control.bean.ControlDetailEntity;
import com.lorlalio.business.control.bean.ControlDetailFiveEntity;
import com.lorlalio.business.control.bean.ControlDetailFourEntity;
import com.lorlalio.business.control.bean.ControlDetailThreeEntity;
import com.lorlalio.business.control.bean.ControlDetailTwoEntity;
import com.lorlalio.business.control.bean.ControlEntity;
import com.lorlalio.business.control.service.IControlChangeHisService;
import com.lorlalio.business.control.service.IControlChangeService;
import com.lorlalio.business.control.service.IControlDetailFiveService;
import com.lorlalio.business.control.service.IControlDetailFourService;
import com.lorlalio.business.control.service.IControlDetailService;
import com.lorlalio.business.control.service.IControlDetailThreeService;
import com.lorlalio.business.control.service.IControlDetailTwoService;
import com.lorlalio.business.control.service.IControlService;
import com.lorlalio.business.promaterial.plan.vo.MasterPlanVO;
import com.lorlalio.business.prosub.enums.ProsubBillTypeEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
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
* 控制价变更审批回调服务实现类
*/

@Service("controlChange")
public class ControlChangeBpmServiceImpl implements ICommonBusinessService {
    /**
     * Loads the original control record named by the change bill, and saves it back with the
     * approved values as the last step of afterApprovalProcessor.
     */
    @Autowired
    private IControlService controlService;

    /**
     * Reads the change bill named by billId, and saves it again once its effective date has been
     * stamped.
     */
    @Autowired
    private IControlChangeService controlChangeService;

    /**
     * Detail table one service. Like the services for tables two to five, it receives one batch
     * save of updated and new rows, then one removal by id of rows marked for deletion.
     */
    @Autowired
    private IControlDetailService controlDetailService;
    @Autowired
    private IControlDetailTwoService controlDetailTwoService;
    @Autowired
    private IControlDetailThreeService controlDetailThreeService;
    @Autowired
    private IControlDetailFourService controlDetailFourService;

    /**
     * Stores the snapshot of the original record, saved before any of the original's detail rows
     * are written.
     */
    @Autowired
    private IControlChangeHisService controlChangeHisService;



    @Autowired
    private SessionManager sessionManager;

    /**
     * Copies the change bill's files onto the original bill. If the copy fails, approval
     * processing ends early.
     */
    @Autowired
    private IAttachmentApi attachmentApi;

    /**
     * Detail table five service. Its merge copies fewer fields than the merges for the other four
     * tables.
     */
    @Autowired
    private IControlDetailFiveService controlDetailFiveService;

    /**
     * Records the attachment copy result and JSON dumps of the change bill and of the original
     * before it is overwritten.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * No check is made before submission, so submission always goes ahead.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Returns success with a fixed message and changes no data.
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success("总计划审批回调处理成功！");
    }

    /**
     * Does no work and always reports success. The same holds for the other before/after hooks up
     * to beforeApprovalProcessor.
     */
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

    /**
     * Intermediate approval steps leave the control data untouched. taskId, isEnd, sign and other
     * are ignored.
     */
    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    /**
     * Nothing is validated before approval completes.
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Applies an approved change to its original control record. It needs billId to name an
     * existing change bill whose sourceControlId names an existing control record. It also needs
     * each of the original's five detail lists to be non-null, because each one is streamed
     * without a check. Steps run in a fixed order: attachment copy, history snapshot, change-bill
     * save, the five detail merges, then the header save. This order means the snapshot is stored
     * before any original row is rewritten.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        ControlChangeEntity planChange = this.controlChangeService.selectById(billId);
        // Stays null until the change bill has been saved. It then becomes the header written back
        // over the original.
        ControlEntity newPlanEntity = null;
        ControlEntity oldPlan = this.controlService.selectById(planChange.getSourceControlId());
        CommonResponse<String> stringCommonResponse;
        // The original's type picks the bill type codes. Type 1 uses the 分包招标控制价变更 and 分包招标控制价
        // codes. Any other value uses the 分包招标控制价框架协议变更 and 分包招标控制价框架协议 codes. Both calls pass the
        // change bill's id and code first, the original's id and code second, and "materPlan001"
        // in both positions.
        if (oldPlan.getType().equals(1)) {
           stringCommonResponse =  attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), ProsubBillTypeEnum.分包招标控制价变更.getBillTypeCode(), "materPlan001",
                    String.valueOf(oldPlan.getId()), ProsubBillTypeEnum.分包招标控制价.getBillTypeCode(), "materPlan001");
        } else {
            stringCommonResponse = attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), ProsubBillTypeEnum.分包招标控制价框架协议变更.getBillTypeCode(),"materPlan001",
                    String.valueOf(oldPlan.getId()), ProsubBillTypeEnum.分包招标控制价框架协议.getBillTypeCode(), "materPlan001");
        }
        // A failed copy is logged as an error and approval processing stops before anything is
        // saved.
        if (!stringCommonResponse.isSuccess()) {
            this.logger.error("控制变更附件复制到主附件------{}", JSONObject.toJSONString(stringCommonResponse));
            return CommonResponse.error("控制价变更附件复制到主附件失败！");
        } else {
            // A successful copy is also logged, with the full response as JSON.
            this.logger.info("控制更附件复制到主附件------{}", JSONObject.toJSONString(stringCommonResponse));
        }
        // Stamped before the snapshot is built, because the snapshot copies this same value, so
        // the change bill and the history row both carry the approval time.
        planChange.setEffectiveDate(new Date());
        // The history snapshot starts as a field-by-field mapping of the original record as it
        // stands before the change.
        ControlChangeHisEntity recordEntity = BeanMapper.map(oldPlan, ControlChangeHisEntity.class);
        logger.info("总计划变更审批完成回调, 总计划变更信息：【{}】, 变更前总计划信息: 【{}】", JSON.toJSONString(planChange), JSON.toJSONString(oldPlan));
        // sourceControlId links the snapshot back to the original. Clearing the id stops the
        // snapshot from carrying the original's own id.
        recordEntity.setSourceControlId(oldPlan.getId());
        recordEntity.setId(null);
        //记录详情的原Id
        if (CollectionUtils.isNotEmpty(recordEntity.getControlDetailList())) {
            recordEntity.getControlDetailList().stream().forEach(detail -> {
                detail.setTargetId(detail.getId());
                detail.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(recordEntity.getControlDetailTwoList())) {
            recordEntity.getControlDetailTwoList().stream().forEach(detail -> {
                detail.setTargetId(detail.getId());
                detail.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(recordEntity.getControlDetailThreeList())) {
            recordEntity.getControlDetailThreeList().stream().forEach(detail -> {
                detail.setTargetId(detail.getId());
                detail.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(recordEntity.getControlDetailFourList())) {
            recordEntity.getControlDetailFourList().stream().forEach(detail -> {
                detail.setTargetId(detail.getId());
                detail.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(recordEntity.getControlDetailFiveList())) {
            recordEntity.getControlDetailFiveList().stream().forEach(detail -> {
                detail.setTargetId(detail.getId());
                detail.setId(null);
            });
        }

        //创建人信息
        recordEntity.setCreateUserCode(planChange.getCreateUserCode());
        recordEntity.setCreateTime(planChange.getCreateTime());
        recordEntity.setCreateUserName(planChange.getCreateUserName());
        //修改人信息
        recordEntity.setModifyUserName(planChange.getModifyUserName());
        recordEntity.setUpdateTime(planChange.getUpdateTime());
        recordEntity.setUpdateUserCode(planChange.getUpdateUserCode());
        recordEntity.setEffectiveDate(planChange.getEffectiveDate());
        // The snapshot is saved first, while the original's detail rows in the database are still
        // unchanged.
        this.controlChangeHisService.saveOrUpdate(recordEntity, false);
        // Persists the change bill with the effective date set above.
        this.controlChangeService.saveOrUpdate(planChange, false);
        // The new header is mapped from the approved change bill, so it carries the change bill's
        // fields and its five detail lists into a ControlEntity.
        newPlanEntity = BeanMapper.map(planChange, ControlEntity.class);
        // Marks the record with the changed state constant from MasterPlanVO and clears changeId
        // on the written-back header.
        newPlanEntity.setChangeState(MasterPlanVO.PLAN_CHANGE_STATE_CHANGED);
        newPlanEntity.setChangeId(null);
        //恢复基础信息
        newPlanEntity.setCreateUserName(oldPlan.getCreateUserName());
        newPlanEntity.setCreateUserCode(oldPlan.getCreateUserCode());
        newPlanEntity.setCreateTime(oldPlan.getCreateTime());
        newPlanEntity.setId(oldPlan.getId());
        newPlanEntity.setVersion(oldPlan.getVersion());
        newPlanEntity.setChangeVersion(planChange.getChangeVersion());
        // 更新明细
        List<Long> delDetailIds = new ArrayList<>();
        List<ControlDetailEntity> controlDetailEntityList = new ArrayList<>();
        logger.info("回显原计划子表开始！");
        List<ControlDetailEntity> oldList = oldPlan.getControlDetailList();
        // Indexes the original details by id and skips rows without an id. The merge function
        // keeps the later entry when two rows share an id, so toMap does not throw on duplicates.
        // For example, ids 5, 5, 7 give a map holding the second 5 and the 7.
        Map<Long, ControlDetailEntity> map = oldList.stream().filter(t -> t.getId() != null)
                .collect(Collectors.toMap(BaseEntity::getId, item -> item, (v1, v2) -> v2));

        if (CollectionUtils.isNotEmpty(newPlanEntity.getControlDetailList())) {
            // Each change row is routed by changeType and targetId. changeType 2 deletes the
            // original row that targetId names. Any other type whose targetId is found in the map
            // updates that original row in place. A null targetId means a new row. A row whose
            // targetId is not in the map is neither saved nor deleted. Example: originals 10, 11,
            // 12 with change rows (10, type 1), (11, type 2) and (null, type 1) update 10, delete
            // 11, add one row and leave 12 as stored.
            for (ControlDetailEntity detail : newPlanEntity.getControlDetailList()) {
                if (detail.getChangeType() == 2) {
                    delDetailIds.add(detail.getTargetId());
                } else {
                    if (null != detail.getTargetId()) {
                        if (map.containsKey(detail.getTargetId())) {
                            // The original entity is edited rather than the change row. It
                            // therefore keeps its own id and every field not copied below.
                            ControlDetailEntity controlDetailEntity = map.get(detail.getTargetId());
                            controlDetailEntity.setProjectNum(detail.getProjectNum());
                            controlDetailEntity.setChangeType(detail.getChangeType());
                            controlDetailEntity.setControlPrice(detail.getControlPrice());
                            controlDetailEntity.setControlTaxPrice(detail.getControlTaxPrice());
                            controlDetailEntity.setControlTaxRate(detail.getControlTaxRate());
                            controlDetailEntity.setControlTaxMny(detail.getControlTaxMny());
                            controlDetailEntity.setControlMny(detail.getControlMny());
                            controlDetailEntity.setControlTax(detail.getControlTax());
                            controlDetailEntity.setDiffTaxPrice(detail.getDiffTaxPrice());
                            controlDetailEntity.setDiffPrice(detail.getDiffPrice());
                            controlDetailEntity.setBranchPrice(detail.getBranchPrice());
                            controlDetailEntity.setBranchTaxPrice(detail.getBranchTaxPrice());
                            controlDetailEntity.setBranchTaxRate(detail.getBranchTaxRate());
                            controlDetailEntity.setBranchTaxMny(detail.getBranchTaxMny());
                            controlDetailEntity.setBranchMny(detail.getBranchMny());
                            controlDetailEntity.setBranchDiffPrice(detail.getBranchDiffPrice());
                            controlDetailEntity.setBranchDiffTaxPrice(detail.getBranchDiffTaxPrice());
                            controlDetailEntity.setMasterPrice(detail.getMasterPrice());
                            controlDetailEntity.setMasterTaxPrice(detail.getMasterTaxPrice());
                            controlDetailEntity.setMasterTaxRate(detail.getMasterTaxRate());
                            controlDetailEntity.setMasterTaxMny(detail.getMasterTaxMny());
                            controlDetailEntity.setMasterMny(detail.getMasterMny());
                            controlDetailEntity.setMasterDiffPrice(detail.getMasterDiffPrice());
                            controlDetailEntity.setMasterDiffTaxPrice(detail.getMasterDiffTaxPrice());
                            controlDetailEntity.setFinalPrice(detail.getFinalPrice());
                            controlDetailEntity.setFinalTaxPrice(detail.getFinalTaxPrice());
                            controlDetailEntity.setFinalTaxRate(detail.getFinalTaxRate());
                            controlDetailEntity.setFinalTaxMny(detail.getFinalTaxMny());
                            controlDetailEntity.setFinalMny(detail.getFinalMny());
                            controlDetailEntity.setFinalDiffPrice(detail.getFinalDiffPrice());
                            controlDetailEntity.setFinalDiffTaxPrice(detail.getFinalDiffTaxPrice());

                            // The quantity and month fields are copied last. With the amounts
                            // above, they make up every field this merge takes from the change
                            // row.
                            controlDetailEntity.setNewNum(detail.getNewNum());
                            controlDetailEntity.setUseDateMonth(detail.getUseDateMonth());
                            controlDetailEntityList.add(controlDetailEntity);
                        }
                    } else {
                        // The change row's id is cleared so the new row does not reuse the change
                        // bill's detail id.
                        detail.setId(null);
                        controlDetailEntityList.add(detail);
                    }
                }
            }
        }
        // Saves run before removals, and each step is skipped when its list is empty.
        if (CollectionUtils.isNotEmpty(controlDetailEntityList)) {
            this.controlDetailService.saveOrUpdateBatch(controlDetailEntityList);
        }
        // The header's list is replaced by only the rows just saved. Deleted rows and untouched
        // originals, such as 12 in the example above, are not in it.
        newPlanEntity.setControlDetailList(controlDetailEntityList);
        if (CollectionUtils.isNotEmpty(delDetailIds)) {
            // Removal uses the targetIds gathered from rows with changeType 2.
            this.controlDetailService.removeByIds(delDetailIds);
        }

        //子表2开始
        // 更新明细
        List<Long> delDetailTwoIds = new ArrayList<>();
        List<ControlDetailTwoEntity> controlDetailEntityTwoList = new ArrayList<>();
        logger.info("回显原计划子表开始！");
        List<ControlDetailTwoEntity> oldTwoList = oldPlan.getControlDetailTwoList();
        // Same indexing as table one: rows with a null id are left out, and the later of two rows
        // sharing an id wins.
        Map<Long, ControlDetailTwoEntity> mapTwo = oldTwoList.stream().filter(t -> t.getId() != null)
                .collect(Collectors.toMap(BaseEntity::getId, item -> item, (v1, v2) -> v2));

        if (CollectionUtils.isNotEmpty(newPlanEntity.getControlDetailTwoList())) {
            for (ControlDetailTwoEntity detail : newPlanEntity.getControlDetailTwoList()) {
                // A TwoChangeType of 2 marks the original row named by targetId for deletion. Any
                // other value updates or inserts.
                if (detail.getTwoChangeType() == 2) {
                    delDetailTwoIds.add(detail.getTargetId());
                } else {
                    if (null != detail.getTargetId()) {
                        if (mapTwo.containsKey(detail.getTargetId())) {
                            // The matched original row is edited in place, so it keeps its id and
                            // every field not copied here.
                            ControlDetailTwoEntity controlDetailEntity = mapTwo.get(detail.getTargetId());
                            controlDetailEntity.setTwoProjectNum(detail.getTwoProjectNum());
                            controlDetailEntity.setTwoChangeType(detail.getTwoChangeType());
                            controlDetailEntity.setTwoControlPrice(detail.getTwoControlPrice());
                            controlDetailEntity.setTwoControlTaxPrice(detail.getTwoControlTaxPrice());
                            controlDetailEntity.setTwoControlTaxRate(detail.getTwoControlTaxRate());
                            controlDetailEntity.setTwoControlTaxMny(detail.getTwoControlTaxMny());
                            controlDetailEntity.setTwoControlMny(detail.getTwoControlMny());
                            controlDetailEntity.setTwoControlTax(detail.getTwoControlTax());
                            controlDetailEntity.setTwoDiffTaxPrice(detail.getTwoDiffTaxPrice());
                            controlDetailEntity.setTwoDiffPrice(detail.getTwoDiffPrice());
                            controlDetailEntity.setBranchPrice(detail.getBranchPrice());
                            controlDetailEntity.setBranchTaxPrice(detail.getBranchTaxPrice());
                            controlDetailEntity.setBranchTaxRate(detail.getBranchTaxRate());
                            controlDetailEntity.setBranchTaxMny(detail.getBranchTaxMny());
                            controlDetailEntity.setBranchMny(detail.getBranchMny());
                            controlDetailEntity.setBranchDiffPrice(detail.getBranchDiffPrice());
                            controlDetailEntity.setBranchDiffTaxPrice(detail.getBranchDiffTaxPrice());
                            controlDetailEntity.setMasterPrice(detail.getMasterPrice());
                            controlDetailEntity.setMasterTaxPrice(detail.getMasterTaxPrice());
                            controlDetailEntity.setMasterTaxRate(detail.getMasterTaxRate());
                            controlDetailEntity.setMasterTaxMny(detail.getMasterTaxMny());
                            controlDetailEntity.setMasterMny(detail.getMasterMny());
                            controlDetailEntity.setMasterDiffPrice(detail.getMasterDiffPrice());
                            controlDetailEntity.setMasterDiffTaxPrice(detail.getMasterDiffTaxPrice());
                            controlDetailEntity.setFinalPrice(detail.getFinalPrice());
                            controlDetailEntity.setFinalTaxPrice(detail.getFinalTaxPrice());
                            controlDetailEntity.setFinalTaxRate(detail.getFinalTaxRate());
                            controlDetailEntity.setFinalTaxMny(detail.getFinalTaxMny());
                            controlDetailEntity.setFinalMny(detail.getFinalMny());
                            controlDetailEntity.setFinalDiffPrice(detail.getFinalDiffPrice());
                            controlDetailEntity.setFinalDiffTaxPrice(detail.getFinalDiffTaxPrice());

                            controlDetailEntity.setTwoNewNum(detail.getTwoNewNum());
                            controlDetailEntity.setTwoUseDateMonth(detail.getTwoUseDateMonth());
                            controlDetailEntityTwoList.add(controlDetailEntity);
                        }
                    } else {
                        // New row for table two: its id is cleared before saving.
                        detail.setId(null);
                        controlDetailEntityTwoList.add(detail);
                    }
                }
            }
        }
        // Same order as table one: batch save first, then removal by id.
        if (CollectionUtils.isNotEmpty(controlDetailEntityTwoList)) {
            this.controlDetailTwoService.saveOrUpdateBatch(controlDetailEntityTwoList);
        }
        // The header's list for table two holds only the rows just saved.
        newPlanEntity.setControlDetailTwoList(controlDetailEntityTwoList);
        if (CollectionUtils.isNotEmpty(delDetailTwoIds)) {
            this.controlDetailTwoService.removeByIds(delDetailTwoIds);
        }

        //子表3开始
        // 更新明细
        List<Long> delDetailThreeIds = new ArrayList<>();
        List<ControlDetailThreeEntity> controlDetailEntityThreeList = new ArrayList<>();
        logger.info("回显原计划子表开始！");
        List<ControlDetailThreeEntity> oldThreeList = oldPlan.getControlDetailThreeList();
        // Original table-three rows are indexed by id. Null ids are skipped, and a later duplicate
        // replaces an earlier one.
        Map<Long, ControlDetailThreeEntity> mapThree = oldThreeList.stream().filter(t -> t.getId() != null)
                .collect(Collectors.toMap(BaseEntity::getId, item -> item, (v1, v2) -> v2));

        if (CollectionUtils.isNotEmpty(newPlanEntity.getControlDetailThreeList())) {
            for (ControlDetailThreeEntity detail : newPlanEntity.getControlDetailThreeList()) {
                // A ThreeChangeType of 2 marks deletion. Other values update a matched original
                // row or insert a row with no targetId.
                if (detail.getThreeChangeType() == 2) {
                    delDetailThreeIds.add(detail.getTargetId());
                } else {
                    if (null != detail.getTargetId()) {
                        if (mapThree.containsKey(detail.getTargetId())) {
                            // Editing the original entity keeps its id, so the batch save writes
                            // back to that same row.
                            ControlDetailThreeEntity controlDetailEntity = mapThree.get(detail.getTargetId());
                            controlDetailEntity.setThreeProjectNum(detail.getThreeProjectNum());
                            controlDetailEntity.setThreeChangeType(detail.getThreeChangeType());
                            controlDetailEntity.setThreeControlPrice(detail.getThreeControlPrice());
                            controlDetailEntity.setThreeControlTaxPrice(detail.getThreeControlTaxPrice());
                            controlDetailEntity.setThreeControlTaxRate(detail.getThreeControlTaxRate());
                            controlDetailEntity.setThreeControlTaxMny(detail.getThreeControlTaxMny());
                            controlDetailEntity.setThreeControlMny(detail.getThreeControlMny());
                            controlDetailEntity.setThreeControlTax(detail.getThreeControlTax());
                            controlDetailEntity.setThreeDiffTaxPrice(detail.getThreeDiffTaxPrice());
                            controlDetailEntity.setThreeDiffPrice(detail.getThreeDiffPrice());
                            controlDetailEntity.setBranchPrice(detail.getBranchPrice());
                            controlDetailEntity.setBranchTaxPrice(detail.getBranchTaxPrice());
                            controlDetailEntity.setBranchTaxRate(detail.getBranchTaxRate());
                            controlDetailEntity.setBranchTaxMny(detail.getBranchTaxMny());
                            controlDetailEntity.setBranchMny(detail.getBranchMny());
                            controlDetailEntity.setBranchDiffPrice(detail.getBranchDiffPrice());
                            controlDetailEntity.setBranchDiffTaxPrice(detail.getBranchDiffTaxPrice());
                            controlDetailEntity.setMasterPrice(detail.getMasterPrice());
                            controlDetailEntity.setMasterTaxPrice(detail.getMasterTaxPrice());
                            controlDetailEntity.setMasterTaxRate(detail.getMasterTaxRate());
                            controlDetailEntity.setMasterTaxMny(detail.getMasterTaxMny());
                            controlDetailEntity.setMasterMny(detail.getMasterMny());
                            controlDetailEntity.setMasterDiffPrice(detail.getMasterDiffPrice());
                            controlDetailEntity.setMasterDiffTaxPrice(detail.getMasterDiffTaxPrice());
                            controlDetailEntity.setFinalPrice(detail.getFinalPrice());
                            controlDetailEntity.setFinalTaxPrice(detail.getFinalTaxPrice());
                            controlDetailEntity.setFinalTaxRate(detail.getFinalTaxRate());
                            controlDetailEntity.setFinalTaxMny(detail.getFinalTaxMny());
                            controlDetailEntity.setFinalMny(detail.getFinalMny());
                            controlDetailEntity.setFinalDiffPrice(detail.getFinalDiffPrice());
                            controlDetailEntity.setFinalDiffTaxPrice(detail.getFinalDiffTaxPrice());

                            controlDetailEntity.setThreeNewNum(detail.getThreeNewNum());
                            controlDetailEntity.setThreeUseDateMonth(detail.getThreeUseDateMonth());
                            controlDetailEntityThreeList.add(controlDetailEntity);
                        }
                    } else {
                        // New row for table three, with its id cleared.
                        detail.setId(null);
                        controlDetailEntityThreeList.add(detail);
                    }
                }
            }
        }
        // Saves run before removals, as in the tables above.
        if (CollectionUtils.isNotEmpty(controlDetailEntityThreeList)) {
            this.controlDetailThreeService.saveOrUpdateBatch(controlDetailEntityThreeList);
        }
        // The header's list for table three holds only the saved rows.
        newPlanEntity.setControlDetailThreeList(controlDetailEntityThreeList);
        if (CollectionUtils.isNotEmpty(delDetailThreeIds)) {
            this.controlDetailThreeService.removeByIds(delDetailThreeIds);
        }

        //子表4开始
        // 更新明细
        List<Long> delDetailFourIds = new ArrayList<>();
        List<ControlDetailFourEntity> controlDetailEntityFourList = new ArrayList<>();
        logger.info("回显原计划子表开始！");
        List<ControlDetailFourEntity> oldFourList = oldPlan.getControlDetailFourList();
        // Original table-four rows are indexed by id, with null ids skipped and later duplicates
        // winning.
        Map<Long, ControlDetailFourEntity> mapFour = oldFourList.stream().filter(t -> t.getId() != null)
                .collect(Collectors.toMap(BaseEntity::getId, item -> item, (v1, v2) -> v2));

        if (CollectionUtils.isNotEmpty(newPlanEntity.getControlDetailFourList())) {
            for (ControlDetailFourEntity detail : newPlanEntity.getControlDetailFourList()) {
                // A FourChangeType of 2 marks deletion of the row named by targetId.
                if (detail.getFourChangeType() == 2) {
                    delDetailFourIds.add(detail.getTargetId());
                } else {
                    if (null != detail.getTargetId()) {
                        if (mapFour.containsKey(detail.getTargetId())) {
                            // The original row is edited in place and keeps its id and any field
                            // not listed.
                            ControlDetailFourEntity controlDetailEntity = mapFour.get(detail.getTargetId());
                            controlDetailEntity.setFourProjectNum(detail.getFourProjectNum());
                            controlDetailEntity.setFourChangeType(detail.getFourChangeType());
                            controlDetailEntity.setFourControlPrice(detail.getFourControlPrice());
                            controlDetailEntity.setFourControlTaxPrice(detail.getFourControlTaxPrice());
                            controlDetailEntity.setFourControlTaxRate(detail.getFourControlTaxRate());
                            controlDetailEntity.setFourControlTaxMny(detail.getFourControlTaxMny());
                            controlDetailEntity.setFourControlMny(detail.getFourControlMny());
                            controlDetailEntity.setFourControlTax(detail.getFourControlTax());
                            controlDetailEntity.setFourDiffTaxPrice(detail.getFourDiffTaxPrice());
                            controlDetailEntity.setFourDiffPrice(detail.getFourDiffPrice());
                            controlDetailEntity.setBranchPrice(detail.getBranchPrice());
                            controlDetailEntity.setBranchTaxPrice(detail.getBranchTaxPrice());
                            controlDetailEntity.setBranchTaxRate(detail.getBranchTaxRate());
                            controlDetailEntity.setBranchTaxMny(detail.getBranchTaxMny());
                            controlDetailEntity.setBranchMny(detail.getBranchMny());
                            controlDetailEntity.setBranchDiffPrice(detail.getBranchDiffPrice());
                            controlDetailEntity.setBranchDiffTaxPrice(detail.getBranchDiffTaxPrice());
                            controlDetailEntity.setMasterPrice(detail.getMasterPrice());
                            controlDetailEntity.setMasterTaxPrice(detail.getMasterTaxPrice());
                            controlDetailEntity.setMasterTaxRate(detail.getMasterTaxRate());
                            controlDetailEntity.setMasterTaxMny(detail.getMasterTaxMny());
                            controlDetailEntity.setMasterMny(detail.getMasterMny());
                            controlDetailEntity.setMasterDiffPrice(detail.getMasterDiffPrice());
                            controlDetailEntity.setMasterDiffTaxPrice(detail.getMasterDiffTaxPrice());
                            controlDetailEntity.setFinalPrice(detail.getFinalPrice());
                            controlDetailEntity.setFinalTaxPrice(detail.getFinalTaxPrice());
                            controlDetailEntity.setFinalTaxRate(detail.getFinalTaxRate());
                            controlDetailEntity.setFinalTaxMny(detail.getFinalTaxMny());
                            controlDetailEntity.setFinalMny(detail.getFinalMny());
                            controlDetailEntity.setFinalDiffPrice(detail.getFinalDiffPrice());
                            controlDetailEntity.setFinalDiffTaxPrice(detail.getFinalDiffTaxPrice());

                            controlDetailEntity.setFourNewNum(detail.getFourNewNum());
                            controlDetailEntity.setFourUseDateMonth(detail.getFourUseDateMonth());
                            controlDetailEntityFourList.add(controlDetailEntity);
                        }
                    } else {
                        // New row for table four, with its id cleared.
                        detail.setId(null);
                        controlDetailEntityFourList.add(detail);
                    }
                }
            }
        }
        // Batch save first, then removal of the rows marked for deletion.
        if (CollectionUtils.isNotEmpty(controlDetailEntityFourList)) {
            this.controlDetailFourService.saveOrUpdateBatch(controlDetailEntityFourList);
        }
        // The header's list for table four holds only the saved rows.
        newPlanEntity.setControlDetailFourList(controlDetailEntityFourList);
        if (CollectionUtils.isNotEmpty(delDetailFourIds)) {
            this.controlDetailFourService.removeByIds(delDetailFourIds);
        }

        //子表5开始
        // 更新明细
        List<Long> delDetailFiveIds = new ArrayList<>();
        List<ControlDetailFiveEntity> controlDetailEntityFiveList = new ArrayList<>();
        logger.info("回显原计划子表开始！");
        List<ControlDetailFiveEntity> oldFiveList = oldPlan.getControlDetailFiveList();
        // Original table-five rows are indexed by id, with null ids skipped and later duplicates
        // winning.
        Map<Long, ControlDetailFiveEntity> mapFive = oldFiveList.stream().filter(t -> t.getId() != null)
                .collect(Collectors.toMap(BaseEntity::getId, item -> item, (v1, v2) -> v2));

        if (CollectionUtils.isNotEmpty(newPlanEntity.getControlDetailFiveList())) {
            for (ControlDetailFiveEntity detail : newPlanEntity.getControlDetailFiveList()) {
                // A changeType of 2 marks the original row named by targetId for deletion.
                if (detail.getChangeType() == 2) {
                    delDetailFiveIds.add(detail.getTargetId());
                } else {
                    if (null != detail.getTargetId()) {
                        if (mapFive.containsKey(detail.getTargetId())) {
                            // Only the change type, control price, tax rate, amount, quantity,
                            // branch and master fields are copied. Every other field keeps the
                            // original's value.
                            ControlDetailFiveEntity controlDetailEntity = mapFive.get(detail.getTargetId());
                            //变更类型
                            controlDetailEntity.setChangeType(detail.getChangeType());
                            //控制价（不含税）单价
                            controlDetailEntity.setPrice(detail.getPrice());
                            //控制价（含税）单价
                            controlDetailEntity.setTaxPrice(detail.getTaxPrice());
                            //税率
                            controlDetailEntity.setTaxRate(detail.getTaxRate());
                            //控制价总价（含税）
                            controlDetailEntity.setTaxMny(detail.getTaxMny());
                            //工程量
                            controlDetailEntity.setProjectNum(detail.getProjectNum());

                            controlDetailEntity.setBranchPrice(detail.getBranchPrice());
                            controlDetailEntity.setBranchTaxRate(detail.getBranchTaxRate());
                            controlDetailEntity.setBranchTaxPrice(detail.getBranchTaxPrice());
                            //合同价总价
                            controlDetailEntity.setBranchTaxMny(detail.getBranchTaxMny());

                            controlDetailEntity.setMasterPrice(detail.getMasterPrice());
                            controlDetailEntity.setMasterTaxRate(detail.getMasterTaxRate());
                            controlDetailEntity.setMasterTaxPrice(detail.getMasterTaxPrice());
                            controlDetailEntity.setMasterTaxMny(detail.getMasterTaxMny());

                            controlDetailEntityFiveList.add(controlDetailEntity);
                        }
                    } else {
                        // New row for table five, with its id cleared.
                        detail.setId(null);
                        controlDetailEntityFiveList.add(detail);
                    }
                }
            }
        }
        // Batch save first, then removal by id, skipping whichever list is empty.
        if (CollectionUtils.isNotEmpty(controlDetailEntityFiveList)) {
            this.controlDetailFiveService.saveOrUpdateBatch(controlDetailEntityFiveList);
        }
        // The header's list for table five holds only the saved rows.
        newPlanEntity.setControlDetailFiveList(controlDetailEntityFiveList);
        if (CollectionUtils.isNotEmpty(delDetailFiveIds)) {
            this.controlDetailFiveService.removeByIds(delDetailFiveIds);
        }


        // The header is saved last, after all five detail tables. Because the original's id and
        // version were restored earlier, this save overwrites the original record.
        this.controlService.saveOrUpdate(newPlanEntity, false);
        // Success is reported only after every save and removal above has returned.
        return CommonResponse.success("审批通过后回调完成！");
    }

    /**
     * Change bills may not be taken back out of approval. This hook always returns an error
     * response carrying that message.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("变更单不允许弃审!");
    }

    /**
     * Does no work and reports success.
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


}
