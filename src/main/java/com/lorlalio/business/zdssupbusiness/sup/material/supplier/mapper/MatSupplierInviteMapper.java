package com.lorlalio.business.zdssupbusiness.sup.material.supplier.mapper;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierInviteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 供应商邀请主表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierInviteMapper extends BaseCrudMapper<MatSupplierInviteEntity> {

}
