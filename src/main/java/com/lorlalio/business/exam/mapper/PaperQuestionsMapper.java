package com.lorlalio.business.exam.mapper;

import com.lorlalio.business.exam.bean.PaperQuestionsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 试卷题目表
 * 
 */
@Mapper
public interface PaperQuestionsMapper extends BaseCrudMapper<PaperQuestionsEntity> {

}
