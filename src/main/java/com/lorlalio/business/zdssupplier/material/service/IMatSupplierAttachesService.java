package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAttachesEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 本期供应商附件service接口
 *
 */
public interface IMatSupplierAttachesService extends IBaseService<MatSupplierAttachesEntity> {
    /**
     * Takes several supplier ids at once and returns all their attachments in one flat list.
     */
    List<MatSupplierAttachesEntity> getAllBySupplierIds(List<Long> supplierId);
}
