/*
 * Both queries read every setting row of the org and answer true if any row has the chosen status
 * equal to RmatCommonConsts.YES. An org with no rows gets false, so the answer is never null.
 */
package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.rmat.bean.CoordinationSetEntity;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.mapper.CoordinationSetMapper;
import com.lorlalio.business.rmat.service.ICoordinationSetService;
import com.lorlalio.business.rmat.vo.CoordinationSetVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.function.Function;

import org.springframework.stereotype.Service;

/**
 * 周转材料协调设置: an org's setting says whether its bills go to the suppliers' system
 * (supplyStatus 1) and whether that is mandatory (mandatoryStatus 1); an org with no setting has
 * neither.
 */
@Service("coordinationSetService")
public class CoordinationSetServiceImpl extends BaseServiceImpl<CoordinationSetMapper, CoordinationSetEntity> implements ICoordinationSetService {

    @Override
    public CoordinationSetVO saveOrUpdate(CoordinationSetVO coordinationSetVO) {
        throw new UnsupportedOperationException("saveOrUpdate");
    }

    @Override
    public Boolean querySupplyByOrgId(Long subjectId) {
        return isOn(subjectId, CoordinationSetEntity::getSupplyStatus);
    }

    @Override
    public Boolean queryMandatoryByOrgId(Long subjectId) {
        return isOn(subjectId, CoordinationSetEntity::getMandatoryStatus);
    }

    /**
     * status selects which column is tested, so one query serves both the supply flag and the
     * mandatory flag.
     */
    private Boolean isOn(Long orgId, Function<CoordinationSetEntity, Integer> status) {
        LambdaQueryWrapper<CoordinationSetEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(CoordinationSetEntity::getOrgId, orgId);
        List<CoordinationSetEntity> sets = list(wrapper);
        // With several rows for one org, a single row with YES is enough to return true.
        return sets.stream().anyMatch(set -> RmatCommonConsts.YES.equals(status.apply(set)));
    }
}
