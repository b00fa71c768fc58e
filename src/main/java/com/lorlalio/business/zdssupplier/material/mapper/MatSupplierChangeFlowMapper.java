package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierChangeFlowEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供货商变更流程 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierChangeFlowMapper extends BaseCrudMapper<MatSupplierChangeFlowEntity> {

}
