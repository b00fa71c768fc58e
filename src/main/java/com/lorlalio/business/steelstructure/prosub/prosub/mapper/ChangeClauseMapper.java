package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.ChangeClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 分包变更管理-条款基本信息
 */
@Mapper
public interface ChangeClauseMapper extends BaseCrudMapper<ChangeClauseEntity> {

}
