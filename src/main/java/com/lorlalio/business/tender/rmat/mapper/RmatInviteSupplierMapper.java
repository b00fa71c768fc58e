package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatInviteSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
  * 物资加工招标管理-邀标单供应商信息表 Mapper 接口
 * </p>
 */
@Mapper
public interface RmatInviteSupplierMapper extends BaseCrudMapper<RmatInviteSupplierEntity> {

}
