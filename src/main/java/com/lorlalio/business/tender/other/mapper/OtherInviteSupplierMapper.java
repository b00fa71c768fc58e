package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherInviteSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 邀请招标入库供应商表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherInviteSupplierMapper extends BaseCrudMapper<OtherInviteSupplierEntity>{

}
