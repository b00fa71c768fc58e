package com.lorlalio.business.proexpert.expert.mapper;

import com.lorlalio.business.proexpert.expert.bean.ExpertEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 人资系统专家库
 *
 */
@Mapper
public interface ExpertMapper extends BaseCrudMapper<ExpertEntity> {

}
