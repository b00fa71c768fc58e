package com.lorlalio.business.exam.mapper;

import com.lorlalio.business.exam.bean.QuestionsOptionEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 试题选项表
 * 
 */
@Mapper
public interface QuestionsOptionMapper extends BaseCrudMapper<QuestionsOptionEntity> {

}
