/*
 * Service for material contract item rows that adds one bulk delete, removing every row whose
 * materialContractId equals the given contract id.
 */
package com.lorlalio.business.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.material.bean.MaterialContractItemEntity;
import com.lorlalio.business.material.mapper.MaterialContractItemMapper;
import com.lorlalio.business.material.service.IMaterialContractItemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialContractItemService")
public class MaterialContractItemServiceImpl extends BaseServiceImpl<MaterialContractItemMapper, MaterialContractItemEntity> implements IMaterialContractItemService {

    @Override
    public void deleteByContractId(Long contractId) {
        // The match is on the contract id column, not the row id, so a contract with no items
        // removes nothing. A null id binds as NULL in an equals test and matches no rows.
        remove(new LambdaQueryWrapper<MaterialContractItemEntity>().eq(MaterialContractItemEntity::getMaterialContractId, contractId));
    }
}
