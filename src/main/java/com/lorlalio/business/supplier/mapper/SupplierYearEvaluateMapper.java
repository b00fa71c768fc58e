/*
 * Registers the MyBatis mapper for SupplierYearEvaluateEntity, which takes its operations from
 * BaseCrudMapper and declares none.
 */
package com.lorlalio.business.supplier.mapper;

import com.lorlalio.business.supplier.bean.SupplierYearEvaluateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplierYearEvaluateMapper extends BaseCrudMapper<SupplierYearEvaluateEntity> {

}
