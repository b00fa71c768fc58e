package com.lorlalio.business.evaluation.mapper;

import com.lorlalio.business.evaluation.bean.AssessTemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 考核模板明细 Mapper 接口
 */
@Mapper
public interface AssessTemplateDetailMapper extends BaseCrudMapper<AssessTemplateDetailEntity> {
}
