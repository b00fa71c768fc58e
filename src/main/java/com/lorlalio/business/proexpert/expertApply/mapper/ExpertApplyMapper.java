package com.lorlalio.business.proexpert.expertApply.mapper;

import com.lorlalio.business.proexpert.expertApply.bean.ExpertApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 专家申请
 *
 */
@Mapper
public interface ExpertApplyMapper extends BaseCrudMapper<ExpertApplyEntity> {

}
