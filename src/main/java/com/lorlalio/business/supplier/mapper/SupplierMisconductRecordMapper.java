package com.lorlalio.business.supplier.mapper;

import com.lorlalio.business.supplier.bean.SupplierMisconductRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供应商不良行为记录
 */
@Mapper
public interface SupplierMisconductRecordMapper extends BaseCrudMapper<SupplierMisconductRecordEntity> {
}
