package com.lorlalio.business.suppliercn15.mapper;

import com.lorlalio.business.suppliercn15.bean.SupplierExceptionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商异常处置单 Mapper 接口
 */
@Mapper
public interface SupplierExceptionMapper extends BaseCrudMapper<SupplierExceptionEntity> {
}
