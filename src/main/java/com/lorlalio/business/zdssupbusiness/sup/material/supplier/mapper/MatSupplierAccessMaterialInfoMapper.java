package com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessMaterialInfoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 供应商准入申请详细信息子表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierAccessMaterialInfoMapper extends BaseCrudMapper<MatSupplierAccessMaterialInfoEntity> {

}
