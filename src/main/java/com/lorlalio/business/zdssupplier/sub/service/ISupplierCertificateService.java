package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierCertificateEntity;
import com.lorlalio.foundation.support.vo.DefdocDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface ISupplierCertificateService extends IBaseService<SupplierCertificateEntity> {


    List<SupplierCertificateEntity> getAllBySupplierIds(List<Long> supplierIds);

    /**
     * Both lookups return DefdocDetailVO in a String-keyed map, one keyed by sid and one by name.
     */
    Map<String, DefdocDetailVO> getAllCertTypeByCertTypeSid(List<String> certTypeSids);

    Map<String, DefdocDetailVO> getAllCertTypeByCertTypeName(List<String> certTypeNames);
}
