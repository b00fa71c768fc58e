package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.RecordClauseEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 分包经营管理台账-条款基本信息
 */
@Mapper
public interface RecordClauseMapper extends BaseCrudMapper<RecordClauseEntity> {

}
