/*
 * Gives MyBatis a mapper for SubInviteClauseEntity rows; all of its CRUD methods come from
 * BaseCrudMapper.
 */
package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubInviteClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubInviteClauseMapper extends BaseCrudMapper<SubInviteClauseEntity> {

}
