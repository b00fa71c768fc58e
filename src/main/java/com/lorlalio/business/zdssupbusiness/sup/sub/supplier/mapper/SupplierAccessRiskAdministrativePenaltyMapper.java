package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskAdministrativePenaltyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包供应商准入行政处罚
 */
@Mapper
public interface SupplierAccessRiskAdministrativePenaltyMapper extends BaseCrudMapper<SupplierAccessRiskAdministrativePenaltyEntity> {

}
