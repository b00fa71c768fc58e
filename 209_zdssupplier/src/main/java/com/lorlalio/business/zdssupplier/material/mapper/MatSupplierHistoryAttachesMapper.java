package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierHistoryAttachesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供货商归档附件 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierHistoryAttachesMapper extends BaseCrudMapper<MatSupplierHistoryAttachesEntity> {

}
