package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IMatSupplierAccessService extends IBaseService<MatSupplierAccessEntity> {

    /**
     * Throws when another access bill or a supplier archive has the name or the credit code.
     */
    public Boolean validateUnique(String name, String code, Long id);

    public Long saveSyncBill(HttpServletRequest request);
}
