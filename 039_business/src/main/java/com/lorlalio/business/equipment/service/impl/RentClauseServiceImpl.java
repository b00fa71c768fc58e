/*
 * Spring service for rent clauses that builds on the shared base service and adds a bulk delete
 * keyed on the contract_id column, sent through the injected mapper.
 */
package com.lorlalio.business.equipment.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.equipment.bean.RentClauseEntity;
import com.lorlalio.business.equipment.mapper.RentClauseMapper;
import com.lorlalio.business.equipment.service.IRentClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("RentClauseServiceImpl")
public class RentClauseServiceImpl extends BaseServiceImpl<RentClauseMapper, RentClauseEntity> implements IRentClauseService {

    @Autowired
    private RentClauseMapper rentClauseMapper;

    @Override
    public void deleteByContractId(Long id){
        QueryWrapper<RentClauseEntity> deleteWrapper = new QueryWrapper<>();
        // Matches rows whose contract_id equals id; a null id gives contract_id = NULL, which SQL
        // never treats as true.
        deleteWrapper.eq("contract_id", id);
        // One statement removes every match; the returned row count is ignored, so zero matches
        // passes silently.
        rentClauseMapper.delete(deleteWrapper);
    }
}
