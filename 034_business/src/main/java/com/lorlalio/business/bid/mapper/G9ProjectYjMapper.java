/*
 * MyBatis mapper for G9ProjectYjEntity that adds nothing to the CRUD operations it inherits from
 * BaseCrudMapper.
 */
package com.lorlalio.business.bid.mapper;

import com.lorlalio.business.bid.bean.G9ProjectYjEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface G9ProjectYjMapper extends BaseCrudMapper<G9ProjectYjEntity> {
}
