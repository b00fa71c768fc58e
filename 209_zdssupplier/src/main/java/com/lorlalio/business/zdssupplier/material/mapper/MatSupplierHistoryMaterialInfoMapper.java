package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierHistoryMaterialInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供货商归档物资信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierHistoryMaterialInfoMapper extends BaseCrudMapper<MatSupplierHistoryMaterialInfoEntity> {

}
