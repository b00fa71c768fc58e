package com.lorlalio.business.supplier.mapper;

import com.lorlalio.business.supplier.bean.SupplierReviewProjectEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

/**
 * 供应商评审项目
 */
public interface SupplierReviewProjectMapper extends BaseCrudMapper<SupplierReviewProjectEntity> {
}
