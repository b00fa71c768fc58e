package com.lorlalio.business.change.mapper;

import com.lorlalio.business.change.bean.ChangematerialrequirementsEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 索赔工程数量清单Mapper接口
 */
@Mapper
public interface ChangematerialrequirementsMapper extends BaseCrudMapper<ChangematerialrequirementsEntity> {
}
