package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.SubjectTemplateEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 科目模板 Mapper 接口
 */
@Mapper
public interface SubjectTemplateMapper extends BaseCrudMapper<SubjectTemplateEntity> {

}
