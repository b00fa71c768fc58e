/*
 * Reads the supplier rows of one picketage. queryDetail filters by picketageId and maps each row
 * to SubPicketageSupplierVO.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.sub.bean.SubPicketageSupplierEntity;
import com.lorlalio.business.tender.sub.mapper.SubPicketageSupplierMapper;
import com.lorlalio.business.tender.sub.service.ISubPicketageSupplierService;
import com.lorlalio.business.tender.sub.vo.SubPicketageSupplierVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The picketage and win-notice services use this bean to list, save and relink the supplier rows
 * they manage.
 */
@Service("subPicketageSupplierService")
public class SubPicketageSupplierServiceImpl extends BaseServiceImpl<SubPicketageSupplierMapper, SubPicketageSupplierEntity> implements ISubPicketageSupplierService {

    /** The suppliers of one picketage. */
    @Override
    public List<SubPicketageSupplierVO> queryDetail(Long id) {
        LambdaQueryWrapper<SubPicketageSupplierEntity> wrapper = Wrappers.lambdaQuery();
        wrapper.eq(SubPicketageSupplierEntity::getPicketageId, id);
        // list(wrapper) is the inherited query, and no ordering is added, so rows come back in
        // whatever order the database returns.
        return BeanMapper.mapList(list(wrapper), SubPicketageSupplierVO.class);
    }
}
