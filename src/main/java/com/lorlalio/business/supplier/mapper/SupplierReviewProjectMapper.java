package com.lorlalio.business.supplier.mapper;

import com.lorlalio.business.supplier.bean.SupplierReviewProjectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商评审项目
 */
@Mapper
public interface SupplierReviewProjectMapper extends BaseCrudMapper<SupplierReviewProjectEntity> {
}
