/*
 * Service for a material contract's other-cost rows that adds one bulk delete, removing every row
 * whose materialContractId equals the given contract id.
 */
package com.lorlalio.business.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.material.bean.MaterialContractOtherCostSubEntity;
import com.lorlalio.business.material.mapper.MaterialContractOtherCostSubMapper;
import com.lorlalio.business.material.service.IMaterialContractOtherCostSubService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("materialContractOtherCostSubService")
public class MaterialContractOtherCostSubServiceImpl extends BaseServiceImpl<MaterialContractOtherCostSubMapper, MaterialContractOtherCostSubEntity> implements IMaterialContractOtherCostSubService {

    @Override
    public void deleteByContractId(Long contractId) {
        // The filter is on the parent contract id, so all of that contract's rows go in one call
        // and a contract with none removes nothing. A null id matches no rows.
        remove(new LambdaQueryWrapper<MaterialContractOtherCostSubEntity>().eq(MaterialContractOtherCostSubEntity::getMaterialContractId, contractId));
    }
}
