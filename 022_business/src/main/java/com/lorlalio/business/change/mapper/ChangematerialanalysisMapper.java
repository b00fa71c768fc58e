package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangematerialanalysisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 材料分析表Mapper接口
 */
@Mapper
public interface ChangematerialanalysisMapper extends BaseCrudMapper<ChangematerialanalysisEntity> {
}
