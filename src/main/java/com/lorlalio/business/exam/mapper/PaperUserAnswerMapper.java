package com.lorlalio.business.exam.mapper;

import com.lorlalio.business.exam.bean.PaperUserAnswerEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 用户答题表
 * 
 */
@Mapper
public interface PaperUserAnswerMapper extends BaseCrudMapper<PaperUserAnswerEntity> {

}
