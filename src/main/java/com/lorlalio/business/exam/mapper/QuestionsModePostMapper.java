package com.lorlalio.business.exam.mapper;

import com.lorlalio.business.exam.bean.QuestionsModePostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 模版试题选项
 *
 */
@Mapper
public interface QuestionsModePostMapper extends BaseCrudMapper<QuestionsModePostEntity> {

}
