/*
 * Removes the ledger rows written by one source bill, and asks the mapper for the latest operation
 * date across a list of rent ids.
 */
package com.lorlalio.business.rent.service.impl;

import com.lorlalio.business.rent.bean.RentParameterDetailEntity;
import com.lorlalio.business.rent.mapper.RentParameterDetailMapper;
import com.lorlalio.business.rent.service.IRentParameterDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.util.Date;
import java.util.List;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;

/**
 * The service of RentParameterDetailEntity; adds nothing to BaseServiceImpl.
 */
@Service("rentParameterDetailService")
public class RentParameterDetailServiceImpl extends BaseServiceImpl<RentParameterDetailMapper, RentParameterDetailEntity> implements IRentParameterDetailService {

    @Override
    public void delParameterDetail(Long id, String code) {
        // The ledger rows that the source bill (its id and its type code) wrote.
        LambdaQueryWrapper<RentParameterDetailEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.eq(RentParameterDetailEntity::getSourceId, id).eq(RentParameterDetailEntity::getSourceType, code);
        // Both conditions must match, so rows of another source type that share the id are kept.
        // When nothing matches, no row changes.
        remove(wrapper);
    }

    @Override
    public Date getMaxOperationDate(List<Long> rentidList) {
        // The ids reach the mapper as one comma-separated string; for example, [5, 9] becomes
        // "5,9". A null list is joined to null.
        return baseMapper.getMaxOperationDate(StringUtils.join(rentidList, ","));
    }
}
