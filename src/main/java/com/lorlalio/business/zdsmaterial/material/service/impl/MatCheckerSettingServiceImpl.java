/*
 * Resolves the checker for a contract: it reads the contract's checker settings that are not
 * flagged deleted and have a checker id, and returns the first row's checker id, or null when none
 * match.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.MatCheckerSettingEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MatCheckerSettingMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMatCheckerSettingService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 质检员设置: the invoice checker set for a material contract, asked when the contract has no operator.
 */
@Service("matCheckerSettingService")
public class MatCheckerSettingServiceImpl extends BaseServiceImpl<MatCheckerSettingMapper, MatCheckerSettingEntity> implements IMatCheckerSettingService {

    @Override
    public Long getByContractId(Long contractId) {
        List<MatCheckerSettingEntity> list = super.list(new LambdaQueryWrapper<MatCheckerSettingEntity>()
                .eq(MatCheckerSettingEntity::getContractId, contractId)
                .eq(MatCheckerSettingEntity::getDr, BaseVO.DR_UNDELETE)
                .isNotNull(MatCheckerSettingEntity::getCheckerId));
        // With several matching rows the first in query order wins; no sort is applied, so which
        // row that is depends on the database.
        return list.isEmpty() ? null : list.get(0).getCheckerId();
    }
}
