package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangesubpachagematerialanalysisEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 子目调差Mapper接口
 */
@Mapper
public interface ChangesubpachagematerialanalysisMapper extends BaseCrudMapper<ChangesubpachagematerialanalysisEntity> {
}
