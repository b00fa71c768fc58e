package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffInviteExpertEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 材料招标邀请专家 Mapper
 */
@Mapper
public interface StuffInviteExpertMapper extends BaseCrudMapper<StuffInviteExpertEntity> {

}
