/*
 * MyBatis mapper for PersonEntity that declares nothing beyond what BaseCrudMapper provides.
 */
package com.lorlalio.business.probuilddiary.person.mapper;

import com.lorlalio.business.probuilddiary.person.bean.PersonEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PersonMapper extends BaseCrudMapper<PersonEntity> {
}
