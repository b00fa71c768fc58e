/*
 * Keeps a rent contract's supplementFlag in step with its supplement rows. It counts supplements
 * whose main_contract_id equals the contract id, then stores 1 when any exist and 0 otherwise.
 */
package com.lorlalio.business.equipment.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.equipment.bean.RentContractEntity;
import com.lorlalio.business.equipment.bean.SupplementRentContractEntity;
import com.lorlalio.business.equipment.mapper.RentContractMapper;
import com.lorlalio.business.equipment.mapper.SupplementRentContractMapper;
import com.lorlalio.business.equipment.service.IRentContractService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rentContractService")
public class RentContractServiceImpl extends BaseServiceImpl<RentContractMapper, RentContractEntity> implements IRentContractService {

    @Autowired
    private SupplementRentContractMapper supplementMapper;

    @Override
    public void updateContractIsSupplementFlag(Long id) {
        RentContractEntity contract = super.getById(id);
        // An unknown id returns silently and writes nothing.
        if (contract == null) {
            return;
        }
        // Counts rather than loads the rows, since only presence matters: one supplement or ten
        // both give flag 1.
        Long count = supplementMapper.selectCount(new QueryWrapper<SupplementRentContractEntity>().eq("main_contract_id", id));
        contract.setSupplementFlag(count > 0 ? 1 : 0);
        super.updateById(contract);
    }
}
