package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierChangeAttachesMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierChangeAttachesService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeAttachesVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Persistence comes from BaseServiceImpl over this mapper and entity. The only addition is the
 * getDeledRecord lookup.
 */
@Service("matSupplierChangeAttachesService")
public class MatSupplierChangeAttachesServiceImpl extends BaseServiceImpl<MatSupplierChangeAttachesMapper, MatSupplierChangeAttachesEntity> implements IMatSupplierChangeAttachesService {

    @Autowired
    private MatSupplierChangeAttachesMapper mapper;

    /**
     * Passes changeId to the mapper unchecked, so a null id reaches the query as is. The result is
     * VOs, not entities.
     */
    @Override
    public List<MatSupplierChangeAttachesVO> getDeledRecord(Long changeId) {
        return mapper.getDeledRecord(changeId);
    }
}
