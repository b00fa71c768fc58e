package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeMaterialInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;


import org.apache.ibatis.annotations.Mapper;

/**
 * 供货商变更申请物资信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierChangeMaterialInfoMapper extends BaseCrudMapper<MatSupplierChangeMaterialInfoEntity> {

}
