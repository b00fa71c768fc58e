/*
 * Makes a rental-contract change take effect on its contract, and builds, looks up and deletes the
 * change's target-cost data. effectiveSaveWriteContract reads the change and copies its name,
 * amounts and change identity onto the contract row through a column-level update, then marks the
 * change passed. targetCost packs the change amounts into an ExecutionVO, which deleteTargetCost
 * can hand to the execution API for removal. queryChangeList finds the newest other committed or
 * passed change of the same contract.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.pro.rmat.bean.ChangeEntity;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.pro.rmat.enums.ChangeStatusEnum;
import com.lorlalio.business.pro.rmat.mapper.ChangeMapper;
import com.lorlalio.business.pro.rmat.service.IChangeService;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.pro.rmat.vo.ChangeVO;
import com.lorlalio.business.pro.rmat.vo.ContractVO;
import com.lorlalio.business.pro.rmat.vo.RecordVO;
import com.lorlalio.business.pro.rmat.vo.record.ChangeRecordVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 周转材租赁合同变更：making a change effective on its contract, its target cost, the latest passed change.
 */
@Service("changeService")
public class ChangeServiceImpl extends BaseServiceImpl<ChangeMapper, ChangeEntity> implements IChangeService {

    /**
     * Used only to write the change onto the contract row in effectiveSaveWriteContract.
     */
    @Autowired
    private IContractService contractService;
    /**
     * Client of the target-cost service; deleteTargetCost is its only caller here.
     */
    @Autowired
    private IExecutionApi executionApi;

    @Override
    public ChangeVO saveOrUpdate(ChangeVO changeVO, Boolean isCheckAmount) {
        throw new UnsupportedOperationException("IChangeService.saveOrUpdate");
    }

    @Override
    public ChangeRecordVO queryChangeRecord(Long changeId) {
        throw new UnsupportedOperationException("IChangeService.queryChangeRecord");
    }

    @Override
    public RecordVO queryContractRecordDetail(Long changeId) {
        throw new UnsupportedOperationException("IChangeService.queryContractRecordDetail");
    }

    /**
     * Makes the change effective: its name and amounts become the contract's, the contract records
     * the change (code, version, date) and is marked 变更单据审批通过, the change passes.
     */
    @Override
    public CommonResponse<String> effectiveSaveWriteContract(Long changeId, String fillType, Boolean isAsync) {
        // A missing id ends the call before anything is written, so neither the contract nor the
        // change is touched.
        ChangeEntity change = super.selectById(changeId);
        if (change == null) {
            throw new BusinessException("未查到变更单据!");
        }
        // The update sets only the listed columns on the row whose id is the change's contractId,
        // so contract fields the change does not carry keep their stored values.
        LambdaUpdateWrapper<ContractEntity> wrapper = new LambdaUpdateWrapper<>();
        wrapper.eq(ContractEntity::getId, change.getContractId());
        wrapper.set(ContractEntity::getContractName, change.getContractName());
        wrapper.set(ContractEntity::getContractMny, change.getContractMny());
        wrapper.set(ContractEntity::getContractTaxMny, change.getContractTaxMny());
        // These four fields record which change the contract now reflects: its id, bill code,
        // version and date.
        wrapper.set(ContractEntity::getChangeId, change.getId());
        wrapper.set(ContractEntity::getChangeCode, change.getBillCode());
        wrapper.set(ContractEntity::getChangeVersion, change.getChangeVersion());
        wrapper.set(ContractEntity::getChangeDate, change.getChangeDate());
        // Explicit null sets clear the pending changing amounts. Without them, the old pending
        // values would remain next to the new contract amounts, since only listed columns are
        // written.
        wrapper.set(ContractEntity::getChangingMny, null);
        wrapper.set(ContractEntity::getChangingTaxMny, null);
        wrapper.set(ContractEntity::getChangeStatus, ChangeStatusEnum.变更单据审批通过.getCode());
        // The update count is not checked, so a contractId with no matching row changes nothing
        // here and the method still goes on to mark the change passed.
        contractService.update(wrapper);
        LambdaUpdateWrapper<ChangeEntity> changeWrapper = new LambdaUpdateWrapper<>();
        changeWrapper.eq(ChangeEntity::getId, changeId);
        // Only billState is written on the change row; its other fields stay as stored.
        changeWrapper.set(ChangeEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode());
        super.update(changeWrapper);
        return CommonResponse.success("变更生效成功！");
    }

    @Override
    public void deleteByIds(List<ChangeVO> changeList) {
        throw new UnsupportedOperationException("IChangeService.deleteByIds");
    }

    @Override
    public Map<String, Object> queryChangeCompare(Long changeId) {
        throw new UnsupportedOperationException("IChangeService.queryChangeCompare");
    }

    @Override
    public Boolean pushContract(ContractVO contractVO, String state) {
        throw new UnsupportedOperationException("IChangeService.pushContract");
    }

    @Override
    public ParamsCheckVO targetCostCtrl(ChangeVO changeVO) {
        throw new UnsupportedOperationException("IChangeService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long id) {
        throw new UnsupportedOperationException("IChangeService.viewTargetCostCtrlInfo");
    }

    @Override
    public ParamsCheckVO changeCheckParams(ChangeVO changeVO) {
        throw new UnsupportedOperationException("IChangeService.changeCheckParams");
    }

    /**
     * The change's target cost: the changed contract amounts as one total of the contract category.
     */
    @Override
    public ExecutionVO targetCost(ChangeVO changeVO) {
        // sourceId is the change's own id, while contractId and lastSourceId both carry the
        // contract id.
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(changeVO.getId());
        totalVO.setTenantId(changeVO.getTenantId());
        totalVO.setBillCode(changeVO.getBillCode());
        // The bill type is the change type, but the business type is the rental contract and the
        // category is contract.
        totalVO.setBillType(BillTypeEnum.周转材租赁合同变更.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        totalVO.setBussinessType(BussinessTypeEnum.周转材租赁合同.getCode());
        totalVO.setContractId(changeVO.getContractId());
        totalVO.setLastSourceId(changeVO.getContractId());
        // Both amounts are the full changed contract totals, not the difference from before. A
        // contract going from 100 to 120 sends 120.
        totalVO.setMoney(changeVO.getContractMny());
        totalVO.setTaxMoney(changeVO.getContractTaxMny());
        // Only the total is set on the ExecutionVO here.
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        return executionVO;
    }

    /**
     * The latest other change of the same contract that has passed (committed or approved), or null.
     */
    public ChangeEntity queryChangeList(ChangeEntity entity) {
        // Matches changes of the same contractId, excluding the given change by id, whose
        // billState is committed or passed.
        LambdaQueryWrapper<ChangeEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(ChangeEntity::getContractId, entity.getContractId());
        wrapper.ne(ChangeEntity::getId, entity.getId());
        wrapper.in(ChangeEntity::getBillState, BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode());
        // Sorting by changeVersion descending puts the newest first. With matching versions 1, 2
        // and 3, the result is version 3.
        wrapper.orderByDesc(ChangeEntity::getChangeVersion);
        // All matching rows are loaded and only the first is kept. An empty result gives null,
        // which callers must handle.
        List<ChangeEntity> list = super.list(wrapper);
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Deletes a target cost from the target cost service; a refusal throws.
     */
    public void deleteTargetCost(ExecutionVO executionVO) {
        // The single total is wrapped in a list because aggDel takes a batch.
        List<TotalExecutionVO> totalList = new ArrayList<>();
        totalList.add(executionVO.getTotalVO());
        CommonResponse<String> response = executionApi.aggDel(totalList);
        // Any unsuccessful response becomes a BusinessException, so callers see the failure as an
        // exception, not a return value.
        if (!response.isSuccess()) {
            throw new BusinessException("目标成本删除失败！");
        }
    }
}
