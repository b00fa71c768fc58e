package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierChangeCertificateEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierChangeCertificateVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierChangeCertificateService extends IBaseService<SupplierChangeCertificateEntity> {
    /**
     * Same shape as the other change services: records deleted under the given change id.
     */
    List<SupplierChangeCertificateVO> getDeledRecord(Long changeId);
}
