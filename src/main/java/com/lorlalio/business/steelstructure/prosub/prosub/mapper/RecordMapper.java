package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.RecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 分包经营管理台账基本情况
 */
@Mapper
public interface RecordMapper extends BaseCrudMapper<RecordEntity> {

}
