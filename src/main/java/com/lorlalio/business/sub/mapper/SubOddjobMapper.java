/*
 * MyBatis mapper for SubOddjobEntity, using only the inherited base CRUD mapper operations.
 */
package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.SubOddjobEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SubOddjobMapper extends BaseCrudMapper<SubOddjobEntity> {
}
