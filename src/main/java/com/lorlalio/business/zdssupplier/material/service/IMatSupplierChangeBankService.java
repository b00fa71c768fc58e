package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeBankEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeBankVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMatSupplierChangeBankService extends IBaseService<MatSupplierChangeBankEntity> {
    /**
     * Returns VOs and is scoped to a single change id.
     */
    List<MatSupplierChangeBankVO> getDeledRecord(Long changeId);
}
