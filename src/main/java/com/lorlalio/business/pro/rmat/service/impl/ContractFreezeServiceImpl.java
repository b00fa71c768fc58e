/*
 * Stores and reads the freeze bills of a rental contract through the inherited base service.
 * Saving maps the VO to an entity and back. addFreezeFlag allows a new freeze bill only when the
 * contract has no bill outside the effective states. queryFreezeRecord wraps every bill of the
 * contract, newest first, in one record VO.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.pro.rmat.bean.ContractFreezeEntity;
import com.lorlalio.business.pro.rmat.mapper.ContractFreezeMapper;
import com.lorlalio.business.pro.rmat.service.IContractFreezeService;
import com.lorlalio.business.pro.rmat.vo.ContractFreezeVO;
import com.lorlalio.business.pro.rmat.vo.record.FreezeRecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Service;

@Service("contractFreezeService")
public class ContractFreezeServiceImpl extends BaseServiceImpl<ContractFreezeMapper, ContractFreezeEntity> implements IContractFreezeService {

    /** Bill states of an effective bill: 1 approved, 3 effective. */
    private static final List<Integer> EFFECTIVE_BILL_STATES = Arrays.asList(1, 3);

    @Override
    public ContractFreezeVO saveOrUpdate(ContractFreezeVO vo) {
        ContractFreezeEntity entity = BeanMapper.map(vo, ContractFreezeEntity.class);
        super.saveOrUpdate(entity, false);
        // Maps back from the entity, not the input VO, so the caller sees what the save left on
        // it.
        return BeanMapper.map(entity, ContractFreezeVO.class);
    }

    /** A freeze bill may be added while none of the contract's freeze bills is still unapproved. */
    @Override
    public Boolean addFreezeFlag(Long contractId) {
        // The and() block brackets the null check and the notIn together, so the contract_id
        // filter covers both. For example, bills in states 1 and 3 count 0 and give true, while
        // one bill with a null or 0 state counts 1 and gives false.
        return count(new QueryWrapper<ContractFreezeEntity>().eq("contract_id", contractId)
                .and(w -> w.isNull("bill_state").or().notIn("bill_state", EFFECTIVE_BILL_STATES))) == 0;
    }

    @Override
    public FreezeRecordVO queryFreezeRecord(Long contractId) {
        FreezeRecordVO record = new FreezeRecordVO();
        record.setContractId(contractId);
        record.setDetailList(BeanMapper.mapList(super.list(new QueryWrapper<ContractFreezeEntity>()
                .eq("contract_id", contractId).orderByDesc("create_time")), ContractFreezeVO.class));
        return record;
    }
}
