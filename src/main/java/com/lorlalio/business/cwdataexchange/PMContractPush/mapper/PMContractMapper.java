/*
 * MyBatis mapper for contract entities; its CRUD methods come from BaseCrudMapper, and the @Mapper
 * annotation lets MyBatis register it.
 */
package com.lorlalio.business.cwdataexchange.PMContractPush.mapper;

import com.lorlalio.business.cwdataexchange.PMContractPush.bean.PMContractEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PMContractMapper extends BaseCrudMapper<PMContractEntity> {
}
