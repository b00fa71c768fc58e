package com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessAttachesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 准入申请附件子表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierAccessAttachesMapper extends BaseCrudMapper<MatSupplierAccessAttachesEntity> {

}
