/*
 * Spring service for rent costs that builds on the shared base service and adds a bulk delete
 * keyed on the contract_id column, sent through the injected mapper.
 */
package com.lorlalio.business.equipment.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.equipment.bean.RentCostEntity;
import com.lorlalio.business.equipment.mapper.RentCostMapper;
import com.lorlalio.business.equipment.service.IRentCostService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("RentCostServiceImpl")
public class RentCostServiceImpl extends BaseServiceImpl<RentCostMapper, RentCostEntity> implements IRentCostService {

    @Autowired
    private RentCostMapper rentCostMapper;

    @Override
    public void deleteByContractId(Long id){
        QueryWrapper<RentCostEntity> deleteWrapper = new QueryWrapper<>();
        // Filters on contract_id only, so all cost rows of that contract match; a null id matches
        // none.
        deleteWrapper.eq("contract_id", id);
        // The affected row count is discarded, so deleting from a contract with no costs is not
        // reported.
        rentCostMapper.delete(deleteWrapper);
    }
}
