package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeManagerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包供应商变更项目经理 Mapper 接口
 */
@Mapper
public interface SupplierManagerChangeMapper extends BaseCrudMapper<SupplierChangeManagerEntity> {
}
