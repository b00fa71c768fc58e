package com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessRiskBreakLawSeriousEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 材料供应商准入风险管理-影响我司严重违约记录子表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierAccessRiskBreakLawSeriousMapper extends BaseCrudMapper<MatSupplierAccessRiskBreakLawSeriousEntity> {

}
