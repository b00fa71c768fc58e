/*
 * MyBatis mapper for OtherInviteTemplateDetailEntity, picked up through @Mapper. It declares
 * nothing itself and inherits all its methods from BaseCrudMapper.
 */
package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherInviteTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OtherInviteTemplateDetailMapper extends BaseCrudMapper<OtherInviteTemplateDetailEntity> {

}
