/*
 * Makes a change bill take effect on its temporary contract. effectiveSaveWriteContract loads the
 * change and its contract and stores a numbered snapshot of the contract. It then writes the
 * change's name and amounts onto the contract, marks the change signed and effective, and last
 * pushes the contract to the contract pool through ITemporaryContractService. The three saves and
 * the push run in one transaction that rolls back on any exception, so an exception from the push
 * also undoes the saves.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.service.impl;

import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractChangeEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.mapper.TemporaryContractChangeMapper;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractChangeService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.vo.TemporaryContractChangeVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.beans.factory.annotation.Autowired;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.proequipmentcorprent.rent.enums.ChangeStatusEnum;
import com.lorlalio.business.proequipmentcorprent.rent.enums.SignatureStatusEnum;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractRecordEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractRecordService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.vo.TemporaryContractVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import java.util.Date;

/**
 * The service of TemporaryContractChangeEntity. Members that nothing in this program calls are not rebuilt and
 * refuse with UnsupportedOperationException.
 */
@Service("temporaryContractChangeService")
public class TemporaryContractChangeServiceImpl extends BaseServiceImpl<TemporaryContractChangeMapper, TemporaryContractChangeEntity> implements ITemporaryContractChangeService {

    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Loads, saves and pushes the contract that a change belongs to.
     */
    @Autowired
    private ITemporaryContractService contractService;

    /**
     * Stores the pre-change snapshots and counts them to number the next one.
     */
    @Autowired
    private ITemporaryContractRecordService recordService;

    /**
     * Supplies the current user's code and name for the commit fields.
     */
    @Autowired
    private SessionManager sessionManager;

    @Override
    public TemporaryContractChangeVO saveOrUpdates(TemporaryContractChangeVO temporaryContractChangeVO) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.saveOrUpdates");
    }

    @Override
    public TemporaryContractChangeVO addConvertByConId(Long id, Long id1) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.addConvertByConId");
    }

    @Override
    public TemporaryContractChangeVO queryDetailRecord(Long id) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.queryDetailRecord");
    }

    @Override
    public Boolean editChangeFlag(Long id) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.editChangeFlag");
    }

    @Override
    public void queryBpm(Long id) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.queryBpm");
    }

    /**
     * 变更生效回写合同：变更前的合同存为一版记录，变更的名称和金额写入合同，合同为已变更，变更为已签章、生效，
     * 再推送合同池。commitState 为 true 时记下提交人。
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> effectiveSaveWriteContract(Long id, String billTypeCode, Boolean commitState) {
        TemporaryContractChangeEntity changeEntity = selectById(id);
        // Nothing has been written yet, so returning an error response here leaves the database
        // untouched.
        if (changeEntity == null) {
            return CommonResponse.error("变更单不存在！");
        }
        TemporaryContractEntity contractEntity = contractService.selectById(changeEntity.getContractId());
        if (contractEntity == null) {
            return CommonResponse.error("变更单对应的合同不存在！");
        }
        // Boolean.TRUE.equals treats a null commitState as false, so null leaves the commit fields
        // as they were.
        if (Boolean.TRUE.equals(commitState)) {
            changeEntity.setCommitDate(new Date());
            changeEntity.setCommitUserCode(sessionManager.getUserContext().getUserCode());
            changeEntity.setCommitUserName(sessionManager.getUserContext().getUserName());
        }
        // The snapshot is mapped before the contract is overwritten below, so it keeps the
        // pre-change name and amounts.
        TemporaryContractRecordEntity recordEntity = BeanMapper.map(contractEntity, TemporaryContractRecordEntity.class);
        // Clearing id and version keeps the snapshot from carrying the contract's own id or
        // version into the record table.
        recordEntity.setId(null);
        recordEntity.setVersion(null);
        // The link back to the contract is set explicitly, because the snapshot's own id was just
        // cleared.
        recordEntity.setContractId(contractEntity.getId());
        recordEntity.setChangeId(id);
        recordEntity.setChangeDate(new Date());
        // The count runs before this record is saved, so a contract with two earlier snapshots
        // gets changeVersion 3 and the first change gets 1; the long count is cast to int.
        recordEntity.setChangeVersion((int) recordService.count(new LambdaQueryWrapper<TemporaryContractRecordEntity>()
                .eq(TemporaryContractRecordEntity::getContractId, contractEntity.getId())) + 1);
        // This record is the first of the three saves; a failure in any later step rolls it back
        // with the others.
        recordService.saveOrUpdate(recordEntity, false);

        // The change's values replace the contract's outright: a contract at 100 changed to 120
        // ends at 120, and 100 survives only in the snapshot.
        contractEntity.setContractName(changeEntity.getContractName());
        contractEntity.setContractMny(changeEntity.getContractMny());
        contractEntity.setContractTaxMny(changeEntity.getContractTaxMny());
        contractEntity.setChangeStatus(ChangeStatusEnum.已变更.getCode());
        contractService.saveOrUpdate(contractEntity, false);

        // effectiveDate and the snapshot's changeDate come from separate new Date() calls, so they
        // can differ by a few milliseconds.
        changeEntity.setSignatureState(SignatureStatusEnum.已签章.getCode());
        changeEntity.setEffectiveDate(new Date());
        // This save also persists the commit fields set above when commitState was true.
        saveOrUpdate(changeEntity, false);
        logger.info("临时设备合同变更【{}】生效，回写合同【{}】成功", id, contractEntity.getId());

        // The VO is mapped after the contract was saved, so the pool receives the updated values.
        // pushContract only logs the pool's reply, so an error reply from the pool still ends in
        // the success response below.
        contractService.pushContract(BeanMapper.map(contractEntity, TemporaryContractVO.class));
        return CommonResponse.success("变更单生效，回写合同成功！");
    }

    @Override
    public CommonResponse<String> deleteById(Long id) {
        throw new UnsupportedOperationException("ITemporaryContractChangeService.deleteById");
    }
}
