package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAttachesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供货商附件 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierAttachesMapper extends BaseCrudMapper<MatSupplierAttachesEntity> {

}
