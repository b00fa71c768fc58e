/*
 * Lists the supplier rows of one picketage as view objects. A MyBatis-Plus lambda query filters on
 * picketageId, the inherited list runs it, and BeanMapper copies each entity into a
 * ProsubPicketageSupplierVO.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.prosub.bean.ProsubPicketageSupplierEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubPicketageSupplierMapper;
import com.lorlalio.business.tender.prosub.service.IProsubPicketageSupplierService;
import com.lorlalio.business.tender.prosub.vo.ProsubPicketageSupplierVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("prosubPicketageSupplierService")
public class ProsubPicketageSupplierServiceImpl extends BaseServiceImpl<ProsubPicketageSupplierMapper, ProsubPicketageSupplierEntity> implements IProsubPicketageSupplierService {

    /** The suppliers of one picketage. */
    @Override
    public List<ProsubPicketageSupplierVO> queryDetail(Long id) {
        LambdaQueryWrapper<ProsubPicketageSupplierEntity> wrapper = Wrappers.lambdaQuery();
        // A null id is bound as a null parameter, and SQL equality with null matches no row, so
        // the list is then empty.
        wrapper.eq(ProsubPicketageSupplierEntity::getPicketageId, id);
        // No ordering is set, so rows come back in whatever order the database returns them.
        return BeanMapper.mapList(list(wrapper), ProsubPicketageSupplierVO.class);
    }
}
