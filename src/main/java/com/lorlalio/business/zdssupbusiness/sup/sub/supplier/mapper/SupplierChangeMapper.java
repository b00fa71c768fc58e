package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包供应商信息变更 Mapper 接口
 */
@Mapper
public interface SupplierChangeMapper extends BaseCrudMapper<SupplierChangeEntity> {
}
