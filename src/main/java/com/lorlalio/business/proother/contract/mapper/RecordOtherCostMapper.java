/*
 * MyBatis mapper for snapshot other-cost rows, using only the queries inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.RecordOtherCostEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordOtherCostMapper extends BaseCrudMapper<RecordOtherCostEntity> {
}
