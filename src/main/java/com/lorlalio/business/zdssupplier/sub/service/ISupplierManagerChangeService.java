package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerChangeEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierManagerChangeService extends IBaseService<SupplierManagerChangeEntity> {

    /**
     * Returns records deleted under the given change id as VOs.
     */
    List<SupplierManagerChangeVO> getDeledRecord(Long changeId);
}
