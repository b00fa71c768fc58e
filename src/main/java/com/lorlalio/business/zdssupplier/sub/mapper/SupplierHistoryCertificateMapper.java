/*
 * Declares a MyBatis mapper for SupplierHistoryCertificateEntity that inherits every operation
 * from BaseCrudMapper and adds no custom statements.
 */
package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierHistoryCertificateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierHistoryCertificateMapper extends BaseCrudMapper<SupplierHistoryCertificateEntity> {

}
