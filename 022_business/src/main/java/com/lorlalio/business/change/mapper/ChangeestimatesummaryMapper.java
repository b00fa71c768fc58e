package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangeestimatesummaryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更索赔费用汇总Mapper接口
 */
@Mapper
public interface ChangeestimatesummaryMapper extends BaseCrudMapper<ChangeestimatesummaryEntity> {
}
