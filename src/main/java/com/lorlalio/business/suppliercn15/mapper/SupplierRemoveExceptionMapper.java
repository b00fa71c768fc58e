package com.lorlalio.business.suppliercn15.mapper;

import com.lorlalio.business.suppliercn15.bean.SupplierRemoveExceptionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商解除异常 Mapper 接口
 */
@Mapper
public interface SupplierRemoveExceptionMapper extends BaseCrudMapper<SupplierRemoveExceptionEntity> {
}
