/*
 * Service for the supplier rows of rent picketages; on top of the inherited operations it adds one
 * lookup of all rows under a picketage.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.rent.bean.RentPicketageSupplierEntity;
import com.lorlalio.business.tender.rent.mapper.RentPicketageSupplierMapper;
import com.lorlalio.business.tender.rent.service.IRentPicketageSupplierService;
import com.lorlalio.business.tender.rent.vo.RentPicketageSupplierVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("rentPicketageSupplierService")
public class RentPicketageSupplierServiceImpl extends BaseServiceImpl<RentPicketageSupplierMapper, RentPicketageSupplierEntity> implements IRentPicketageSupplierService {

    /** The suppliers of one picketage. */
    @Override
    public List<RentPicketageSupplierVO> queryDetail(Long id) {
        LambdaQueryWrapper<RentPicketageSupplierEntity> wrapper = Wrappers.lambdaQuery();
        // id is matched against picketageId, not against the supplier row's own id; no match gives
        // an empty list of RentPicketageSupplierVO.
        wrapper.eq(RentPicketageSupplierEntity::getPicketageId, id);
        return BeanMapper.mapList(list(wrapper), RentPicketageSupplierVO.class);
    }
}
