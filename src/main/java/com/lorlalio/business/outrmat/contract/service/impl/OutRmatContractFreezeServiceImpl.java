/*
 * Saves and reads a contract's freeze bills, converting between OutRmatContractFreezeVO and the
 * entity with BeanMapper. addFreezeFlag uses the EFFECTIVE_BILL_STATES list to judge from bill
 * states whether all of a contract's freeze bills are effective. queryFreezeRecord returns all of
 * a contract's freeze bills, newest first.
 */
package com.lorlalio.business.outrmat.contract.service.impl;

import com.lorlalio.business.outrmat.contract.bean.OutRmatContractFreezeEntity;
import com.lorlalio.business.outrmat.contract.vo.OutRmatContractFreezeVO;
import com.lorlalio.business.outrmat.contract.vo.record.OutRmatContractFreezeRecordVO;
import com.lorlalio.business.outrmat.contract.mapper.OutRmatContractFreezeMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.business.outrmat.contract.service.IOutRmatContractFreezeService;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import java.util.Arrays;
import java.util.List;
import org.springframework.stereotype.Service;

/**
 * The service of OutRmatContractFreeze. Members not yet rebuilt refuse with UnsupportedOperationException.
 */
@Service("outRmatContractFreezeService")
public class OutRmatContractFreezeServiceImpl extends BaseServiceImpl<OutRmatContractFreezeMapper, OutRmatContractFreezeEntity> implements IOutRmatContractFreezeService {

    /** Bill states of an effective bill: 1 submitted, 3 approved. */
    private static final List<Integer> EFFECTIVE_BILL_STATES = Arrays.asList(1, 3);


    /**
     * Re-reads the row by the entity's id after saving, so the caller gets the row as stored. This
     * works only if the save leaves the id set on entity.
     */
    @Override
    public OutRmatContractFreezeVO saveOrUpdate(OutRmatContractFreezeVO freeze) {
        OutRmatContractFreezeEntity entity = BeanMapper.map(freeze, OutRmatContractFreezeEntity.class);
        super.saveOrUpdate(entity, false);
        return BeanMapper.map(super.selectById(entity.getId()), OutRmatContractFreezeVO.class);
    }

    /**
     * Counts the contract's bills whose state is null or outside 1 and 3, and returns true only
     * when that count is zero. The isNull branch is needed because SQL NOT IN skips nulls, and the
     * and() wrapper keeps the OR inside the contract filter. For example, bills in states 1 and 3
     * give true, a contract with no bills also gives true, and adding a bill with state 0 or null
     * makes the result false.
     */
    @Override
    public Boolean addFreezeFlag(Long contractId) {
        return count(new LambdaQueryWrapper<OutRmatContractFreezeEntity>().eq(OutRmatContractFreezeEntity::getContractId, contractId)
                .and(w -> w.isNull(OutRmatContractFreezeEntity::getBillState).or().notIn(OutRmatContractFreezeEntity::getBillState, EFFECTIVE_BILL_STATES))) == 0;
    }

    /**
     * The contractId is copied into the record even when no freeze bill matches it.
     */
    @Override
    public OutRmatContractFreezeRecordVO queryFreezeRecord(Long contractId) {
        OutRmatContractFreezeRecordVO record = new OutRmatContractFreezeRecordVO();
        record.setContractId(contractId);
        record.setDetailList(BeanMapper.mapList(super.list(new LambdaQueryWrapper<OutRmatContractFreezeEntity>()
                .eq(OutRmatContractFreezeEntity::getContractId, contractId).orderByDesc(OutRmatContractFreezeEntity::getCreateTime)), OutRmatContractFreezeVO.class));
        return record;
    }
}
