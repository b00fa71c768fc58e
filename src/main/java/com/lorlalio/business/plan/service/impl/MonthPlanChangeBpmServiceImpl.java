/*
 * Reacts to workflow events for a month-plan change bill. Before submission, and again at the
 * start of approval processing, it loads the bill's detail rows (progress_id equal to the bill id)
 * and passes them to CommonHelper.validateEmployeeEntity. After approval it first copies the
 * current plan and its detail tree into the history tables. It then overwrites the plan header and
 * detail rows with the bill's content, stamps the bill's approval time, copies the bill's
 * attachments onto the plan and pushes the plan to IExecPlanService. The abstaining hook returns
 * an error; the remaining hooks return success straight away.
 */
package com.lorlalio.business.plan.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.plan.bean.MonthPlanChangeEntity;
import com.lorlalio.business.plan.bean.MonthPlanDetailChangeEntity;
import com.lorlalio.business.plan.bean.MonthPlanDetailEntity;
import com.lorlalio.business.plan.bean.MonthPlanDetailHistoryEntity;
import com.lorlalio.business.plan.bean.MonthPlanEntity;
import com.lorlalio.business.plan.bean.MonthPlanHistoryEntity;
import com.lorlalio.business.plan.cons.PlanConstant;
import com.lorlalio.business.plan.handler.CommonHelper;
import com.lorlalio.business.plan.handler.TreeUtils;
import com.lorlalio.business.plan.service.IExecPlanService;
import com.lorlalio.business.plan.service.IMonthPlanChangeService;
import com.lorlalio.business.plan.service.IMonthPlanDetailChangeService;
import com.lorlalio.business.plan.service.IMonthPlanDetailHistoryService;
import com.lorlalio.business.plan.service.IMonthPlanDetailService;
import com.lorlalio.business.plan.service.IMonthPlanHistoryService;
import com.lorlalio.business.plan.service.IMonthPlanService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("monthPlanChange")
public class MonthPlanChangeBpmServiceImpl implements ICommonBusinessService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IMonthPlanService service;

    @Autowired
    private IMonthPlanDetailService detailService;

    @Autowired
    private IMonthPlanChangeService changeService;

    @Autowired
    private IMonthPlanDetailChangeService detailChangeService;

    @Autowired
    private IMonthPlanHistoryService historyService;

    @Autowired
    private IMonthPlanDetailHistoryService detailHistoryService;


    @Autowired
    private IAttachmentApi attachmentApi;

    @Autowired
    private IExecPlanService execPlanService;

    @Autowired
    private CommonHelper commonHelper;

    /**
     * Runs the same check as the start of afterApprovalProcessor; when it returns at all, it
     * returns success.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        List<MonthPlanDetailChangeEntity> detailList = detailChangeService.list(new QueryWrapper<MonthPlanDetailChangeEntity>().eq("progress_id",billId));
        commonHelper.validateEmployeeEntity(detailList);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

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

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * The history snapshot must be taken before the plan is overwritten further down. The change
     * header and the plan it points to must exist, or the getter calls on them throw
     * NullPointerException.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        List<MonthPlanDetailChangeEntity> changeDetails = detailChangeService.list(new QueryWrapper<MonthPlanDetailChangeEntity>().eq("progress_id",billId));
        commonHelper.validateEmployeeEntity(changeDetails);

        logger.info("--------------变更审批通过，处理业务");
        MonthPlanChangeEntity changeEntity = changeService.selectById(billId);
        QueryWrapper<MonthPlanDetailChangeEntity> queryWrapper = new QueryWrapper<MonthPlanDetailChangeEntity>();
        queryWrapper.eq("progress_id",billId);
        // Ordering by tid keeps newDetail in the bill's row order.
        queryWrapper.orderByAsc("tid");
        List<MonthPlanDetailChangeEntity> detailChangeList = detailChangeService.list(queryWrapper);

        logger.info("--------------同步原始计划到记录表");
        MonthPlanEntity entity = service.selectById(changeEntity.getMonthId());
        QueryWrapper<MonthPlanDetailEntity> detailQueryWrapper = new QueryWrapper<MonthPlanDetailEntity>();
        detailQueryWrapper.eq("progress_id",entity.getId());
        detailQueryWrapper.orderByAsc("tid");
        List<MonthPlanDetailEntity> detailList = detailService.list(detailQueryWrapper);
        // Collectors.toMap throws IllegalStateException if two details share an id; the map later
        // supplies the stored version of each kept row.
        Map<Long, MonthPlanDetailEntity> detailMap = detailList.stream().collect(Collectors.toMap(BaseEntity::getId, x -> x));
        // Starts with every current detail id; ids that the change reuses are removed below, and
        // whatever is left gets deleted.
        List<Long> detailIds = new ArrayList<Long>();
        for(MonthPlanDetailEntity pde:detailList){
            detailIds.add(pde.getId());
        }
        MonthPlanHistoryEntity historyEntity = BeanMapper.map(entity,MonthPlanHistoryEntity.class);
        Long historyId = IdWorker.getId();
        // Must run before setId: monthId keeps the plan's own id, and only then does the snapshot
        // get a fresh id.
        historyEntity.setMonthId(historyEntity.getId());
        historyEntity.setId(historyId);
        historyService.save(historyEntity);
        List<MonthPlanDetailHistoryEntity> historyDetailEntity = BeanMapper.mapList(detailList,MonthPlanDetailHistoryEntity.class);
        // Maps each original detail id to the new id of its history copy; for example, detail 11
        // copied as 9001 gives 11 -> 9001.
        Map<Long, Long> pmap = new HashMap<Long, Long>();
        for(MonthPlanDetailHistoryEntity pdh:historyDetailEntity){
            Long historyDetailId = IdWorker.getId();
            pdh.setMonthId(entity.getId());
            pdh.setMonthBid(pdh.getId());
            pdh.setProgressId(historyId);
            pdh.setId(historyDetailId);
            pmap.put(pdh.getMonthBid(), pdh.getId());
        }
        // A second pass is needed because a child can come before its parent in tid order, so
        // every new id must be known first. A parent id that is not in pmap (a root) becomes -1,
        // and TreeUtils.resetProjectClomn receives the same map.
        for(MonthPlanDetailHistoryEntity pdh:historyDetailEntity){
            pdh.setParentId(pmap.containsKey(pdh.getParentId()) ? pmap.get(pdh.getParentId()):-1L);
            TreeUtils.resetProjectClomn(pdh,pmap);
        }
        detailHistoryService.saveBatch(historyDetailEntity);

        logger.info("--------------同步变更到原计划表");
        // Copies the change fields from the bill onto the live plan and sets its change status to
        // PlanConstant.CHANGE_OVER.
        entity.setChangeStatus(PlanConstant.CHANGE_OVER);
        entity.setChangeVersion(changeEntity.getChangeVersion());
        entity.setChangeApprovedTime(new Date());
        entity.setChangeReason(changeEntity.getChangeReason());
        entity.setChangeDescription(changeEntity.getChangeDescription());
        service.updateById(entity);
        List<MonthPlanDetailEntity> newDetail = new ArrayList<MonthPlanDetailEntity>();
        Map<Long, Long> idmap = new HashMap<Long, Long>();
        // A change row keeps the id of the detail it edits when monthBid is positive, and
        // otherwise gets a fresh id; idmap records change-row id -> final id. Example: row 501
        // with monthBid 11 becomes 11 and 11 leaves detailIds; row 502 with no monthBid becomes a
        // new id N; a row whose parentId is 501 later gets parent 11.
        for(MonthPlanDetailChangeEntity pdc:detailChangeList){
            Long detailId = IdWorker.getId();
            if(pdc.getMonthBid() != null && pdc.getMonthBid() > 0){
                idmap.put(pdc.getId(),pdc.getMonthBid());
                pdc.setId(pdc.getMonthBid());
                // getMonthBid() returns a Long, so this calls List.remove(Object) and removes the
                // value, not an index.
                detailIds.remove(pdc.getMonthBid());
            }else{
                idmap.put(pdc.getId(),detailId);
                pdc.setId(detailId);
            }
            pdc.setProgressId(entity.getId());
            // Only reused ids are found here; the mapped entity carries the stored row's version
            // onto the write.
            if(detailMap.containsKey(pdc.getId())){
                pdc.setVersion(detailMap.get(pdc.getId()).getVersion());
            }
            newDetail.add(BeanMapper.map(pdc,MonthPlanDetailEntity.class));
        }
        // original details that no longer appear in the change are removed
        if(detailIds != null && detailIds.size()>0){
            detailService.deleteDetailByIds(detailIds);
        }
        for(MonthPlanDetailEntity pde:newDetail){
            // Remaps parents from change-row ids to final detail ids; a parent outside the bill
            // becomes -1.
            pde.setParentId(idmap.containsKey(pde.getParentId()) ? idmap.get(pde.getParentId()): -1L);
            TreeUtils.resetProjectClomn(pde,idmap);
        }
        // Writes kept and new rows in one batch whose size is the whole list; reused ids point at
        // existing rows and fresh ids at none.
        detailService.saveOrUpdateBatch(newDetail,newDetail.size(),false);

        logger.info("--------------变更审批通过时间");
        LambdaUpdateWrapper<MonthPlanChangeEntity> updateWrapper = new LambdaUpdateWrapper<>();
        // method references: MyBatis-Plus reads the column from the getter's name
        updateWrapper.set(MonthPlanChangeEntity::getApprovedTime, new Date());
        updateWrapper.eq(MonthPlanChangeEntity::getId, billId);
        changeService.update(updateWrapper);

        logger.info("--------------处理变更附件");
        // The first three arguments name the change bill as the source, and the last three name
        // the plan as the target.
        attachmentApi.copyFilesFromSourceBillToTargetBill(
                String.valueOf(billId),"EJCBT202206000020","zjkjMonthPlanChange",
                String.valueOf(entity.getId()),"EJCBT202206000019","zjkjMonthPlan");

        // Runs last, once the plan and its details hold the approved content.
        execPlanService.pushExecPlan(entity.getId(), PlanConstant.MONTH_PLAN);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Returns an error instead of success, so abstaining is refused for change bills.
        return CommonResponse.error("变更单暂不支持回退功能!");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
