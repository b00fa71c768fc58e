package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskTaxViolationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包供应商准入税收违法
 */
@Mapper
public interface SupplierAccessRiskTaxViolationMapper extends BaseCrudMapper<SupplierAccessRiskTaxViolationEntity> {

}
