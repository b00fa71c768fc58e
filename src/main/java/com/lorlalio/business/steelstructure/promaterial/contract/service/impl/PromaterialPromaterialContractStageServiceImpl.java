/*
 * Deletes all stage rows attached to a contract in a single mapper call; every other stage
 * operation comes from BaseServiceImpl, and the class is registered as the Spring bean
 * promaterialContractStageService.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractStageEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractStageMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractStageService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("promaterialContractStageService")
public class PromaterialPromaterialContractStageServiceImpl extends BaseServiceImpl<PromaterialContractStageMapper, PromaterialContractStageEntity> implements IPromaterialContractStageService {

    @Autowired
    private PromaterialContractStageMapper promaterialContractStageMapper;

    @Override
    public void deleteByContractId(Long id) {
        QueryWrapper<PromaterialContractStageEntity> deleteWrapper = new QueryWrapper<>();
        // The filter uses the column name contract_id directly. A null id becomes contract_id =
        // null, which matches no row, so that call deletes nothing.
        deleteWrapper.eq("contract_id",id);
        promaterialContractStageMapper.delete(deleteWrapper);
    }
}
