/*
 * Registers the rent picketage Refsupplier service under the bean name
 * rentPicketageRefsupplierService, with the generic operations it inherits from BaseServiceImpl
 * over RentPicketageRefsupplierMapper; its own two update methods, one by id and picketage state
 * and one by TenderPicketageVO and status, throw UnsupportedOperationException without touching
 * any data.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.lorlalio.business.tender.common.vo.TenderPicketageVO;
import com.lorlalio.business.tender.rent.bean.RentPicketageRefsupplierEntity;
import com.lorlalio.business.tender.rent.mapper.RentPicketageRefsupplierMapper;
import com.lorlalio.business.tender.rent.service.IRentPicketageRefsupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * The rent picketage's winners that contracts refer to. Its own two members have no caller and refuse.
 */
@Service("rentPicketageRefsupplierService")
public class RentPicketageRefsupplierServiceImpl extends BaseServiceImpl<RentPicketageRefsupplierMapper, RentPicketageRefsupplierEntity> implements IRentPicketageRefsupplierService {

    @Override
    public String updateById(Long id, Integer picketageState) {
        throw new UnsupportedOperationException("no caller");
    }

    @Override
    public String updateStatus(TenderPicketageVO vo, Integer status) {
        throw new UnsupportedOperationException("no caller");
    }
}
