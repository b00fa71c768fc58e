/*
 * MyBatis mapper for AuditorContractDetailEntity; it declares no methods, so every query it offers
 * comes from BaseCrudMapper.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.mapper;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.AuditorContractDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AuditorContractDetailMapper extends BaseCrudMapper<AuditorContractDetailEntity> {

}
