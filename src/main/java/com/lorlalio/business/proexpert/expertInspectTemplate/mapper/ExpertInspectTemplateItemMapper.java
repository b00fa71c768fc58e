/*
 * MyBatis mapper for template item rows; all queries come from BaseCrudMapper.
 */
package com.lorlalio.business.proexpert.expertInspectTemplate.mapper;

import com.lorlalio.business.proexpert.expertInspectTemplate.bean.ExpertInspectTemplateItemEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ExpertInspectTemplateItemMapper extends BaseCrudMapper<ExpertInspectTemplateItemEntity> {

}
