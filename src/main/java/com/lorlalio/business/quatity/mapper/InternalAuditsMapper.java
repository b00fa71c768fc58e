/*
 * MyBatis mapper for internal audit entities; all of its operations are inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.quatity.mapper;

import com.lorlalio.business.quatity.entity.InternalAuditsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InternalAuditsMapper extends BaseCrudMapper<InternalAuditsEntity> {

}
