/*
 * Serves ProsubNoticeSupplierEntity records through BaseServiceImpl and adds a single state update
 * by id, which is delegated to the mapper.
 */
package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubNoticeSupplierEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubNoticeSupplierMapper;
import com.lorlalio.business.tender.prosub.service.IProsubNoticeSupplierService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("prosubNoticeSupplierService")
public class ProsubNoticeSupplierServiceImpl extends BaseServiceImpl<ProsubNoticeSupplierMapper,ProsubNoticeSupplierEntity> implements IProsubNoticeSupplierService {
    /**
     * Returns the Boolean from ProsubNoticeSupplierMapper.updateState unchanged. Which state value
     * is written, and what counts as true, are decided in the mapper rather than here.
     */
    @Override
    public Boolean updateState(Long id) {
        return baseMapper.updateState(id);
    }
}
