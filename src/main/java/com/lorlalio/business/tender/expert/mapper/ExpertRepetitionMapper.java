/*
 * MyBatis mapper for ExpertRepetitionEntity that declares nothing itself and takes all of its
 * operations from BaseCrudMapper.
 */
package com.lorlalio.business.tender.expert.mapper;

import com.lorlalio.business.tender.expert.bean.ExpertRepetitionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExpertRepetitionMapper extends BaseCrudMapper<ExpertRepetitionEntity> {

}
