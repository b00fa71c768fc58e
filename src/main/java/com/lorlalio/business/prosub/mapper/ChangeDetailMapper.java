/*
 * Registers a MyBatis mapper for ChangeDetailEntity; the generic argument fixes the entity type of
 * the inherited methods.
 */
package com.lorlalio.business.prosub.mapper;

import com.lorlalio.business.prosub.bean.ChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ChangeDetailMapper extends BaseCrudMapper<ChangeDetailEntity> {

}
