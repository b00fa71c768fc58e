package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerChangeEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierManagerChangeMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierManagerChangeService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerChangeVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierManagerChangeService")
public class SupplierManagerChangeServiceImpl extends BaseServiceImpl<SupplierManagerChangeMapper, SupplierManagerChangeEntity> implements ISupplierManagerChangeService {
    /**
     * This mapper is injected here by its concrete type so that getDeledRecord can be called on
     * it.
     */
    @Autowired
    private SupplierManagerChangeMapper mapper;
    /**
     * This delegates straight to the mapper query for changeId. Nothing here filters or converts
     * the rows, so the list is exactly what the query returns.
     */
    @Override
    public List<SupplierManagerChangeVO> getDeledRecord(Long changeId) {
        return mapper.getDeledRecord(changeId);
    }
}
