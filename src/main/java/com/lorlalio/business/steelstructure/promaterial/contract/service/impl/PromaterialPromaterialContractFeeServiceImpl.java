/*
 * Removes all fee rows linked to one contract with a single mapper delete; every other fee
 * operation is inherited from BaseServiceImpl, and the class is registered as the Spring bean
 * promaterialContractFeeService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractFeeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractFeeMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractFeeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("promaterialContractFeeService")
public class PromaterialPromaterialContractFeeServiceImpl extends BaseServiceImpl<PromaterialContractFeeMapper, PromaterialContractFeeEntity> implements IPromaterialContractFeeService {

    @Autowired
    private PromaterialContractFeeMapper promaterialContractFeeMapper;

    @Override
    public void deleteByContractId(Long id) {
        QueryWrapper<PromaterialContractFeeEntity> deleteWrapper = new QueryWrapper<>();
        // The filter is the column name contract_id, not a property name; passing null yields
        // contract_id = null, which matches no row in SQL, so no fee rows are deleted.
        deleteWrapper.eq("contract_id",id);
        promaterialContractFeeMapper.delete(deleteWrapper);
    }
}
