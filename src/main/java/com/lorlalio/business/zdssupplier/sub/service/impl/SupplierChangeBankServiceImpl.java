package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeBankEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierChangeBankMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierChangeBankService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeBankVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: SupplierChangeBankServiceImpl
 * @Description: 供应商变更基本信息银行信息Service实现类service/impl
 */
@Service("supplierChangeBankService")
public class SupplierChangeBankServiceImpl extends BaseServiceImpl<SupplierChangeBankMapper, SupplierChangeBankEntity> implements ISupplierChangeBankService {

    @Autowired
    private SupplierChangeBankMapper mapper;

    /**
     * This passes straight through to the mapper query of the same name. That query alone decides
     * which rows count as deleted for changeId. A null changeId reaches the mapper unchanged.
     */
    @Override
    public List<SupplierChangeBankVO> getDeledRecord(Long changeId) {
        return mapper.getDeledRecord(changeId);
    }
}
