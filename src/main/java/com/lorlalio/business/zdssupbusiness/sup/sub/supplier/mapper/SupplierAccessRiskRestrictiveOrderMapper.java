package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessRiskRestrictiveOrderEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包供应商准入限制消费令
 */
@Mapper
public interface SupplierAccessRiskRestrictiveOrderMapper extends BaseCrudMapper<SupplierAccessRiskRestrictiveOrderEntity> {

}
