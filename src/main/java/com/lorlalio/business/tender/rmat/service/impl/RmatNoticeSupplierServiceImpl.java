/*
 * Serves RmatNoticeSupplierEntity rows as the Spring bean rmatNoticeSupplierService. It adds one
 * state-update call on top of the BaseServiceImpl operations.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.lorlalio.business.tender.rmat.bean.RmatNoticeSupplierEntity;
import com.lorlalio.business.tender.rmat.mapper.RmatNoticeSupplierMapper;
import com.lorlalio.business.tender.rmat.service.IRmatNoticeSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rmatNoticeSupplierService")
public class RmatNoticeSupplierServiceImpl extends BaseServiceImpl<RmatNoticeSupplierMapper, RmatNoticeSupplierEntity> implements IRmatNoticeSupplierService {
    /**
     * Hands id to the inherited baseMapper's updateState and returns that Boolean as is, with no
     * check on id or on the result.
     */
    @Override
    public Boolean updateState(Long id) {
        return baseMapper.updateState(id);
    }
}
