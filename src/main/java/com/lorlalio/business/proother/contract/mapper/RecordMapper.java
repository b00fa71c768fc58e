/*
 * MyBatis mapper for snapshot header rows, using only the queries inherited from BaseCrudMapper.
 */
package com.lorlalio.business.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.RecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordMapper extends BaseCrudMapper<RecordEntity> {
}
