/*
 * Service contract for an access record's certificates, adding a save-or-update and a per-record
 * listing to the base CRUD service.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessCertificateEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessCertificateVO;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;

/**
 * 分包供应商准入资质
 */
public interface ISupplierAccessCertificateService extends IBaseService<SupplierAccessCertificateEntity> {

    List<SupplierAccessCertificateVO> certificateSaveOrUpdate(SupplierAccessCertificateVO saveOrUpdateVO);

    /**
     * The argument is the access record id, not a certificate id.
     */
    List<SupplierAccessCertificateVO> detailList(Long accessId);
}
