package com.lorlalio.business.zdssupplier.material.service;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessEntity;
import com.lorlalio.business.zdssupplier.material.vo.MatSupplierAccessVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 *  服务类
 * </p>
 *
 */
public interface IMatSupplierAccessService extends IBaseService<MatSupplierAccessEntity> {

    MatSupplierAccessVO saveOrUpdate(MatSupplierAccessVO matSupplierAccess);

    public Long saveSyncBill(HttpServletRequest request);

    /**
     * Takes a credit code together with the access record id.
     */
    public MatSupplierAccessVO TYCDetail(String creditCode, Long id);

    /**
     * Returns a Boolean, so callers decide themselves how to react to a duplicate.
     */
    public Boolean validateUnique(String name, String code, Long id);

    public MatSupplierAccessVO syncDetailBill(Long id);
}
