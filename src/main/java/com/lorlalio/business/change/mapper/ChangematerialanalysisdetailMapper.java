package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangematerialanalysisdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 材料分析明细表Mapper接口
 */
@Mapper
public interface ChangematerialanalysisdetailMapper extends BaseCrudMapper<ChangematerialanalysisdetailEntity> {
}
