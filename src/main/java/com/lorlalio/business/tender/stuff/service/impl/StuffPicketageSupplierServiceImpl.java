/*
 * Service for picketage supplier rows whose added lookup returns every row of one picketage as
 * views.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.stuff.bean.StuffPicketageSupplierEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffPicketageSupplierMapper;
import com.lorlalio.business.tender.stuff.service.IStuffPicketageSupplierService;
import com.lorlalio.business.tender.stuff.vo.StuffPicketageSupplierVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("stuffPicketageSupplierService")
public class StuffPicketageSupplierServiceImpl extends BaseServiceImpl<StuffPicketageSupplierMapper, StuffPicketageSupplierEntity> implements IStuffPicketageSupplierService {

    /**
     * The supplier rows of one picketage: id is the picketage's id.
     */
    @Override
    public List<StuffPicketageSupplierVO> queryDetail(Long id) {
        // Filters on picketageId with a lambda query, then maps the entity list with BeanMapper.
        // With no order clause the rows come back in database order, and an id that matches
        // nothing yields no rows from the query.
        return BeanMapper.mapList(super.list(Wrappers.<StuffPicketageSupplierEntity>lambdaQuery()
                .eq(StuffPicketageSupplierEntity::getPicketageId, id)), StuffPicketageSupplierVO.class);
    }
}
