/*
 * MyBatis mapper for OtherContractPayPlanHistoryEntity that declares nothing itself; every
 * operation it offers comes from BaseCrudMapper.
 */
package com.lorlalio.business.other.mapper;

import com.lorlalio.business.other.bean.OtherContractPayPlanHistoryEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface OtherContractPayPlanHistoryMapper extends BaseCrudMapper<OtherContractPayPlanHistoryEntity> {

}
