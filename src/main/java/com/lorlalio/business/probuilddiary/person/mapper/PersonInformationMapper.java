/*
 * MyBatis mapper for PersonInformationEntity, extending BaseCrudMapper. deleteByPersonId hands its
 * argument to the SQL under the name personId and returns how many rows it removed.
 */
package com.lorlalio.business.probuilddiary.person.mapper;

import com.lorlalio.business.probuilddiary.person.bean.PersonInformationEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface PersonInformationMapper extends BaseCrudMapper<PersonInformationEntity> {

    int deleteByPersonId(@Param("personId") Long personId);
}
