/*
 * MyBatis mapper for PersonTypeEntity over BaseCrudMapper. deleteByPersonId binds its argument
 * under the name personId and returns the number of rows deleted.
 */
package com.lorlalio.business.probuilddiary.person.mapper;

import com.lorlalio.business.probuilddiary.person.bean.PersonTypeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PersonTypeMapper extends BaseCrudMapper<PersonTypeEntity> {

    int deleteByPersonId(@Param("personId") Long personId);
}
