package com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 材料供应商准入 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierAccessMapper extends BaseCrudMapper<MatSupplierAccessEntity> {

}
