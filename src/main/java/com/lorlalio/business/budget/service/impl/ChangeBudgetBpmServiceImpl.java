/*
 * Applies an approved budget change bill to the budget it changes, and keeps a snapshot of the
 * budget as it was. When approval finishes, afterApprovalProcessor copies the current budget and
 * all its child rows into a new record (filing) entity with fresh ids and copies the budget's
 * attachments onto that record. It then rebuilds the budget from the change bill, keeping the
 * budget's identity and audit fields, and sets each change amount by comparing costs with the
 * earliest record. The old child rows, flagged "del", are sent in the same save, and the change
 * bill's attachments are copied onto the budget. The other workflow hooks only return success.
 */
package com.lorlalio.business.budget.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.budget.bean.BudgetCostEntity;
import com.lorlalio.business.budget.bean.BudgetEntity;
import com.lorlalio.business.budget.bean.BudgetManualConfigEntity;
import com.lorlalio.business.budget.bean.BudgetManualEntity;
import com.lorlalio.business.budget.bean.BudgetManufactureCostEntity;
import com.lorlalio.business.budget.bean.BudgetMaterialEntity;
import com.lorlalio.business.budget.bean.ChangeBudgetCostEntity;
import com.lorlalio.business.budget.bean.ChangeBudgetEntity;
import com.lorlalio.business.budget.bean.ChangeBudgetManualConfigEntity;
import com.lorlalio.business.budget.bean.ChangeBudgetManualEntity;
import com.lorlalio.business.budget.bean.ChangeBudgetManufactureCostEntity;
import com.lorlalio.business.budget.bean.ChangeBudgetMaterialEntity;
import com.lorlalio.business.budget.bean.RecordBudgetCostEntity;
import com.lorlalio.business.budget.bean.RecordBudgetEntity;
import com.lorlalio.business.budget.bean.RecordBudgetManualConfigEntity;
import com.lorlalio.business.budget.bean.RecordBudgetManualEntity;
import com.lorlalio.business.budget.bean.RecordBudgetManufactureCostEntity;
import com.lorlalio.business.budget.bean.RecordBudgetMaterialEntity;
import com.lorlalio.business.budget.service.IBudgetManualConfigService;
import com.lorlalio.business.budget.service.IBudgetService;
import com.lorlalio.business.budget.service.IChangeBudgetManualConfigService;
import com.lorlalio.business.budget.service.IChangeBudgetService;
import com.lorlalio.business.budget.service.IRecordBudgetCostService;
import com.lorlalio.business.budget.service.IRecordBudgetManualConfigService;
import com.lorlalio.business.budget.service.IRecordBudgetService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.support.idworker.util.IdWorker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name changeBudget, implementing the bill workflow hooks, each of which
 * receives the bill id, its state and the bill type code.
 */
@Service("changeBudget")
public class ChangeBudgetBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Source types and bill type codes are passed in matching triples to
     * copyFilesFromSourceBillToTargetBill: first budget to record, then change bill to budget.
     */
    private static final String BUDGET_SOURCETYPE = "budget";

    private static final String BUDGET_CHANGE_SOURCETYPE = "budgetChange";

    private static final String BUDGET_RECORD_SOURCETYPE = "budgetRecord";

    private static final String BUDGET_BILLTYPE_CODE = "EJCBT202601000014";

    private static final String BUDGET_CHANGE_BILLTYPE_CODE = "EJCBT202601000015";

    private static final String BUDGET_RECORD_BILLTYPE_CODE = "EJCBT202601000016";
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private IBudgetService budgetService;
    @Autowired
    private IChangeBudgetService changeBudgetService;
    @Autowired
    private IRecordBudgetService recordBudgetService;
    @Autowired
    private IRecordBudgetCostService recordBudgetCostService;
    @Autowired
    private IBudgetManualConfigService configService;
    @Autowired
    private IChangeBudgetManualConfigService changeConfigService;

    @Autowired
    private IRecordBudgetManualConfigService recordConfigService;

    /**
     * Submit, back, pre-approval and abstain hooks do no work and always return success; of the
     * workflow hooks here, only afterApprovalProcessor changes data.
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



    /**
     * BeanMapper copies the source row's creation and update stamps and its tenant; nulling them
     * keeps a copied row from carrying the source's audit values. Used on every record row built
     * below.
     */
    public void clearBaseData(BaseEntity entity) {
        entity.setCreateTime(null);
        entity.setCreateUserCode(null);
        entity.setTenantId(null);
        entity.setUpdateTime(null);
        entity.setUpdateUserCode(null);
    }

    /**
     * Builds and saves the record, then the changed budget; the record is built before any budget
     * field is replaced, so it holds the pre-change state. A failure in any service call
     * propagates and ends the method, and no success response is returned.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // billId is the change bill's id; its budgetId points to the budget being changed.
        ChangeBudgetEntity changeEntity = changeBudgetService.selectById(billId);
        BudgetEntity contractEntity = budgetService.selectById(changeEntity.getBudgetId());

        // The record starts as a field copy of the current budget, so it carries the budget's
        // values before the change is applied.
        RecordBudgetEntity recordBudgetEntity = BeanMapper.map(contractEntity, RecordBudgetEntity.class);

        //生成成本计划备案信息
        Long recordId = IdWorker.getId();
        // Bill state and audit fields are dropped, budgetId links the record back to its budget,
        // and the change reason is taken from the change bill.
        clearBaseData(recordBudgetEntity);
        recordBudgetEntity.setBillState(null);
        recordBudgetEntity.setBudgetId(contractEntity.getId());
        recordBudgetEntity.setId(recordId);
        recordBudgetEntity.setChangeReason(changeEntity.getChangeReason());
        //构建成本（分部工程和措施项目）数据
        List<BudgetCostEntity> budgetCostList = contractEntity.getBudgetCostList();
        // Maps each current cost name to its initial amount, used later to fill initial amounts
        // that the changed cost rows lack; with duplicate names the last row wins.
        Map<String, BigDecimal> initAmountMap = new HashMap<>();
        if(budgetCostList != null && budgetCostList.size() > 0){
            List<RecordBudgetCostEntity> recordBudgetCostList = new ArrayList<>();
            // Old cost id to new record cost id, so parent links can be remapped once every row
            // has its new id.
            Map<Long,Long> pidMap = new HashMap<>();
            for(BudgetCostEntity entity : budgetCostList){
                initAmountMap.put(entity.getCostName(), entity.getInitialAmount());
                RecordBudgetCostEntity reEntity = BeanMapper.map(entity, RecordBudgetCostEntity.class);
                Long tid = IdWorker.getId();
                // reEntity still holds the copied old id here, because setId runs after this line.
                pidMap.put(reEntity.getId(), tid);
                clearBaseData(reEntity);
                reEntity.setId(tid);
                reEntity.setRecordBudgetId(recordId);
                recordBudgetCostList.add(reEntity);

                // Flags the budget's own row for deletion; these same objects are appended to the
                // new budget's list further down.
                entity.setRowState("del");
            }
            // Done in a second pass because a child may come before its parent in the list.
            // Example: old row 10 is parent of row 11, new ids are 900 and 901, so row 11's pid 10
            // becomes 900; a pid not found in pidMap becomes null.
            for(RecordBudgetCostEntity c : recordBudgetCostList){
                if(c.getPid() != null){
                    c.setPid(pidMap.get(c.getPid()));
                }
            }
            recordBudgetEntity.setRecordBudgetCostList(recordBudgetCostList);
        }
        //构建材料分析数据
        List<BudgetMaterialEntity> budgetMaterialList = contractEntity.getBudgetMaterialList();
        if(budgetMaterialList != null && budgetMaterialList.size() > 0){
            List<RecordBudgetMaterialEntity> recordBudgetMaterialList = new ArrayList<>();
            for(BudgetMaterialEntity entity : budgetMaterialList){
                // Unlike cost and manual rows, material rows are given no new id and keep the id
                // copied from the budget row.
                RecordBudgetMaterialEntity reEntity = BeanMapper.map(entity, RecordBudgetMaterialEntity.class);
                clearBaseData(reEntity);
                reEntity.setRecordBudgetId(recordId);
                recordBudgetMaterialList.add(reEntity);

                entity.setRowState("del");
            }
            recordBudgetEntity.setRecordBudgetMaterialList(recordBudgetMaterialList);
        }
        //构建分项工程数据
        List<BudgetManualEntity> budgetManualList = contractEntity.getBudgetManualList();
        // Old manual id to new record manual id, read when the config rows are re-linked below.
        Map<Long, Long> idOldMap = new HashMap<>();
        if(budgetManualList != null && budgetManualList.size() > 0){
            List<RecordBudgetManualEntity> recordBudgetManualList = new ArrayList<>();
            for(BudgetManualEntity entity : budgetManualList){
                RecordBudgetManualEntity reEntity = BeanMapper.map(entity, RecordBudgetManualEntity.class);
                // A new id is needed because the config rows point to manual rows by id.
                Long cid = IdWorker.getId();
                idOldMap.put(entity.getId(), cid);
                clearBaseData(reEntity);
                reEntity.setId(cid);
                reEntity.setRecordBudgetId(recordId);
                recordBudgetManualList.add(reEntity);

                entity.setRowState("del");
            }
            recordBudgetEntity.setRecordBudgetManualList(recordBudgetManualList);
        }
        //构建清单数据
        List<BudgetManufactureCostEntity> budgetManufactureCostList = contractEntity.getBudgetManufactureCostList();
        if(budgetManufactureCostList != null && budgetManufactureCostList.size() > 0){
            List<RecordBudgetManufactureCostEntity> recordBudgetManufactureCostList = new ArrayList<>();
            for(BudgetManufactureCostEntity entity : budgetManufactureCostList){
                RecordBudgetManufactureCostEntity reEntity = BeanMapper.map(entity, RecordBudgetManufactureCostEntity.class);
                clearBaseData(reEntity);
                reEntity.setRecordBudgetId(recordId);
                recordBudgetManufactureCostList.add(reEntity);

                entity.setRowState("del");
            }
            recordBudgetEntity.setRecordBudgetManufactureCostList(recordBudgetManufactureCostList);
        }
        //构建特征数据
        QueryWrapper<BudgetManualConfigEntity> configWrapper = new QueryWrapper<>();
        configWrapper.eq("budget_id",contractEntity.getId());
        configWrapper.orderByAsc("sequence");
        List<BudgetManualConfigEntity> budgetManualConfigList =  configService.list(configWrapper);
        if(budgetManualConfigList != null && budgetManualConfigList.size() > 0){
            List<RecordBudgetManualConfigEntity> recordBudgetManualConfigList = new ArrayList<>();
            for(BudgetManualConfigEntity entity : budgetManualConfigList){
                RecordBudgetManualConfigEntity reEntity = BeanMapper.map(entity, RecordBudgetManualConfigEntity.class);
                // Links each config row to the record copy of its manual row; a manual id absent
                // from idOldMap gives null.
                reEntity.setRecordBudgetManualId(idOldMap.get(entity.getBudgetManualId()));
                clearBaseData(reEntity);
                reEntity.setRecordBudgetId(recordId);
                recordBudgetManualConfigList.add(reEntity);

                // The flagged rows are saved again only in the config batch near the end, which
                // runs only when the change bill has config rows.
                entity.setRowState("del");
            }
            // Record config rows are saved at once in one batch sized to the list, apart from the
            // record save that follows.
            recordConfigService.saveOrUpdateBatch(recordBudgetManualConfigList, recordBudgetManualConfigList.size(),false);
        }
        //构建附件数据
        attachmentApi.copyFilesFromSourceBillToTargetBill(contractEntity.getId().toString(), BUDGET_BILLTYPE_CODE, BUDGET_SOURCETYPE,
                recordId.toString(), BUDGET_RECORD_BILLTYPE_CODE, BUDGET_RECORD_SOURCETYPE);

        //保存成本计划备案信息
        recordBudgetService.saveOrUpdate(recordBudgetEntity, false);
        // Logged once the record and its attachments are written, before the budget is rebuilt.
        logger.info("---------生成预算信息完成--------");
        //生成预算信息
        BudgetEntity newContractEntity = BeanMapper.map(changeEntity, BudgetEntity.class);
        newContractEntity.setChangeState("3");
        newContractEntity.setChangeId(null);
        newContractEntity.setBillState(contractEntity.getBillState());
        newContractEntity.setId(contractEntity.getId());
        newContractEntity.setCreateTime(contractEntity.getCreateTime());
        newContractEntity.setCreateUserCode(contractEntity.getCreateUserCode());
        newContractEntity.setTenantId(contractEntity.getTenantId());
        newContractEntity.setVersion(contractEntity.getVersion());
        newContractEntity.setBillCode(contractEntity.getBillCode());
        //转换成本数据
        List<ChangeBudgetCostEntity> changeBudgetCostList = changeEntity.getChangeBudgetCostList();
        // Cost rows are rebuilt only when the change bill has cost rows.
        if (changeBudgetCostList != null && changeBudgetCostList.size() > 0) {
            List<BudgetCostEntity> newBudgetCostList = BeanMapper.mapList(changeBudgetCostList, BudgetCostEntity.class);
            //核增 = 发起时数据 - 首次备案数据，按成本名称匹配
            QueryWrapper<RecordBudgetEntity> recordWrapper = new QueryWrapper<>();
            // Records of this budget with dr 0 in creation order; the first one is taken as the
            // first record.
            recordWrapper.eq("budget_id", contractEntity.getId());
            recordWrapper.eq("dr", 0);
            recordWrapper.orderByAsc("create_time");
            List<RecordBudgetEntity> recordList = recordBudgetService.list(recordWrapper);
            // Cost name to cost amount from the first record; names with no entry give null below.
            Map<String, BigDecimal> firstMoney = new HashMap<>();
            if (recordList != null && recordList.size() > 0) {
                QueryWrapper<RecordBudgetCostEntity> recordCostWrapper = new QueryWrapper<>();
                // Only the cost rows of the earliest record are read.
                recordCostWrapper.eq("record_budget_id", recordList.get(0).getId());
                List<RecordBudgetCostEntity> recordBudgetCost = recordBudgetCostService.list(recordCostWrapper);
                if (recordBudgetCost != null && recordBudgetCost.size() > 0) {
                    for (RecordBudgetCostEntity recordBudgetCostEntity : recordBudgetCost) {
                        firstMoney.put(recordBudgetCostEntity.getCostName(), recordBudgetCostEntity.getCostAmount());
                    }
                }
            }

            // Change amount per cost name: amount 120 with first-record amount 100 gives 20;
            // amount 150 with no first-record entry gives 150; a null amount with first-record 100
            // gives -100; a null amount with no entry leaves the copied change amount as it is.
            for (BudgetCostEntity budgetCostEntity : newBudgetCostList) {
                if (budgetCostEntity.getCostAmount() != null) {
                    if (firstMoney.get(budgetCostEntity.getCostName()) != null) {
                        budgetCostEntity.setChangeAmount(budgetCostEntity.getCostAmount().subtract(firstMoney.get(budgetCostEntity.getCostName())));
                    } else {
                        budgetCostEntity.setChangeAmount(budgetCostEntity.getCostAmount());
                    }
                } else {//说明减了
                    if (firstMoney.get(budgetCostEntity.getCostName()) != null) {
                        budgetCostEntity.setChangeAmount(new BigDecimal(0).subtract(firstMoney.get(budgetCostEntity.getCostName())));
                    }
                }
                // An initial amount missing on a changed row is taken from the budget's current
                // row of the same cost name.
                if (budgetCostEntity.getInitialAmount() == null) {
                    budgetCostEntity.setInitialAmount(initAmountMap.get(budgetCostEntity.getCostName()));
                }
            }

            // The old cost rows, flagged "del" above, go in the same list, so one save receives
            // both the new rows and the flagged old ones.
            newBudgetCostList.addAll(budgetCostList);
            newContractEntity.setBudgetCostList(newBudgetCostList);
        }
        //转换材料数据
        List<ChangeBudgetMaterialEntity> changeBudgetMaterialList = changeEntity.getChangeBudgetMaterialList();
        // Same merge as costs: new material rows from the change bill plus the budget's old rows
        // flagged "del".
        if (changeBudgetMaterialList != null && changeBudgetMaterialList.size() > 0) {
            List<BudgetMaterialEntity> newBudgetMaterialList = BeanMapper.mapList(changeBudgetMaterialList, BudgetMaterialEntity.class);
            newBudgetMaterialList.addAll(budgetMaterialList);
            newContractEntity.setBudgetMaterialList(newBudgetMaterialList);
        }
        //转换分项工程数据
        List<ChangeBudgetManualEntity> changeBudgetManualList = changeEntity.getChangeBudgetManualList();
        // Manual rows are merged the same way; the record's manual ids were new ids, so these old
        // rows keep their own ids.
        if (changeBudgetManualList != null && changeBudgetManualList.size() > 0) {
            List<BudgetManualEntity> newBudgetManualList = BeanMapper.mapList(changeBudgetManualList, BudgetManualEntity.class);
            newBudgetManualList.addAll(budgetManualList);
            newContractEntity.setBudgetManualList(newBudgetManualList);
        }
        //转换清单数据
        List<ChangeBudgetManufactureCostEntity> changeBudgetManufactureCostList = changeEntity.getChangeBudgetManufactureCostList();
        // Manufacture cost rows follow the same merge of change rows and flagged old rows.
        if (changeBudgetManufactureCostList != null && changeBudgetManufactureCostList.size() > 0) {
            List<BudgetManufactureCostEntity> newBudgetManufactureCostList = BeanMapper.mapList(changeBudgetManufactureCostList, BudgetManufactureCostEntity.class);
            newBudgetManufactureCostList.addAll(budgetManufactureCostList);
            newContractEntity.setBudgetManufactureCostList(newBudgetManufactureCostList);
        }
        //转换特征数据
        QueryWrapper<ChangeBudgetManualConfigEntity> changeConfigWrapper = new QueryWrapper<>();
        // Change config rows are loaded by the change bill id, in sequence order.
        changeConfigWrapper.eq("change_budget_id",billId);
        changeConfigWrapper.orderByAsc("sequence");
        List<ChangeBudgetManualConfigEntity> changeBudgetManualConfigList =  changeConfigService.list(changeConfigWrapper);
        if (changeBudgetManualConfigList != null && changeBudgetManualConfigList.size() > 0) {
            List<BudgetManualConfigEntity> newBudgetManualConfigList = new ArrayList<>();
            for(ChangeBudgetManualConfigEntity entity : changeBudgetManualConfigList){
                BudgetManualConfigEntity e = BeanMapper.map(entity, BudgetManualConfigEntity.class);
                // Each change config row is re-pointed to the budget, and its budget manual id is
                // set to the change row's changeBudgetManualId.
                e.setBudgetId(changeEntity.getBudgetId());
                e.setBudgetManualId(entity.getChangeBudgetManualId());
                newBudgetManualConfigList.add(e);
            }
            // The budget's old config rows, flagged "del" during the record step, join the new
            // rows so one batch saves both.
            budgetManualConfigList.addAll(newBudgetManualConfigList);
            configService.saveOrUpdateBatch(budgetManualConfigList,budgetManualConfigList.size(),false);
        }
        //保存变更后预算
        budgetService.saveOrUpdate(newContractEntity, false);
        //构建附件数据
        attachmentApi.copyFilesFromSourceBillToTargetBill(changeEntity.getId().toString(), BUDGET_CHANGE_BILLTYPE_CODE, BUDGET_CHANGE_SOURCETYPE,
                contractEntity.getId().toString(), BUDGET_BILLTYPE_CODE, BUDGET_SOURCETYPE);
        // Success is returned only after the budget save and both attachment copies complete.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
