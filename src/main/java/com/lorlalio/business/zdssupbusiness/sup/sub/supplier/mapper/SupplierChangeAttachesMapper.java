package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeAttachesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包供应商变更附件 Mapper 接口
 */
@Mapper
public interface SupplierChangeAttachesMapper extends BaseCrudMapper<SupplierChangeAttachesEntity> {
}
