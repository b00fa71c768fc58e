package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupplier.sub.mapper.SupplierChangeAttachesMapper;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierChangeAttachesService;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeAttachesVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName: SupplierChangeAttachesServiceImpl
 * @Description: 供应商变更基本信息附件Service实现类service/impl
 */
@Service("supplierChangeAttachesService")
public class SupplierChangeAttachesServiceImpl extends BaseServiceImpl<SupplierChangeAttachesMapper, SupplierChangeAttachesEntity> implements ISupplierChangeAttachesService {

    @Autowired
    private SupplierChangeAttachesMapper mapper;

    /**
     * This passes straight through to the mapper query of the same name. That query alone decides
     * which rows count as deleted for changeId. A null changeId reaches the mapper unchanged.
     */
    @Override
    public List<SupplierChangeAttachesVO> getDeledRecord(Long changeId) {
        return mapper.getDeledRecord(changeId);
    }
}
