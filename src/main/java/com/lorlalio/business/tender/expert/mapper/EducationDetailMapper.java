/*
 * MyBatis mapper for education detail entities, relying only on the CRUD methods inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.tender.expert.mapper;

import com.lorlalio.business.tender.expert.bean.EducationDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface EducationDetailMapper extends BaseCrudMapper<EducationDetailEntity> {


}
