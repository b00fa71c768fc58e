/*
 * Service contract for supplier certificate rows. It offers a bulk fetch by supplier ids. It also
 * offers two lookups that resolve certificate types to DefdocDetailVO entries in a map, one keyed
 * by type sid and one by type name.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierCertificateEntity;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISupplierCertificateService extends IBaseService<SupplierCertificateEntity> {
    /**
     * 根据供应商id集合获取对应的证件信息
     * @param supplierIds
     * @return
     */
    List<SupplierCertificateEntity> getAllBySupplierIds(List<Long> supplierIds);

    /**
     *
     * @param certTypeSids 第三方证件类型标识
     * @return
     */
    public Map<String, DefdocDetailVO> getAllCertTypeByCertTypeSid(List<String> certTypeSids);

    /**
     *
     * @param certTypeNames 证件类型名称
     * @return
     */
    public Map<String, DefdocDetailVO>  getAllCertTypeByCertTypeName(List<String> certTypeNames);

    /**
     * Same supplier-ids-to-sids shape as the attachment and bank services, so all three can feed
     * one sid list.
     */
    List<String> getAllDelSidsBySupplierIds(List<Long> supplierIds);
}
