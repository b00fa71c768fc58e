package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierAccessAttachesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供货商准入申请附件 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierAccessAttachesMapper extends BaseCrudMapper<MatSupplierAccessAttachesEntity> {

}
