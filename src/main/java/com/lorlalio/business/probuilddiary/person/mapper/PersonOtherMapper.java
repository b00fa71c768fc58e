/*
 * MyBatis mapper for PersonOtherEntity built on BaseCrudMapper. Its delete method passes its
 * argument as personId and returns the number of rows deleted.
 */
package com.lorlalio.business.probuilddiary.person.mapper;

import com.lorlalio.business.probuilddiary.person.bean.PersonOtherEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PersonOtherMapper extends BaseCrudMapper<PersonOtherEntity> {

    int deleteByPersonId(@Param("personId") Long personId);
}
