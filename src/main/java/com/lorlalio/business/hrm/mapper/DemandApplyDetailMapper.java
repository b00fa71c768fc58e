/*
 * MyBatis mapper for DemandApplyDetailEntity, with every operation inherited from the generic
 * BaseCrudMapper.
 */
package com.lorlalio.business.hrm.mapper;

import com.lorlalio.business.hrm.bean.DemandApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DemandApplyDetailMapper extends BaseCrudMapper<DemandApplyDetailEntity> {

}
