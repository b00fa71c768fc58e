package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubInviteSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @ClassName ProsubInviteSupplierMapper
 * @Description 分包邀请招标单位Mapper
 **/
@Mapper
public interface ProsubInviteSupplierMapper extends BaseCrudMapper<ProsubInviteSupplierEntity> {

}
