/*
 * Contract stage service built on the generic base service, adding one bulk delete that removes
 * every stage row tied to a given contract.
 */
package com.lorlalio.business.promaterial.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.promaterial.contract.bean.ContractStageEntity;
import com.lorlalio.business.promaterial.contract.mapper.ContractStageMapper;
import com.lorlalio.business.promaterial.contract.service.IContractStageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("contractStageService")
public class ContractStageServiceImpl extends BaseServiceImpl<ContractStageMapper, ContractStageEntity> implements IContractStageService {

    @Autowired
    private ContractStageMapper contractStageMapper;

    @Override
    public void deleteByContractId(Long id) {
        QueryWrapper<ContractStageEntity> deleteWrapper = new QueryWrapper<>();
        // The string is the database column name, not the entity property, so it has to match the
        // table schema exactly.
        deleteWrapper.eq("contract_id", id);
        contractStageMapper.delete(deleteWrapper);
    }
}
