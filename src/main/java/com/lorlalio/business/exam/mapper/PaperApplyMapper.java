package com.lorlalio.business.exam.mapper;

import com.lorlalio.business.exam.bean.PaperApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 试卷申请表
 * 
 */
@Mapper
public interface PaperApplyMapper extends BaseCrudMapper<PaperApplyEntity> {

}
