/*
 * Service contract for SupplierManagerEntity records. It adds account creation under a supplier
 * tenant id, plus bulk lookups by supplier ids or by certificate numbers.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierManagerEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierManagerVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierManagerService extends IBaseService<SupplierManagerEntity> {
    /**
     *  function-desc: 创建授权人相关账号
     *  function-params: SupplierManagerEntity entity 授权人信息实体对象
     */
    SupplierManagerVO createSupAccount(SupplierManagerEntity entity, Long supTenantId);

    /**
     *
     * @param supplierIds 供应商id集合
     * @return
     */
    List<SupplierManagerEntity> getAllBySupplierIds(List<Long> supplierIds);

    List<SupplierManagerEntity> getAllByCertificateNumbers(List<String> certificateNumbers);

    /**
     * Same supplier-ids-to-sids shape as the attachment, bank and certificate services.
     */
    List<String> getAllDelSidsBySupplierIds(List<Long> supplierIds);

    /**
     * Single lookup by source id that returns a SupplierManagerVO rather than an entity.
     */
    SupplierManagerVO getBySourceId(String sourceId);
}
