/*
 * Handles the workflow callbacks for a material contract change bill, registered as the Spring
 * bean "contractChange" under ICommonBusinessService. The submit and withdraw callbacks load the
 * change bill, then copy the callback state into the linked contract's changeBillState. The
 * approval callback first saves a ContractRecordEntity snapshot of the contract as it stands. It
 * then rebuilds the contract from the change bill: detail rows are matched to existing rows by
 * contractDetailId, rows of change type "6" are removed, and the item and other-cost lists are
 * replaced after the old rows are deleted by contract id. beforeAbstainingProcessor lets a
 * withdraw continue only while the change bill is in the approving-unexamined state.
 */
package com.lorlalio.business.material.service.impl;

import com.alibaba.fastjson.JSON;
import com.lorlalio.business.material.bean.ContractChangeEntity;
import com.lorlalio.business.material.bean.ContractDetailChangeEntity;
import com.lorlalio.business.material.bean.ContractRecordEntity;
import com.lorlalio.business.material.bean.MaterialContractDetailSubEntity;
import com.lorlalio.business.material.bean.MaterialContractEntity;
import com.lorlalio.business.material.bean.MaterialContractItemEntity;
import com.lorlalio.business.material.bean.MaterialContractOtherCostSubEntity;
import com.lorlalio.business.material.service.IContractChangeService;
import com.lorlalio.business.material.service.IContractRecordService;
import com.lorlalio.business.material.service.IMaterialContractDetailSubService;
import com.lorlalio.business.material.service.IMaterialContractItemService;
import com.lorlalio.business.material.service.IMaterialContractOtherCostSubService;
import com.lorlalio.business.material.service.IMaterialContractService;
import com.lorlalio.business.material.vo.MaterialContractVO;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * The bean name "contractChange" is the name Spring registers this implementation under, separate
 * from the class name.
 */
@Service("contractChange")
public class ContractChangeBpmCallbackServiceImpl implements ICommonBusinessService {

    //日志
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractChangeService contractChangeService;
    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IMaterialContractService materialContractService;
    @Autowired
    private IContractRecordService contractRecordService;
    @Autowired
    private IMaterialContractOtherCostSubService contractOtherCostSubService;
    @Autowired
    private IMaterialContractItemService materialContractItemService;
    @Autowired
    private IMaterialContractDetailSubService materialContractDetailSubService;
    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("合同变更提交审批回调--billId:{}, state: {}", billId, state);
        ContractChangeEntity entity = contractChangeService.selectById(billId);
        //更新审批时间，审批人等属性
        UserContext userContext = sessionManager.getUserContext();
        // The commit date and user come from the current session, so they describe whoever
        // triggered the submit, not whoever created the bill.
        entity.setCommitDate(new Date());
        entity.setCommitUserCode(userContext.getUserCode());
        entity.setCommitUserName(userContext.getUserName());
        //将合同表中的合同变更单据状态设置为回调传入的状态
        MaterialContractEntity contract = materialContractService.selectById(entity.getMaterialContractId());
        // The contract carries the change bill's workflow state while a change is pending. The
        // withdraw callback writes this field again, and approval clears it to null.
        contract.setChangeBillState(state);
        contractChangeService.saveOrUpdate(entity,false);
        materialContractService.saveOrUpdate(contract,false);
        return CommonResponse.success("合同提交审批回调成功！");
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("合同变更审批完成回调处理：billId: {}, state: {}",billId,state);
        ContractChangeEntity changeEntity = contractChangeService.selectById(billId);
        // Commit fields are refreshed only when the callback state equals the committed state
        // code. Otherwise the values set at submit time are kept, and those values are copied into
        // the record further down.
        if (BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)){
            //更新审批时间，审批人等属性
            UserContext userContext = sessionManager.getUserContext();
            changeEntity.setCommitDate(new Date());
            changeEntity.setCommitUserCode(userContext.getUserCode());
            changeEntity.setCommitUserName(userContext.getUserName());
        }
        MaterialContractEntity newContractEntity = null;
        MaterialContractEntity contractEntity = materialContractService.selectById(changeEntity.getMaterialContractId());
        // The record is mapped from the contract before any change is applied, so it keeps the
        // pre-change amounts and child lists.
        ContractRecordEntity recordEntity = BeanMapper.map(contractEntity, ContractRecordEntity.class);
        logger.info("合同变更审批完成回调, 合同变更信息：【{}】, 变更前合同信息: 【{}】",
                JSON.toJSONString(changeEntity), JSON.toJSONString(contractEntity));
        recordEntity.setMaterialContractId(contractEntity.getId());
        // The contract id is kept in materialContractId and the copied id is cleared, so the
        // record gets its own id when saved instead of reusing the contract's.
        recordEntity.setId(null);
        if (CollectionUtils.isNotEmpty(recordEntity.getMaterialDetailList())){
            // Each child row keeps its source row id in contractDetailId, contractItemId or
            // contractOtherCostId, and its own id is cleared, so the record's rows point back to
            // the contract rows they were copied from.
            recordEntity.getMaterialDetailList().stream().forEach(detail -> {
                detail.setContractDetailId(detail.getId());
                detail.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(recordEntity.getContractItemList())){
            recordEntity.getContractItemList().stream().forEach(item -> {
                item.setContractItemId(item.getId());
                item.setId(null);
            });
        }
        if (CollectionUtils.isNotEmpty(recordEntity.getOtherCostList())){
            recordEntity.getOtherCostList().stream().forEach(cost ->{
                cost.setContractOtherCostId(cost.getId());
                cost.setId(null);
            });
        }
        recordEntity.setEffectiveDate(new Date());
        // The audit fields are taken from the change bill rather than the contract, so the record
        // shows who raised and edited the change.
        recordEntity.setCreateUserCode(changeEntity.getCreateUserCode());
        recordEntity.setCreateTime(changeEntity.getCreateTime());
        recordEntity.setCreateUserName(changeEntity.getCreateUserName());
        recordEntity.setModifyUserName(changeEntity.getModifyUserName());
        recordEntity.setUpdateTime(changeEntity.getUpdateTime());
        recordEntity.setUpdateUserCode(changeEntity.getUpdateUserCode());
        recordEntity.setCommitDate(changeEntity.getCommitDate());
        recordEntity.setCommitUserCode(changeEntity.getCommitUserCode());
        recordEntity.setCommitUserName(changeEntity.getCommitUserName());
        // The change amount is the pending taxed amount minus the current taxed amount. For
        // example, changingTaxMny 1200 and amountWithTax 1000 give 200; the ratio is then
        // bigDecimalPercent(200, 1000) at scale 6, stored as a double.
        recordEntity.setChangeAmount(ComputeUtil.safeSub(recordEntity.getChangingTaxMny(), recordEntity.getAmountWithTax()));
        recordEntity.setChangeRatio(ComputeUtil.bigDecimalPercent(recordEntity.getChangeAmount(), recordEntity.getAmountWithTax(),6).doubleValue());
        recordEntity.setChangeReason(changeEntity.getChangeReason());
        recordEntity.setDiscountMny(contractEntity.getDiscountMny());//保存折扣金额
        recordEntity.setContractUndiscountMny(contractEntity.getContractUndiscountMny());//保存非折扣工程价金额
        if (contractRecordService.saveOrUpdate(recordEntity,false)){//保存合同变更记录
            // 将原合同附件拷贝到物资合同变更记录单据
            Long recordEntityId = recordEntity.getId();
            logger.info("拷贝原合同附件到物资合同变更记录单据：" +"billId:" + billId + ", billTypeCode:" + billTypeCode + ", recordEntity.getId:" + recordEntityId);
            attachmentApi.copyFilesFromSourceBillToTargetBill(
                    String.valueOf(contractEntity.getId()),
                    "BT200608000000001",
                    "materialContractBill",
                    String.valueOf(recordEntityId),
                    "BT202205000004",
                    "materialContractRecord"
            );
        }
        // The change bill is stamped effective and saved before the contract is rebuilt from it.
        changeEntity.setEffectiveDate(new Date());
        contractChangeService.saveOrUpdate(changeEntity,false);
        // The new contract starts from the change bill's fields. The stored contract's id, version
        // and creator are then put back, so the save targets the existing contract row with its
        // current version.
        newContractEntity = BeanMapper.map(changeEntity, MaterialContractEntity.class);
        newContractEntity.setChangeState(MaterialContractVO.CONTRACT_CHANGE_STATE_CHANGED);//更改合同变更状态为已变更
        // The before-change amounts take the amounts mapped from the change bill. The pending
        // changing amounts and changeBillState are cleared because no change is pending after
        // approval.
        newContractEntity.setBeforeChangeMny(newContractEntity.getAmountWithoutTax());
        newContractEntity.setBeforeChangeTaxMny(newContractEntity.getAmountWithTax());
        newContractEntity.setChangingTaxMny(null);
        newContractEntity.setChangingMny(null);
        newContractEntity.setChangeBillState(null);
        newContractEntity.setId(contractEntity.getId());
        newContractEntity.setVersion(contractEntity.getVersion());
        newContractEntity.setCreateUserName(contractEntity.getCreateUserName());
        newContractEntity.setCreateUserCode(contractEntity.getCreateUserCode());
        newContractEntity.setCreateTime(contractEntity.getCreateTime());
        newContractEntity.setContractUndiscountMny(changeEntity.getContractUndiscountMny());//将变更后的非折扣工程价金额更新到合同中
        newContractEntity.setDiscountMny(changeEntity.getDiscountMny());//将变更后的折扣工程造价更新到合同中
        //物资明细
        List<Long> delDetailIds = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(changeEntity.getMaterialDetailList())) {
            String mtMaterialTypeNames = "";
            Set<String> materialTypeNamesSet = new HashSet<>();
            List<MaterialContractDetailSubEntity> list = new ArrayList<>();
            MaterialContractDetailSubEntity tmp = null;
            // Maps each existing detail id to its version, so a change row that points to an
            // existing detail is saved with that detail's stored version. Collectors.toMap throws
            // IllegalStateException if two details share an id.
            Map<Long, Integer> map = contractEntity.getMaterialDetailList().stream().collect(Collectors.toMap(BaseEntity::getId, BaseEntity::getVersion));
            for (ContractDetailChangeEntity detail : changeEntity.getMaterialDetailList()) {
                tmp = BeanMapper.map(detail, MaterialContractDetailSubEntity.class);
                // A change row with contractDetailId updates that existing detail row. A row
                // without it is added as mapped from the change row. Rows of change type "6" are
                // left out of the list and queued only for deletion.
                if (null != detail.getContractDetailId()) {
                    tmp.setId(detail.getContractDetailId());
                    tmp.setVersion(map.get(detail.getContractDetailId()));
                    //如果是删除的物资删除数据
                    if (detail.getChangeType().equals("6")) {
                        delDetailIds.add(detail.getContractDetailId());
                        continue;
                    }
                    list.add(tmp);
                } else {
                    list.add(tmp);
                }
            }
            // Builds the contract's material type names as distinct names joined by "、" in
            // first-seen order. For example, details of types A, B, A give "A、B".
            if (ListUtil.isNotEmpty(list)){
                for (MaterialContractDetailSubEntity entity : list){
                    if (StringUtils.isNotBlank(mtMaterialTypeNames)){
                        if (!materialTypeNamesSet.contains(entity.getMaterialTypeName())){
                            mtMaterialTypeNames += "、" + entity.getMaterialTypeName();
                            materialTypeNamesSet.add(entity.getMaterialTypeName());
                        }
                    }else {
                        mtMaterialTypeNames += entity.getMaterialTypeName();
                        materialTypeNamesSet.add(entity.getMaterialTypeName());
                    }
                }
            }
            newContractEntity.setMaterialTypeNames(mtMaterialTypeNames);
            // Only executed when the change bill has detail rows; with an empty change list the
            // new contract keeps whatever detail list the mapping gave it.
            newContractEntity.setMaterialDetailList(list);
        }
        if (CollectionUtils.isNotEmpty(changeEntity.getOtherCostList())){//处理其他费用
            // Other-cost rows have their ids cleared before mapping, so they go to the contract as
            // new rows; the old rows are deleted by contract id further down.
            changeEntity.getOtherCostList().stream().forEach(cost -> cost.setId(null));
            newContractEntity.setOtherCostList(BeanMapper.mapList(changeEntity.getOtherCostList(), MaterialContractOtherCostSubEntity.class));
        }
        if (CollectionUtils.isNotEmpty(changeEntity.getContractItemList())){//处理物资分项
            Map<Long, Integer> map = contractEntity.getContractItemList().stream().collect(Collectors.toMap(BaseEntity::getId, BaseEntity::getVersion));
            // Only item rows that point to an existing contract item have their id cleared; the
            // old items are deleted by contract id before the contract is saved.
            changeEntity.getContractItemList().stream().filter(item -> null != item.getContractItemId()).forEach(item -> item.setId(null));
            newContractEntity.setContractItemList(BeanMapper.mapList(changeEntity.getContractItemList(),MaterialContractItemEntity.class));
        }
        // These deletions run regardless of whether the change bill had other-cost or item rows,
        // so an empty list on the change bill leaves the contract with none.
        contractOtherCostSubService.deleteByContractId(changeEntity.getMaterialContractId());//删除原合同对应的其它费用列表
        materialContractItemService.deleteByContractId(changeEntity.getMaterialContractId());//删除原合同对应的物资分项列表
        // Details are deleted only for change type "6"; the other existing details are updated in
        // place through the ids set above.
        if(CollectionUtils.isNotEmpty(delDetailIds)){
            materialContractDetailSubService.removeByIds(delDetailIds);
        }
        // When the contract save succeeds, attachments are copied from the change bill to the
        // contract. The totals for the linked enquiry price bill are then recalculated, and a
        // success response is returned.
        if(materialContractService.saveOrUpdate(newContractEntity,false)){
            logger.info("拷贝附件到物资合同单据：" +"billId:" + billId + ", billTypeCode:" + billTypeCode + ", newContractEntity.getId:" + newContractEntity.getId());
            attachmentApi.copyFiles(
                    String.valueOf(billId),
                    "BT200613000000001",
                    "materialContractChange",
                    String.valueOf(newContractEntity.getId()),
                    "BT200608000000001",
                    "materialContractBill",
                    true
            );
            materialContractService.countContractNumAndMnyByEnquiry(newContractEntity.getEnquiryPriceBillId());
            return CommonResponse.success("回调业务处理成功！");
        }
        // When the contract save reports failure, the record, the change bill and the deletions
        // done earlier in this method are not rolled back here.
        return CommonResponse.error("回调业务处理失败！");
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("物资合同变更单据【billId-{}】,【billTypeCode-{}】执行撤回前校验！", billId, billTypeCode);
        ContractChangeEntity entity = contractChangeService.selectById(billId);
        if (!BillStateEnum.APPROVING_UNEXAM_STATE.getBillStateCode().equals(entity.getBillState())) {
            logger.info("物资合同变更单据【billId-{}】,【billTypeCode-{}】执行撤回操作校验结束，未通过校验，原因：合同变更单据只能在提交未审批状态下才能撤回或弃审！", billId, billTypeCode);
            return CommonResponse.error("合同变更单据只能在提交未审批状态下才能执行此操作！");
        }
        return CommonResponse.success("回调处理成功！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        logger.info("物资合同变更单据【billId-{}】,【billTypeCode-{}】执行撤回操作！", billId, billTypeCode);
        ContractChangeEntity entity = contractChangeService.selectById(billId);
        MaterialContractEntity contract = materialContractService.selectById(entity.getMaterialContractId());
        contract.setChangeBillState(state);
        materialContractService.saveOrUpdate(contract,false);
        return CommonResponse.success("合同提交审批回调成功！");
    }
}
