/*
 * Sums the tax-inclusive amounts of a project's settlement rows by listing those rows and adding
 * their amounts in memory.
 */
package com.lorlalio.business.temporary.settlement.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.temporary.settlement.bean.TemporarySettlementEntity;
import com.lorlalio.business.temporary.settlement.mapper.TemporarySettlementMapper;
import com.lorlalio.business.temporary.settlement.service.ITemporarySettlementService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Objects;

import org.springframework.stereotype.Service;

@Service("temporarySettlementService")
public class TemporarySettlementServiceImpl extends BaseServiceImpl<TemporarySettlementMapper, TemporarySettlementEntity> implements ITemporarySettlementService {

    @Override
    public BigDecimal sumSettlementTaxMny(Long projectId) {
        // The project is the only condition, so rows of every sign status count. Null amounts are
        // filtered out before reduce, which starts at BigDecimal.ZERO, so an empty list gives 0;
        // for example, 100.00, null and 25.50 give 125.50.
        return list(new LambdaQueryWrapper<TemporarySettlementEntity>().eq(TemporarySettlementEntity::getProjectId, projectId)).stream()
                .map(TemporarySettlementEntity::getSettlementTaxMny).filter(Objects::nonNull).reduce(BigDecimal.ZERO, BigDecimal::add);
    }
}
