/*
 * Declares the MyBatis mapper for RmatInviteTemplateDetailEntity, relying entirely on the generic
 * methods of BaseCrudMapper.
 */
package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatInviteTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * MyBatis supplies the implementation at runtime, so no SQL or method bodies live here.
 */
@Mapper
public interface RmatInviteTemplateDetailMapper extends BaseCrudMapper<RmatInviteTemplateDetailEntity> {

}
