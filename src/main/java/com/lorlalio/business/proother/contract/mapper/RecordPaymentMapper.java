/*
 * MyBatis mapper for snapshot payment rows, using only the queries inherited from BaseCrudMapper.
 */
package com.lorlalio.business.proother.contract.mapper;

import com.lorlalio.business.proother.contract.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordPaymentMapper extends BaseCrudMapper<RecordPaymentEntity> {
}
