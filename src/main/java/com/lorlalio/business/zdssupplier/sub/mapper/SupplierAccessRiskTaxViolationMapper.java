/*
 * MyBatis mapper for SupplierAccessRiskTaxViolationEntity whose operations all come from
 * BaseCrudMapper, since it declares none itself.
 */
package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessRiskTaxViolationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierAccessRiskTaxViolationMapper extends BaseCrudMapper<SupplierAccessRiskTaxViolationEntity> {

}
