package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubInviteSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * C30邀请供应商 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubInviteSupplierMapper extends BaseCrudMapper<SubInviteSupplierEntity> {

}
