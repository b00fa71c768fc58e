/*
 * Bill-level service for the company rows of a supplier state adjustment. It inherits standard
 * persistence from BaseServiceImpl and adds one lookup that is passed straight to the mapper.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierStateCompanyEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierStateCompanyMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierStateCompanyService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierStateCompanyVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("supplierStateCompanyService")
public class SupplierStateCompanyServiceImpl extends BaseServiceImpl<SupplierStateCompanyMapper, SupplierStateCompanyEntity> implements ISupplierStateCompanyService {

    /**
     * Delegates unchanged to the mapper's query with the supplier id list and the single id; any
     * filtering is done there.
     */
    @Override
    public List<SupplierStateCompanyVO> getCompanyState(List<Long> supplierIds, Long id) {
        return baseMapper.getCompanyState(supplierIds, id);
    }
}
