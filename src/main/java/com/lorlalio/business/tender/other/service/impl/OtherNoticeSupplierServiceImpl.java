/*
 * Service bean for notice supplier rows; it inherits BaseServiceImpl's behavior and adds one state
 * update that is delegated to the mapper.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherNoticeSupplierEntity;
import com.lorlalio.business.tender.other.mapper.OtherNoticeSupplierMapper;
import com.lorlalio.business.tender.other.service.IOtherNoticeSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("otherNoticeSupplierService")
public class OtherNoticeSupplierServiceImpl extends BaseServiceImpl<OtherNoticeSupplierMapper, OtherNoticeSupplierEntity> implements IOtherNoticeSupplierService {

    @Override
    public Boolean updateState(Long id) {
        // Returns the mapper's Boolean as is, and which state gets written is decided by the
        // mapper query, not here.
        return baseMapper.updateState(id);
    }
}
