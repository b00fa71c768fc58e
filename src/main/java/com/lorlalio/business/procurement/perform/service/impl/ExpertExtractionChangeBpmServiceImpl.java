/*
 * Applies an approved expert extraction change bill to the original bill it was raised against, as
 * the hook set of a bill workflow handler. Of the nine ICommonBusinessService hooks, seven return
 * success and do nothing else, beforeAbstainingProcessor always returns an error, and
 * afterApprovalProcessor does the work. That method stamps one effective date on the change bill
 * and snapshots the original bill, with its member and supervise rows and attachments, into a
 * history record. It then overwrites the original's header fields and reconciles both child lists
 * against the change bill's lists. The snapshot has to come first because it is built from the
 * original as loaded before any write.
 */
package com.lorlalio.business.procurement.perform.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.procurement.consts.BusinessTypeEnum;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionChangeEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionMemberChangeEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionMemberEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionMemberRecordEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionRecordEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionSuperviseChangeEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionSuperviseEntity;
import com.lorlalio.business.procurement.perform.bean.ExpertExtractionSuperviseRecordEntity;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionChangeService;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionMemberService;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionRecordService;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionService;
import com.lorlalio.business.procurement.perform.service.IExpertExtractionSuperviseService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this handler under the bean name expertExtractionChange.
 */
@Service("expertExtractionChange")
public class ExpertExtractionChangeBpmServiceImpl implements ICommonBusinessService {

   /**
    * Loads the change bill and stamps its effective date.
    */
   @Autowired
   private IExpertExtractionChangeService changeService;

   /**
    * Reads the original bill the change targets and overwrites its header.
    */
   @Autowired
   private IExpertExtractionService service;

   /**
    * Stores the pre-change snapshot of the original bill.
    */
   @Autowired
   private IExpertExtractionRecordService recordService;

   @Autowired
   private IBillTypeApi billTypeApi;

   /**
    * Copies attachments twice: from the original to the history record, and from the change bill
    * to the original.
    */
   @Autowired
   private IAttachmentApi attachmentApi;

   /**
    * Holds the original bill's member rows, matched by pid to the original bill id.
    */
   @Autowired
   private IExpertExtractionMemberService memberService;

   /**
    * Holds the original bill's supervise rows, keyed by pid like the members.
    */
   @Autowired
   private IExpertExtractionSuperviseService superviseService;

    /**
     * Submit, back and pre-approval hooks only return success, so nothing in this handler blocks
     * or alters those steps.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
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

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // These are the default attachment bill-type codes for the original and record bills. Both
        // are swapped when the business type equals BusinessTypeEnum.GONG_CHENG or FU_WU. Any
        // other value, including null, keeps the defaults, because equals on null returns false.
        String originBillType = "BT202512000045";
        String recordBillType = "BT202601000004";
         // One timestamp is shared by the change bill, the history record and the original, so all
         // three carry the same effective date.
         Date effectiveDate = new Date();
         // If selectById returns null, the getBusinessType call below throws NullPointerException.
         ExpertExtractionChangeEntity changeEntity = changeService.selectById(billId);
        if (BusinessTypeEnum.GONG_CHENG.getCode().equals(changeEntity.getBusinessType())) {
            originBillType = "BT202512000046";
            recordBillType = "BT202601000005";
        } else if (BusinessTypeEnum.FU_WU.getCode().equals(changeEntity.getBusinessType())) {
            originBillType = "BT202512000047";
            recordBillType = "BT202601000006";
        }
         LambdaUpdateWrapper<ExpertExtractionChangeEntity> projectChangeProEntityLambdaUpdateWrapper = new LambdaUpdateWrapper<>();
         projectChangeProEntityLambdaUpdateWrapper.eq(BaseEntity::getId, billId);
         projectChangeProEntityLambdaUpdateWrapper.set(ExpertExtractionChangeEntity::getEffectiveDate, effectiveDate);
         changeService.update(projectChangeProEntityLambdaUpdateWrapper);

         // 将变更前的原单据保存为历史记录
         ExpertExtractionEntity budgetEntity = service.selectById(changeEntity.getSourcePlanId());
         // Maps the original bill into a new history entity. The member and supervise lists read
         // below come from this mapping. Id, version and update audit fields are cleared, and
         // creator and create time are taken from the change bill.
         ExpertExtractionRecordEntity historyEntity = BeanMapper.map(budgetEntity, ExpertExtractionRecordEntity.class);
         historyEntity.setSourcePlanId(changeEntity.getSourcePlanId());
         historyEntity.setId(null);
         historyEntity.setCreateUserCode(changeEntity.getCreateUserCode());
         historyEntity.setCreateTime(changeEntity.getCreateTime());
         historyEntity.setVersion(null);
         historyEntity.setUpdateTime(null);
         historyEntity.setUpdateUserCode(null);
         historyEntity.setCurChangingPlanCode(changeEntity.getBillCode());
         historyEntity.setChangeReason(changeEntity.getChangeReason());
         historyEntity.setEffectiveDate(effectiveDate);
         // The history code is the original code plus its change version before the change. For
         // example, "ABC" with version 2 gives "ABC-2", and a null version gives "ABC-null".
         historyEntity.setBillCode(budgetEntity.getBillCode() + "-" + budgetEntity.getChangeVersion());
         List<ExpertExtractionMemberRecordEntity> historyDetailList = historyEntity.getMemberList();
         if (CollectionUtils.isNotEmpty(historyDetailList)) {
             // Each copied member points back to the live data: targetMainId is the original bill
             // id and targetId is the original member id. The id is cleared so the copy does not
             // carry the live row's id.
             for (ExpertExtractionMemberRecordEntity recordDetailEntity : historyDetailList) {
                 recordDetailEntity.setTargetMainId(budgetEntity.getId());
                 recordDetailEntity.setTargetId(recordDetailEntity.getId());
                 recordDetailEntity.setId(null);
             }
         }

           List<ExpertExtractionSuperviseRecordEntity> superviseRecordEntities = historyEntity.getSuperviseList();
           if (CollectionUtils.isNotEmpty(superviseRecordEntities)) {
               // Supervise copies are relinked the same way as the member copies above.
               for (ExpertExtractionSuperviseRecordEntity recordDetailEntity : superviseRecordEntities) {
                   recordDetailEntity.setTargetMainId(budgetEntity.getId());
                   recordDetailEntity.setTargetId(recordDetailEntity.getId());
                   recordDetailEntity.setId(null);
               }
           }
         recordService.saveOrUpdate(historyEntity, false);

         // Attachments move from the original to the history record only when the save reports
         // true. The record id is read after the save.
         if (recordService.saveOrUpdate(historyEntity, false)) {
             Long recordEntityId = historyEntity.getId();
             attachmentApi.copyFiles(String.valueOf(budgetEntity.getId()), originBillType, null, String.valueOf(recordEntityId), recordBillType, null, true);
         }

         // 用变更单内容回写原单据
         LambdaUpdateWrapper<ExpertExtractionEntity> updateWrapper = new LambdaUpdateWrapper<>();
         // The update matches the original by id. Each set writes its value even when null, so a
         // null field on the change bill clears that column on the original.
         updateWrapper.eq(BaseEntity::getId, budgetEntity.getId());

         // Links the original to this change bill, sets change state to 2, and carries over the
         // change code, reason, version and memo.
         updateWrapper.set(ExpertExtractionEntity::getCurChangingPlanId, changeEntity.getId());
         updateWrapper.set(ExpertExtractionEntity::getChangeState, 2);
         updateWrapper.set(ExpertExtractionEntity::getCurChangingPlanCode, changeEntity.getBillCode());
         updateWrapper.set(ExpertExtractionEntity::getChangeReason, changeEntity.getChangeReason());
         updateWrapper.set(ExpertExtractionEntity::getChangeVersion, changeEntity.getChangeVersion());
         updateWrapper.set(ExpertExtractionEntity::getEffectiveDate, effectiveDate);
         updateWrapper.set(ExpertExtractionEntity::getMemo, changeEntity.getMemo());

         // Business fields are replaced wholesale with the change bill's values.
         updateWrapper.set(ExpertExtractionEntity::getStartDate, changeEntity.getStartDate());
         updateWrapper.set(ExpertExtractionEntity::getExpertDate, changeEntity.getExpertDate());
         updateWrapper.set(ExpertExtractionEntity::getPlace, changeEntity.getPlace());
         updateWrapper.set(ExpertExtractionEntity::getPlanDays, changeEntity.getPlanDays());
         updateWrapper.set(ExpertExtractionEntity::getActualDays, changeEntity.getActualDays());
         updateWrapper.set(ExpertExtractionEntity::getExpertTypeId, changeEntity.getExpertTypeId());
         updateWrapper.set(ExpertExtractionEntity::getExpertTypeName, changeEntity.getExpertTypeName());
         service.update(updateWrapper);

         // Reconciles members by targetId against original member ids. For example, with originals
         // 1, 2 and 3 and change rows targeting 1, 3 and an unknown id: rows 1 and 3 are updated
         // in place, the unknown row is added, and row 2 is deleted.
         List<ExpertExtractionMemberChangeEntity> changeDetailList = changeEntity.getMemberList();
         if(CollectionUtils.isNotEmpty(changeDetailList)){
             List<ExpertExtractionMemberEntity> addOrUpdateList = new ArrayList<>();
             List<Long> delList = new ArrayList<Long>();
             List<ExpertExtractionMemberEntity> detailList = budgetEntity.getMemberList();
             if (CollectionUtils.isNotEmpty(detailList)) {
                 // Keyed by original member id. Collectors.toMap throws IllegalStateException if
                 // two original members share an id.
                 Map<Long, ExpertExtractionMemberEntity> detailMap = detailList.stream().collect(Collectors.toMap(k -> k.getId(), k -> k));
                 for (ExpertExtractionMemberChangeEntity detailChangeProEntity : changeDetailList) {
                     // A change row whose targetId is null, or not among the original ids, falls
                     // to the else branch and becomes a new member.
                     if (detailMap.containsKey(detailChangeProEntity.getTargetId())) {
                         ExpertExtractionMemberEntity detailProEntity = detailMap.get(detailChangeProEntity.getTargetId());
                         if (detailProEntity != null) {
                             // Keeps the original row's id, version and pid so the batch save
                             // targets the existing row. targetMainId and targetId now point at
                             // the change bill and the change row. Removing the key from the map
                             // marks that original as kept.
                             ExpertExtractionMemberEntity entity = BeanMapper.map(detailChangeProEntity, ExpertExtractionMemberEntity.class);
                             entity.setTargetMainId(changeEntity.getId());
                             entity.setTargetId(detailChangeProEntity.getId());
                             entity.setId(detailProEntity.getId());
                             entity.setVersion(detailProEntity.getVersion());
                             entity.setPid(detailProEntity.getPid());
                             addOrUpdateList.add(entity);
                             detailMap.remove(detailChangeProEntity.getTargetId());
                         }
                     } else {
                         // A new member starts at version 1 under the original bill's id. Its id
                         // is whatever the mapping produced from the change row.
                         ExpertExtractionMemberEntity entity = BeanMapper.map(detailChangeProEntity, ExpertExtractionMemberEntity.class);
                         entity.setTargetMainId(changeEntity.getId());
                         entity.setTargetId(detailChangeProEntity.getId());
                         entity.setVersion(1);
                         entity.setPid(budgetEntity.getId());
                         addOrUpdateList.add(entity);
                     }
                 }
                 // 变更单中已不存在的原明细需删除
                 if (!(detailMap.isEmpty())) {
                     // Originals still left in the map had no matching change row, so they are
                     // deleted before the save.
                     delList.addAll(detailMap.keySet());
                 }
                 if (CollectionUtils.isNotEmpty(delList)) {
                     memberService.removeByIds(delList);
                 }
                 if (CollectionUtils.isNotEmpty(addOrUpdateList)) {
                     // Passing the list size as the batch size saves everything in one batch.
                     memberService.saveOrUpdateBatch(addOrUpdateList, addOrUpdateList.size());
                 }
             } else {
                 // The original has no members, so every change row is mapped across as a child of
                 // the original at version 1. targetId comes from the mapped entity's own id.
                 List<ExpertExtractionMemberEntity> detailProEntityList = BeanMapper.mapList(changeDetailList, ExpertExtractionMemberEntity.class);
                 for (ExpertExtractionMemberEntity budgetProjectDetailProEntity : detailProEntityList) {
                     budgetProjectDetailProEntity.setTargetMainId(changeEntity.getId());
                     budgetProjectDetailProEntity.setTargetId(budgetProjectDetailProEntity.getId());
                     budgetProjectDetailProEntity.setPid(budgetEntity.getId());
                     budgetProjectDetailProEntity.setVersion(1);
                 }
                 memberService.saveOrUpdateBatch(detailProEntityList);
             }
         }else {
           // An empty change member list deletes every member of the original by pid, so clearing
           // the list on the change bill clears it on the original.
           LambdaQueryWrapper<ExpertExtractionMemberEntity> re = new LambdaQueryWrapper<>();
             re.eq(ExpertExtractionMemberEntity::getPid, budgetEntity.getId());
             memberService.remove(re);
        }

       // Supervise rows are reconciled with the same match, add and delete algorithm used for
       // members.
       List<ExpertExtractionSuperviseChangeEntity> changeDetailList2 = changeEntity.getSuperviseList();
        if(CollectionUtils.isNotEmpty(changeDetailList2)){
            List<ExpertExtractionSuperviseEntity> addOrUpdateList = new ArrayList<>();
            List<Long> delList = new ArrayList<Long>();
            List<ExpertExtractionSuperviseEntity> detailList = budgetEntity.getSuperviseList();
            if (CollectionUtils.isNotEmpty(detailList)) {
                Map<Long, ExpertExtractionSuperviseEntity> detailMap = detailList.stream().collect(Collectors.toMap(k -> k.getId(), k -> k));
                for (ExpertExtractionSuperviseChangeEntity detailChangeProEntity : changeDetailList2) {
                    if (detailMap.containsKey(detailChangeProEntity.getTargetId())) {
                        ExpertExtractionSuperviseEntity detailProEntity = detailMap.get(detailChangeProEntity.getTargetId());
                        if (detailProEntity != null) {
                            ExpertExtractionSuperviseEntity entity = BeanMapper.map(detailChangeProEntity, ExpertExtractionSuperviseEntity.class);
                            entity.setTargetMainId(changeEntity.getId());
                            entity.setTargetId(detailChangeProEntity.getId());
                            entity.setId(detailProEntity.getId());
                            entity.setVersion(detailProEntity.getVersion());
                            entity.setPid(detailProEntity.getPid());
                            addOrUpdateList.add(entity);
                            detailMap.remove(detailChangeProEntity.getTargetId());
                        }
                    } else {
                        ExpertExtractionSuperviseEntity entity = BeanMapper.map(detailChangeProEntity, ExpertExtractionSuperviseEntity.class);
                        entity.setTargetMainId(changeEntity.getId());
                        entity.setTargetId(detailChangeProEntity.getId());
                        entity.setVersion(1);
                        entity.setPid(budgetEntity.getId());
                        addOrUpdateList.add(entity);
                    }
                }
                // Supervise originals without a matching change row are deleted.
                if (!(detailMap.isEmpty())) {
                    delList.addAll(detailMap.keySet());
                }
                if (CollectionUtils.isNotEmpty(delList)) {
                    superviseService.removeByIds(delList);
                }
                if (CollectionUtils.isNotEmpty(addOrUpdateList)) {
                    superviseService.saveOrUpdateBatch(addOrUpdateList, addOrUpdateList.size());
                }
            } else {
                // With no existing supervise rows, every change row becomes a new one at version
                // 1.
                List<ExpertExtractionSuperviseEntity> detailProEntityList = BeanMapper.mapList(changeDetailList2, ExpertExtractionSuperviseEntity.class);
                for (ExpertExtractionSuperviseEntity budgetProjectDetailProEntity : detailProEntityList) {
                    budgetProjectDetailProEntity.setTargetMainId(changeEntity.getId());
                    budgetProjectDetailProEntity.setTargetId(budgetProjectDetailProEntity.getId());
                    budgetProjectDetailProEntity.setPid(budgetEntity.getId());
                    budgetProjectDetailProEntity.setVersion(1);
                }
                superviseService.saveOrUpdateBatch(detailProEntityList);
            }
        }else {
            // An empty supervise list on the change bill removes all supervise rows of the
            // original.
            LambdaQueryWrapper<ExpertExtractionSuperviseEntity> re = new LambdaQueryWrapper<>();
            re.eq(ExpertExtractionSuperviseEntity::getPid, budgetEntity.getId());
            superviseService.remove(re);
        }
        // Copies the change bill's attachments, typed by the incoming billTypeCode, onto the
        // original under originBillType. This runs after the child lists are synced, whatever
        // branch they took.
        attachmentApi.copyFiles(String.valueOf(changeEntity.getId()), billTypeCode, null, String.valueOf(budgetEntity.getId()), originBillType, null, true);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Returns an error for every call, with a message that change bills cannot be withdrawn,
        // so the caller always receives a failure response for this step.
        return CommonResponse.error("变更单不允许撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
