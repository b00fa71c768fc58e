package com.lorlalio.business.exam.mapper;

import com.lorlalio.business.exam.bean.QuestionsModeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 模版表
 * 
 */
@Mapper
public interface QuestionsModeMapper extends BaseCrudMapper<QuestionsModeEntity> {

}
