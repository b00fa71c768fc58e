/*
 * Data service for contract clause entities; it inherits the generic create, read, update and
 * delete methods from BaseServiceImpl and adds only a bulk delete by id list.
 */
package com.lorlalio.business.proequipmentcorpout.contract.service.impl;

import com.lorlalio.business.proequipmentcorpout.contract.bean.OutRentContractClauseEntity;
import com.lorlalio.business.proequipmentcorpout.contract.mapper.OutRentContractClauseMapper;
import com.lorlalio.business.proequipmentcorpout.contract.service.IOutRentContractClauseService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("outRentContractClauseService")
public class OutRentContractClauseServiceImpl extends BaseServiceImpl<OutRentContractClauseMapper, OutRentContractClauseEntity> implements IOutRentContractClauseService {

    @Autowired
    private OutRentContractClauseMapper outRentContractClauseMapper;
    
    /**
     * The id list goes to the mapper as it is, with no check here for a null or empty list.
     */
    @Override
    public void deleteByIds(List<Long> collect) {
        outRentContractClauseMapper.deleteByIds(collect);
    }
}
