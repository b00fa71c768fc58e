/*
 * MyBatis mapper for SupplementEntity; it adds nothing to BaseCrudMapper and only marks the entity
 * type for scanning.
 */
package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.SupplementEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SupplementMapper extends BaseCrudMapper<SupplementEntity> {

}
