package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierChangeAttachesVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 本期供应商附件变更Attaches service接口
 *
 */
public interface IMatSupplierChangeAttachesService extends IBaseService<MatSupplierChangeAttachesEntity> {
    /**
     * Returns VOs and is scoped to a single change id.
     */
    List<MatSupplierChangeAttachesVO> getDeledRecord(Long changeId);
}
