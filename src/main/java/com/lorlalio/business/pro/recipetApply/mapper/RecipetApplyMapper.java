package com.lorlalio.business.pro.recipetApply.mapper;

import com.lorlalio.business.pro.recipetApply.bean.RecipetApplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description: mapper接口
 */
@Mapper
public interface RecipetApplyMapper  extends BaseCrudMapper<RecipetApplyEntity> {

}
