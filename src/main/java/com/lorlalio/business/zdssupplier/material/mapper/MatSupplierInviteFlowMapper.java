package com.lorlalio.business.zdssupplier.material.mapper;

import com.lorlalio.business.zdssupplier.material.bean.MatSupplierInviteFlowEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 供货商邀请流程 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MatSupplierInviteFlowMapper extends BaseCrudMapper<MatSupplierInviteFlowEntity> {

}
