package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentInviteEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 租赁邀标单 Mapper 接口
 */
@Mapper
public interface RentInviteMapper extends BaseCrudMapper<RentInviteEntity> {

}
