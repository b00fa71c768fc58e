/*
 * Serves SubNoticeSupplierEntity records as the bean subNoticeSupplierService through
 * BaseServiceImpl, plus one state update by id.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubNoticeSupplierEntity;
import com.lorlalio.business.tender.sub.mapper.SubNoticeSupplierMapper;
import com.lorlalio.business.tender.sub.service.ISubNoticeSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subNoticeSupplierService")
public class SubNoticeSupplierServiceImpl extends BaseServiceImpl<SubNoticeSupplierMapper, SubNoticeSupplierEntity> implements ISubNoticeSupplierService {


    /**
     * Delegates to the mapper's updateState for the given id and returns its Boolean without
     * change.
     */
    @Override
    public Boolean updateState(Long id) {
        return baseMapper.updateState(id);
    }
}
