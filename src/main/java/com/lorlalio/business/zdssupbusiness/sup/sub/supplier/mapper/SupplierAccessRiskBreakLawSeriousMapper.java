package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包供应商准入严重违法
 */
@Mapper
public interface SupplierAccessRiskBreakLawSeriousMapper extends BaseCrudMapper<SupplierAccessRiskBreakLawSeriousEntity> {

}
