/*
 * MyBatis mapper for inspection template rows, with every operation inherited from BaseCrudMapper.
 */
package com.lorlalio.business.proexpert.expertInspectTemplate.mapper;

import com.lorlalio.business.proexpert.expertInspectTemplate.bean.ExpertInspectTemplateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExpertInspectTemplateMapper extends BaseCrudMapper<ExpertInspectTemplateEntity> {

}
