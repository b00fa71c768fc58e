package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierInviteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供货商邀请入驻 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierInviteMapper extends BaseCrudMapper<MatSupplierInviteEntity> {

}
