package com.lorlalio.business.exam.mapper;

import com.lorlalio.business.exam.bean.PaperUserEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 试卷与用户组织关联表
 * 
 */
@Mapper
public interface PaperUserMapper extends BaseCrudMapper<PaperUserEntity> {

}
