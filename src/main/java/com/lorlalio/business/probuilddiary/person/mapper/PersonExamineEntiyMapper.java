/*
 * MyBatis mapper for PersonExamineEntity over BaseCrudMapper. deleteByPersonId exposes its
 * argument to its statement as personId and returns the affected-row count.
 */
package com.lorlalio.business.probuilddiary.person.mapper;

import com.lorlalio.business.probuilddiary.person.bean.PersonExamineEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PersonExamineEntiyMapper extends BaseCrudMapper<PersonExamineEntity> {

    int deleteByPersonId(@Param("personId") Long personId);
}
