package com.lorlalio.business.exam.mapper;

import com.lorlalio.business.exam.bean.QuestionsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 试题表
 * 
 */
@Mapper
public interface QuestionsMapper extends BaseCrudMapper<QuestionsEntity> {

}
