/*
 * Registers with MyBatis the mapper for RecordPaymentEntity, adding nothing beyond what
 * BaseCrudMapper supplies.
 */
package com.lorlalio.business.pro.rmat.mapper;

import com.lorlalio.business.pro.rmat.bean.RecordPaymentEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RecordPaymentMapper extends BaseCrudMapper<RecordPaymentEntity> {

}
