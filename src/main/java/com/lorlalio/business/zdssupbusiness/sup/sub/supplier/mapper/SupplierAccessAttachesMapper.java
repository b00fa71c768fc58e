package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessAttachesEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 分包供应商准入资信附件
 */
@Mapper
public interface SupplierAccessAttachesMapper extends BaseCrudMapper<SupplierAccessAttachesEntity> {

}
