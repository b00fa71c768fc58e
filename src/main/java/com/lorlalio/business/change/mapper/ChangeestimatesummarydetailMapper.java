package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangeestimatesummarydetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 变更索赔汇总表Mapper接口
 */
@Mapper
public interface ChangeestimatesummarydetailMapper extends BaseCrudMapper<ChangeestimatesummarydetailEntity> {
}
