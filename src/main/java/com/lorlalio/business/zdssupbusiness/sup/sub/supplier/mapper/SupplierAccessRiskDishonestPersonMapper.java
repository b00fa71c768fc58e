package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskDishonestPersonEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包供应商准入失信被执行人
 */
@Mapper
public interface SupplierAccessRiskDishonestPersonMapper extends BaseCrudMapper<SupplierAccessRiskDishonestPersonEntity> {

}
