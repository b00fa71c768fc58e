package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessCertificateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包供应商准入资质
 */
@Mapper
public interface SupplierAccessCertificateMapper extends BaseCrudMapper<SupplierAccessCertificateEntity> {

}
