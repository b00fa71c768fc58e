/*
 * Stores suspend and resume bills of other income contracts, each tied to its contract by
 * contractId. saveOrUpdate calls validateContract first. That check fails when any other bill of
 * the same contract is in a state other than committed or passed. After it passes, saveOrUpdate
 * gives a new bill a code when it has none, defaults the state to uncommitted, and saves.
 * querySuspendByContractId orders the bills newest create time first with ties by id, and both
 * queryLastSuspend and querySuspendRecord depend on that order.
 */
package com.lorlalio.business.steelstructure.other.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.other.bean.OtherContractEntity;
import com.lorlalio.business.steelstructure.other.bean.OtherContractSuspendEntity;
import com.lorlalio.business.steelstructure.other.history.OtherContractSuspendHistoryVO;
import com.lorlalio.business.steelstructure.other.mapper.OtherContractSuspendMapper;
import com.lorlalio.business.steelstructure.other.service.IOtherContractService;
import com.lorlalio.business.steelstructure.other.service.IOtherContractSuspendService;
import com.lorlalio.business.steelstructure.other.vo.OtherContractSuspendVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Suspend and resume bills of other income contracts. A contract has at most one bill that is not
 * yet approved; the approval hook pauses or resumes the contract.
 */
@Service("otherContractSuspendService")
public class OtherContractSuspendServiceImpl extends BaseServiceImpl<OtherContractSuspendMapper, OtherContractSuspendEntity> implements IOtherContractSuspendService {

    /**
     * Rule key that the bill code service receives when it generates a code for a new bill.
     */
    private static final String OTHER_SUSPEND_CODE = "OTHER_SUSPEND";

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Used only to load the contract in querySuspendRecord.
     */
    @Autowired
    private IOtherContractService contractService;

    @Override
    public OtherContractSuspendVO saveOrUpdate(OtherContractSuspendVO suspendVO) {
        // The bill's own id is passed so that saving a pending bill again does not block itself.
        // For example, if bill A of a contract is uncommitted, saving a new bill B fails, while
        // saving A again passes.
        if (!validateContract(suspendVO.getContractId(), suspendVO.getId())) {
            throw new BusinessException("该合同存在未生效的暂停、复工单据!");
        }
        // A code is generated only for a new bill with a blank code. A code supplied by the caller
        // is kept, and an update never gets a new code.
        if (suspendVO.getId() == null && StringUtils.isBlank(suspendVO.getBillCode())) {
            CommonResponse<String> billCode = billCodeApi.generateBillCode(
                    BillCodeParam.build(OTHER_SUSPEND_CODE, InvocationInfoProxy.getTenantid(), suspendVO));
            // A failed code request aborts before anything is saved, so no bill is stored without
            // a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            suspendVO.setBillCode(billCode.getData());
        }
        // Only a null state gets the default; a state supplied by the caller is kept.
        if (suspendVO.getBillState() == null) {
            suspendVO.setBillState(BillStateEnum.UNCOMMITED_STATE.getBillStateCode());
        }
        OtherContractSuspendEntity entity = BeanMapper.map(suspendVO, OtherContractSuspendEntity.class);
        // The returned VO is mapped from the entity after saving, so it reflects what the save put
        // on the entity rather than the input VO.
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(entity, OtherContractSuspendVO.class);
    }

    /**
     * The contract's newest suspend or resume bill, or null when it has none.
     */
    @Override
    public OtherContractSuspendVO queryLastSuspend(Long id) {
        List<OtherContractSuspendEntity> list = querySuspendByContractId(id);
        // The first element is the newest bill because of the descending order in
        // querySuspendByContractId.
        return list.isEmpty() ? null : BeanMapper.map(list.get(0), OtherContractSuspendVO.class);
    }

    /**
     * id is the contract's: its bills, newest first, with its status and suspend flag.
     */
    @Override
    public OtherContractSuspendHistoryVO querySuspendRecord(Long id) {
        // An unknown contract id throws instead of returning an empty record.
        OtherContractEntity contract = contractService.selectById(id);
        if (contract == null) {
            throw new BusinessException("合同不存在!");
        }
        OtherContractSuspendHistoryVO vo = new OtherContractSuspendHistoryVO();
        vo.setContractId(id);
        vo.setContractStatus(contract.getContractStatus());
        vo.setIsSuspend(contract.getIsSuspend());
        vo.setSuspendRecord(BeanMapper.mapList(querySuspendByContractId(id), OtherContractSuspendVO.class));
        return vo;
    }

    @Override
    public List<OtherContractSuspendEntity> querySuspendByContractId(Long id) {
        // The second sort on id keeps the order fixed when two bills share a create time, so the
        // first element is always the same one.
        return super.list(new LambdaQueryWrapper<OtherContractSuspendEntity>()
                .eq(OtherContractSuspendEntity::getContractId, id)
                .orderByDesc(BaseEntity::getCreateTime).orderByDesc(BaseEntity::getId));
    }

    /**
     * True when every other bill of the contract (suspendId left out) is committed or approved, as
     * the contract's settlements are checked.
     */
    @Override
    public Boolean validateContract(Long id, Long suspendId) {
        // Counts the contract's bills whose state is neither passed nor committed.
        LambdaQueryWrapper<OtherContractSuspendEntity> query = new LambdaQueryWrapper<OtherContractSuspendEntity>()
                .eq(OtherContractSuspendEntity::getContractId, id)
                .notIn(OtherContractSuspendEntity::getBillState, BillStateEnum.PASSED_STATE.getBillStateCode(),
                        BillStateEnum.COMMITED_STATE.getBillStateCode());
        if (suspendId != null) {
            // Leaves out the bill being saved, so that bill never counts against itself.
            query.ne(BaseEntity::getId, suspendId);
        }
        // Returns true only when no such bill remains.
        return super.count(query) == 0;
    }
}
