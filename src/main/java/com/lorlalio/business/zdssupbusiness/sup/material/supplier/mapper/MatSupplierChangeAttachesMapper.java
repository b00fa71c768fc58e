package com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierChangeAttachesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 供应商信息变更附件子表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierChangeAttachesMapper extends BaseCrudMapper<MatSupplierChangeAttachesEntity> {

}
