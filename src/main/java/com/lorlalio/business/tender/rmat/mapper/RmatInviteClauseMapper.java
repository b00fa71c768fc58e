/*
 * Declares a MyBatis mapper for RmatInviteClauseEntity that adds nothing to the methods inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatInviteClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RmatInviteClauseMapper extends BaseCrudMapper<RmatInviteClauseEntity> {

}
