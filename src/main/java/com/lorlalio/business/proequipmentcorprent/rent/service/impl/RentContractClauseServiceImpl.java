/*
 * Service for contract clause entities. It inherits the generic base service behaviour and adds
 * one bulk delete that goes straight to the clause mapper.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service.impl;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentContractClauseEntity;
import com.lorlalio.business.proequipmentcorprent.rent.mapper.RentContractClauseMapper;
import com.lorlalio.business.proequipmentcorprent.rent.service.IRentContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rentContractClauseService")
public class RentContractClauseServiceImpl extends BaseServiceImpl<RentContractClauseMapper, RentContractClauseEntity> implements IRentContractClauseService {

    @Autowired
    private RentContractClauseMapper rentContractClauseMapper;

    @Override
    public void deleteByIds(List<Long> collect) {
        this.rentContractClauseMapper.deleteByIds(collect);
    }
}
