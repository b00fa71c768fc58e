package com.lorlalio.business.sub.mapper;

import com.lorlalio.business.sub.bean.RecordOtherCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 费用计录
 */
@Mapper
public interface RecordOtherCostMapper extends BaseCrudMapper<RecordOtherCostEntity> {

}
