/*
 * Handles the workflow callbacks for a master plan change bill, applying an approved change to its
 * live master plan and undoing it again on abstain. Submit stamps the bill with the session user
 * and time, and withdraw clears those fields. Approval copies attachments and snapshots the live
 * plan into a change-history record whose detail rows keep the live row id in targetId. It then
 * overwrites the plan header and rows from the bill, deletes removed rows, and rebuilds the tree
 * numbering. Abstain finds that history record by change_plan_id and uses the targetId links to
 * write the old rows back. It then deletes rows the change added and removes the history record.
 */
package com.lorlalio.business.steelstructure.promaterial.plan.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanChangeEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanChangeHisEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanDetailChangeHisEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanDetailEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.bean.MasterPlanEntity;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanChangeHisService;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanChangeService;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanDetailChangeHisService;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanDetailService;
import com.lorlalio.business.steelstructure.promaterial.plan.service.IMasterPlanService;
import com.lorlalio.business.steelstructure.promaterial.plan.vo.MasterPlanVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Implements the before/after hook pairs of ICommonBusinessService; apart from
 * beforeAbstainingProcessor, each before hook here returns success without checking anything.
 */
@Service("promaterialMasterPlanChange")
public class MasterPlanChangeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IMasterPlanService masterPlanService;

    @Autowired
    private IMasterPlanDetailService masterPlanDetailService;

    @Autowired
    private IMasterPlanChangeService masterPlanChangeService;

    @Autowired
    private IMasterPlanChangeHisService masterPlanChangeHisService;

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private IMasterPlanDetailChangeHisService masterPlanDetailChangeHisService;

    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("总计划变更提交审批回调--billId:{}, state: {}", billId, state);

        // Records who submitted and when, taking the user from the current session;
        // afterHasBpmBack and afterAbstainingProcessor clear these same three fields.
        MasterPlanChangeEntity entity = masterPlanChangeService.selectById(billId);
        UserContext userContext = sessionManager.getUserContext();

        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        masterPlanChangeService.saveOrUpdate(entity, false);

        return CommonResponse.success("总计划变更提交审批回调成功！");
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        logger.info("总计划变更撤回回调处理：billId: {}, state: {}", billId, state);

        // Withdrawal reverses afterSubmitProcessor by nulling the commit user and date before
        // saving the bill.
        MasterPlanChangeEntity planChange = masterPlanChangeService.selectById(billId);
        planChange.setCommitUserName(null);
        planChange.setCommitUserCode(null);
        planChange.setCommitDate(null);

        masterPlanChangeService.saveOrUpdate(planChange, false);

        return CommonResponse.success("总计划变更撤回回调处理成功！");
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        logger.info("总计划变更审批完成回调处理：billId: {}, state: {}", billId, state);

        // The bill names the live plan it changes through sourcePlanId; that plan is read here in
        // its pre-change state and drives both the snapshot and the merge below.
        MasterPlanChangeEntity planChange = masterPlanChangeService.selectById(billId);

        MasterPlanEntity newPlanEntity = null;

        MasterPlanEntity oldPlan = masterPlanService.selectById(planChange.getSourcePlanId());
        // 消耗材计划变更：附件复制到主计划
        if (oldPlan.getPlanType().intValue() == 0) {
	        CommonResponse<String> copyResponse = attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT211224000000004", "materPlan001", String.valueOf(oldPlan.getId()), "BT211224000000003","materPlan001");
	        if(!copyResponse.isSuccess()) {
	        	logger.info("消耗材变更附件复制到主附件------", JSONObject.toJSONString(copyResponse));
	        }else {
	        	logger.info("消耗材更附件复制到主附件------", JSONObject.toJSONString(copyResponse));
	        }
                // 混泥土计划变更：附件复制到主计划
        }else if(oldPlan.getPlanType().intValue() == 1) {
	        CommonResponse<String> copyResponse = attachmentApi.copyFilesFromSourceBillToTargetBill(String.valueOf(billId), "BT220211000000003", "materPlan001", String.valueOf(oldPlan.getId()), "BT220211000000002","materPlan001");
	        if(!copyResponse.isSuccess()) {
	        	logger.info("混泥土变更附件复制到主附件失败------", JSONObject.toJSONString(copyResponse));
	        }else {
	        	logger.info("混泥土变更附件复制到主附件成功------", JSONObject.toJSONString(copyResponse));
	        }
        }


        // When the callback arrives in the committed state, the commit fields are stamped again
        // with the current session user, replacing the values set at submit; these are the values
        // copied into the history record below.
        if (state == BillStateEnum.COMMITED_STATE.getBillStateCode()) {
            UserContext userContext = sessionManager.getUserContext();
            planChange.setCommitDate(new Date());
            planChange.setCommitUserCode(userContext.getUserCode());
            planChange.setCommitUserName(userContext.getUserName());

        }

        // Must be set before the snapshot, which copies the effective date from the bill.
        planChange.setEffectiveDate(new Date());
        // The history record starts as a copy of the live plan before any change is applied, so it
        // holds what abstain needs to restore.
        MasterPlanChangeHisEntity recordEntity = BeanMapper.map(oldPlan, MasterPlanChangeHisEntity.class);

        logger.info(
                "总计划变更审批完成回调, 总计划变更信息：【{}】, 变更前总计划信息: 【{}】",
                JSON.toJSONString(planChange),
                JSON.toJSONString(oldPlan));

        // A null id makes the snapshot a new record. Each detail row keeps its live plan row id in
        // targetId and loses its own id, which is the link afterAbstainingProcessor follows back.
        recordEntity.setSourcePlanId(oldPlan.getId());
        recordEntity.setId(null);
        if (CollectionUtils.isNotEmpty(recordEntity.getMasterPlanDetailList())) {
            recordEntity.getMasterPlanDetailList().stream().forEach(detail -> {
                detail.setTargetId(detail.getId());
                detail.setId(null);
            });
        }
        // Audit, commit and change fields come from the bill, while the plan body comes from the
        // old plan.
        recordEntity.setCreateUserCode(planChange.getCreateUserCode());
        recordEntity.setCreateTime(planChange.getCreateTime());
        recordEntity.setCreateUserName(planChange.getCreateUserName());
        recordEntity.setModifyUserName(planChange.getModifyUserName());
        recordEntity.setUpdateTime(planChange.getUpdateTime());
        recordEntity.setUpdateUserCode(planChange.getUpdateUserCode());
        recordEntity.setCommitDate(planChange.getCommitDate());
        recordEntity.setCommitUserCode(planChange.getCommitUserCode());
        recordEntity.setCommitUserName(planChange.getCommitUserName());
        recordEntity.setEffectiveDate(planChange.getEffectiveDate());
        // Original amount is the plan total before the change and total amount is the bill's new
        // total.
        recordEntity.setOriginalPlanAmt(oldPlan.getTotalPlanAmt());
        recordEntity.setTotalPlanAmt(planChange.getTotalPlanAmt());
        recordEntity.setChangePlanId(planChange.getId());
        recordEntity.setChangeUserName(planChange.getChangeUserName());
        recordEntity.setChangeReason(planChange.getChangeReason());

        // A missing amount counts as zero at scale 8, so the subtraction and comparison below
        // never see null.
        if (null == recordEntity.getTotalPlanAmt()) {
            recordEntity.setTotalPlanAmt(BigDecimal.ZERO.setScale(8));
        }

        if (null == recordEntity.getOriginalPlanAmt()) {
            recordEntity.setOriginalPlanAmt(BigDecimal.ZERO.setScale(8));
        }

        // Example: original 200, new 250 gives a change amount of 50.
        recordEntity.setChangeAmount(recordEntity.getTotalPlanAmt().subtract(recordEntity.getOriginalPlanAmt()));

        // A zero original amount yields ratio 0.0 instead of dividing, since BigDecimal division
        // by zero throws ArithmeticException.
        if (recordEntity.getOriginalPlanAmt().compareTo(BigDecimal.ZERO) == 0) {
            recordEntity.setChangeRatio(0.0);
        } else {
            // Percentage with two decimals: 50 / 200 = 0.25000000, times 100 = 25.00000000,
            // rounded half-up to 25.00.
            recordEntity.setChangeRatio(
                    recordEntity
                            .getChangeAmount()
                            .divide(recordEntity.getOriginalPlanAmt(), 8, BigDecimal.ROUND_HALF_UP)
                            .multiply(new BigDecimal(100))
                            .setScale(2, BigDecimal.ROUND_HALF_UP)
                            .doubleValue());
        }

        // First save persists the snapshot and its rows so the target_id lookups below can find
        // history rows. A second save then stores the repointed parents.
        masterPlanChangeHisService.saveOrUpdate(recordEntity, false);

        // Leaf rows still carry the live parent row id as parentId. Each one is repointed to the
        // history row whose target_id is that id within the same material_master_plan_id. If no
        // such row is found, the live id is kept.
        recordEntity.getMasterPlanDetailList().forEach(
                item->{
                    if(item.getLeafFlag() && item.getParentId() != null){
                        QueryWrapper<MasterPlanDetailChangeHisEntity> query=new QueryWrapper<>();
                        query.eq("target_id",item.getParentId());
                        query.eq("material_master_plan_id",item.getMaterialMasterPlanId());
                        MasterPlanDetailChangeHisEntity one = masterPlanDetailChangeHisService.getOne(query);
                        if(one != null){
                            item.setParentId(one.getId());
                        }

                    }

                }
        );
        masterPlanChangeHisService.saveOrUpdate(recordEntity, false);
        // Persists the bill with its effective date and any commit fields restamped above.
        masterPlanChangeService.saveOrUpdate(planChange, false);

        // The new plan header comes from the bill but keeps the live plan's id, version and
        // creator. saveOrUpdate therefore writes over the existing plan instead of adding one.
        newPlanEntity = BeanMapper.map(planChange, MasterPlanEntity.class);

        newPlanEntity.setChangeState(MasterPlanVO.PLAN_CHANGE_STATE_CHANGED);

        // 生效时要将业务ID置空
        newPlanEntity.setCurChangingPlanId(null);
        newPlanEntity.setCreateUserName(oldPlan.getCreateUserName());
        newPlanEntity.setCreateUserCode(oldPlan.getCreateUserCode());
        newPlanEntity.setCreateTime(oldPlan.getCreateTime());
        newPlanEntity.setId(oldPlan.getId());
        newPlanEntity.setVersion(oldPlan.getVersion());
        newPlanEntity.setChangeVersion(planChange.getChangeVersion());
        // Rows with changeType 2 collect their targetId for deletion. The rest are gathered for a
        // batch save.
        List<Long> delDetailIds = new ArrayList<>();
        List<MasterPlanDetailEntity> updatePlanDetail = new ArrayList<>();

        logger.info("回显原计划子表开始！");

        // Rows without an id are skipped; if two rows share an id, the later one wins.
        List<MasterPlanDetailEntity> oldList = oldPlan.getMasterPlanDetailList();
        // 获取原有id-detail的映射
        Map<Long, MasterPlanDetailEntity> oldDetailMap =
                oldList
                        .stream()
                        .filter(t -> t.getId() != null)
                        .collect(
                                Collectors.toMap(
                                        BaseEntity::getId,
                                        item
                                        -> item,
                                        (v1, v2) -> v2));

        if (CollectionUtils.isNotEmpty(newPlanEntity.getMasterPlanDetailList())) {
            for (MasterPlanDetailEntity detail : newPlanEntity.getMasterPlanDetailList()) {
                if (detail.getChangeType() == 2) {
                    delDetailIds.add(detail.getTargetId());
                } else {
                    // A changed row updates the matching live row in place, but only changeType,
                    // num, price, amount and surplusNums are copied and its other fields stay as
                    // they were. A targetId with no live match is skipped.
                    if (null != detail.getTargetId()) {
                        if (oldDetailMap.containsKey(detail.getTargetId())) {
                            MasterPlanDetailEntity masterPlanDetail = oldDetailMap.get(detail.getTargetId());

                            masterPlanDetail.setChangeType(detail.getChangeType());
                            masterPlanDetail.setNum(detail.getNum());
                            masterPlanDetail.setPrice(detail.getPrice());
                            masterPlanDetail.setAmount(detail.getAmount());
                            masterPlanDetail.setSurplusNums(detail.getSurplusNums());

                            updatePlanDetail.add(masterPlanDetail);
                        }
                    } else {
                        // A row without targetId was added by the change and is inserted as a new
                        // row.
                        detail.setId(null);
                        updatePlanDetail.add(detail);
                    }
                }
            }
        }

        if (CollectionUtils.isNotEmpty(updatePlanDetail)) {
            masterPlanDetailService.saveOrUpdateBatch(updatePlanDetail);
        }

        // The plan's detail list becomes just the merged rows, without the deleted ones.
        newPlanEntity.setMasterPlanDetailList(updatePlanDetail);

        if (CollectionUtils.isNotEmpty(delDetailIds)) {
            masterPlanDetailService.removeByIds(delDetailIds);
        }

        logger.info("回显原计划子表结束！");

        // The header is saved after the detail rows have been written and removed.
        masterPlanService.saveOrUpdate(newPlanEntity, false);

        // 重建原计划子表的树形结构与序号
        Map<Long, Long> categoryRootIdMap = new HashMap<>();
        QueryWrapper<MasterPlanDetailEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("material_master_plan_id", oldPlan.getId());
        List<MasterPlanDetailEntity> list = masterPlanDetailService.list(wrapper);
        if (CollectionUtils.isNotEmpty(list)) {
            logger.info("原计划子表树形构造，序号设置开始！");
            for (MasterPlanDetailEntity masterPlanDetail : list) {
                if (masterPlanDetail.getMaterialId() == null) {
                    categoryRootIdMap.put(masterPlanDetail.getMaterialCategoryId(), masterPlanDetail.getId());
                }
            }
            // Every row's targetId is reset to its own id. Each material row is hung under its
            // category row, or becomes a root when its category has no row; category rows keep the
            // parentId they were stored with.
            for (MasterPlanDetailEntity masterPlanDetail : list) {
                masterPlanDetail.setTargetId(masterPlanDetail.getId());
                if (masterPlanDetail.getMaterialId() != null) {
                    if (categoryRootIdMap.containsKey(masterPlanDetail.getMaterialCategoryId())) {
                        masterPlanDetail.setParentId(categoryRootIdMap.get(masterPlanDetail.getMaterialCategoryId()));
                    } else {
                        masterPlanDetail.setParentId(null);
                    }
                }


            }
            // Roots are numbered 1, 2, 3 in list order and each root's child counter starts at 1.
            Map<Long, MasterPlanDetailEntity> rootDetailMap = new HashMap<>();
            Map<Long, Integer> childCountMap = new HashMap<>();
            Integer index = 1;
            for (MasterPlanDetailEntity masterPlanDetail : list) {
                if (masterPlanDetail.getParentId() == null) {
                    masterPlanDetail.setTreeIndex(index.toString());
                    rootDetailMap.put(masterPlanDetail.getId(), masterPlanDetail);
                    index++;
                    childCountMap.put(masterPlanDetail.getId(), 1);
                }
            }
            // Children get parentIndex.n in list order. Example: under root "2" the first two
            // material rows become "2.1" and "2.2". A row whose parent is not a root keeps its
            // stored treeIndex.
            for (MasterPlanDetailEntity masterPlanDetail : list) {
                if (masterPlanDetail.getParentId() == null) {
                    continue;
                } else {
                    if (rootDetailMap.containsKey(masterPlanDetail.getParentId())) {
                        String treeIndex = rootDetailMap.get(masterPlanDetail.getParentId()).getTreeIndex();
                        Integer childSeq = childCountMap.get(masterPlanDetail.getParentId());
                        masterPlanDetail.setTreeIndex(treeIndex + "." + childSeq);
                        childSeq++;
                        childCountMap.put(masterPlanDetail.getParentId(), childSeq);
                    }
                }
            }
            logger.info("原计划子表树形构造，序号设置结束！");
            // The response follows the batch save; a plan with no detail rows skips this and gets
            // the plain success below.
            if (masterPlanDetailService.saveOrUpdateBatch(list)) {
                return CommonResponse.success("回调业务处理成功！");
            } else {
                return CommonResponse.error("回调业务处理失败！");
            }
        }

        return CommonResponse.success("审批通过后回调完成！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        // Abstain is allowed only when the callback state equals the committed state; any other
        // state is rejected before afterAbstainingProcessor runs.
        if (state != BillStateEnum.COMMITED_STATE.getBillStateCode()) {
            return CommonResponse.error("有审批流程的变更总计划无法执行该操作！");
        }

        return CommonResponse.success("总计划变更弃审回调处理成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("总计划变更弃审回调处理：billId: {}, state: {}", billId, state);

        // Clears the commit fields, then looks for the history record written when this bill was
        // approved; without one, only the bill is saved.
        MasterPlanChangeEntity planChange = masterPlanChangeService.selectById(billId);
        planChange.setCommitUserName(null);
        planChange.setCommitUserCode(null);
        planChange.setCommitDate(null);
        QueryWrapper<MasterPlanChangeHisEntity> hisQuery = new QueryWrapper<>();
        hisQuery.eq("change_plan_id", billId);

        MasterPlanChangeHisEntity hisEntity = masterPlanChangeHisService.getOne(hisQuery);

        if (null != hisEntity) {
            MasterPlanEntity newPlanEntity = null;
            MasterPlanEntity oldPlan = masterPlanService.selectById(planChange.getSourcePlanId());

            logger.info("总计划执行弃审数据恢复逻辑，当前数据【{}】，待恢复数据【{}】", oldPlan, hisEntity);
            // The header is restored from the snapshot under the live plan's id and version. It is
            // linked back to this bill as the changing plan, put back into the changing state and
            // given the original total.
            newPlanEntity = BeanMapper.map(hisEntity, MasterPlanEntity.class);
            newPlanEntity.setCurChangingPlanId(hisEntity.getChangePlanId());
            newPlanEntity.setCreateUserName(oldPlan.getCreateUserName());
            newPlanEntity.setCreateUserCode(oldPlan.getCreateUserCode());
            newPlanEntity.setCreateTime(oldPlan.getCreateTime());
            newPlanEntity.setId(oldPlan.getId());
            newPlanEntity.setVersion(oldPlan.getVersion());
            newPlanEntity.setChangeVersion(planChange.getChangeVersion());
            newPlanEntity.setChangeState(MasterPlanVO.PLAN_CHANGE_STATE_CHANGING);
            newPlanEntity.setTotalPlanAmt(hisEntity.getOriginalPlanAmt());
            // Replaces the changeVersion set a few lines up: a bill at change version 3 leaves the
            // plan at 2.
            newPlanEntity.setChangeVersion(planChange.getChangeVersion() - 1);



            List<Long> delDetailIds = new ArrayList<>();

            // Rows are restored only if the bill itself has detail rows; otherwise the plan's rows
            // are left as approval left them.
            if (CollectionUtils.isNotEmpty(planChange.getMasterPlanDetailList())) {
                List<MasterPlanDetailEntity> list = new ArrayList<>();

                MasterPlanDetailEntity tmp = null;

                // Maps each live row id to its version so restored rows reuse the current version.
                // Collectors.toMap without a merge function throws on duplicate ids.
                Map<Long, Integer> map = oldPlan
                        .getMasterPlanDetailList()
                        .stream()
                        .collect(Collectors.toMap(BaseEntity
                                ::getId, BaseEntity
                                ::getVersion));

                // The history rows hold the plan's rows as they were before the change; a leaf's
                // parentId names a history row, whose targetId is the plan row.
                List<MasterPlanDetailChangeHisEntity> hisDetails = masterPlanChangeHisService.selectById(hisEntity.getId()).getMasterPlanDetailList();
                // Maps history row id to plan row id so that parentIds, which approval repointed
                // to history rows, can be turned back into plan row ids.
                Map<Long, Long> hisTargetIds = hisDetails.stream().collect(Collectors.toMap(BaseEntity::getId, MasterPlanDetailChangeHisEntity::getTargetId));
                List<Long> hisDetailIds = new ArrayList<>();
                for (MasterPlanDetailChangeHisEntity detail : hisDetails) {
                    tmp = BeanMapper.map(detail, MasterPlanDetailEntity.class);
                    // Each history row is restored under the plan row id it was taken from. A row
                    // the change deleted is no longer live: its deleted copy is removed, so the row
                    // is written back under its id.
                    tmp.setVersion(map.get(detail.getTargetId()));
                    tmp.setId(detail.getTargetId());
                    // A parentId that names no history row is kept unchanged.
                    tmp.setParentId(hisTargetIds.getOrDefault(detail.getParentId(), detail.getParentId()));
                    if (!map.containsKey(detail.getTargetId())) {
                        delDetailIds.add(detail.getTargetId());
                    }
                    // Records every plan row id present in the snapshot; the loop below uses this
                    // list to find rows the change added.
                    hisDetailIds.add(detail.getTargetId());
                    list.add(tmp);
                }
                // Live rows missing from the history were added by the change and are deleted,
                // scoped to this plan's id.
                for (MasterPlanDetailEntity detail : oldPlan.getMasterPlanDetailList()) {
                    if (!hisDetailIds.contains(detail.getId())) {
                        delDetailIds.add(detail.getId());
                    }
                }

                newPlanEntity.setMasterPlanDetailList(list);
            }

            if (CollectionUtils.isNotEmpty(delDetailIds)) {
                // Deletion runs before the header save and only touches rows of this plan.
                masterPlanDetailService.delByPlanIdAndDetailIds(delDetailIds, oldPlan.getId());
            }

            // The history record is removed once its data is back in the plan, so a later abstain
            // on this bill finds none and restores nothing.
            masterPlanChangeHisService.removeById(hisEntity.getId(), false);
            masterPlanService.saveOrUpdate(newPlanEntity, false);
        }

        // The result depends only on saving the bill, not on the restore steps above.
        if (masterPlanChangeService.saveOrUpdate(planChange, false)) {
            return CommonResponse.success("回调业务处理成功！");
        }

        return CommonResponse.error("回调业务处理失败！");
    }
}
