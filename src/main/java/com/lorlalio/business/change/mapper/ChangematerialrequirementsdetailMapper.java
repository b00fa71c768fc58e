package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangematerialrequirementsdetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 索赔工程数量清单详细表Mapper接口
 */
@Mapper
public interface ChangematerialrequirementsdetailMapper extends BaseCrudMapper<ChangematerialrequirementsdetailEntity> {
}
