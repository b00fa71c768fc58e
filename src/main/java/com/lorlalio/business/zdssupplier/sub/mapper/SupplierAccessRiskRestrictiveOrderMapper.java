/*
 * MyBatis mapper for SupplierAccessRiskRestrictiveOrderEntity that declares no methods and relies
 * entirely on what BaseCrudMapper provides.
 */
package com.lorlalio.business.zdssupplier.sub.mapper;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierAccessRiskRestrictiveOrderMapper extends BaseCrudMapper<SupplierAccessRiskRestrictiveOrderEntity> {

}
