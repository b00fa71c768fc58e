package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供货商归档 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierHistoryMapper extends BaseCrudMapper<MatSupplierHistoryEntity> {

}
