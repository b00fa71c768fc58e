package com.lorlalio.business.steelstructure.prosub.prosub.mapper;

import com.lorlalio.business.prosub.bean.RecordOtherCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * @Description 分包经营管理台账-其他费用-子表
 */
@Mapper
public interface RecordOtherCostMapper extends BaseCrudMapper<RecordOtherCostEntity> {

}
