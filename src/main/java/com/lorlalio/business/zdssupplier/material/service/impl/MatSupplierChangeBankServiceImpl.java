package com.lorlalio.business.zdssupplier.material.service.impl;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeBankEntity;
import com.lorlalio.business.zdssupplier.material.mapper.MatSupplierChangeBankMapper;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierChangeBankService;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeBankVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Persistence comes from BaseServiceImpl over this mapper and entity. Only the getDeledRecord
 * lookup is added.
 */
@Service("matSupplierChangeBankService")
public class MatSupplierChangeBankServiceImpl extends BaseServiceImpl<MatSupplierChangeBankMapper, MatSupplierChangeBankEntity> implements IMatSupplierChangeBankService {

    @Autowired
    private MatSupplierChangeBankMapper mapper;

    /**
     * changeId goes to the mapper unchecked, null included. The query returns VOs rather than
     * entities.
     */
    @Override
    public List<MatSupplierChangeBankVO> getDeledRecord(Long changeId) {
        return mapper.getDeledRecord(changeId);
    }
}
