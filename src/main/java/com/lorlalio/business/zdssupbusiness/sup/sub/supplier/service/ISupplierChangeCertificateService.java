package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeCertificateEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 分包供应商变更资质证书 服务类
 */
public interface ISupplierChangeCertificateService extends IBaseService<SupplierChangeCertificateEntity> {
}
