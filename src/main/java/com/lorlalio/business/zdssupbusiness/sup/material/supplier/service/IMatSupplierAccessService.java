/*
 * Service contract for the main access record, adding detail lookups and push and reject
 * operations to the IBaseService operations on MatSupplierAccessEntity.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierAccessVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 材料供应商准入 服务类
 * </p>
 *
 */
public interface IMatSupplierAccessService extends IBaseService<MatSupplierAccessEntity> {


    /**
     * Keyed by a String sid, unlike TYCDetail, which takes a Long id.
     */
    MatSupplierAccessVO accessDetail(String sid);

    MatSupplierAccessVO TYCDetail(Long id);

    /**
     * Takes the entity rather than a VO and returns a String; rejectBill needs only a Long id and
     * returns nothing.
     */
    String pushBill(MatSupplierAccessEntity entity);
    void rejectBill(Long id);
}
