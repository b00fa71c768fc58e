/*
 * MyBatis mapper for admixture detail rows, taking all its operations from BaseCrudMapper typed to
 * AdmixtureDetailEntity.
 */
package com.lorlalio.business.cost.mapper;

import com.lorlalio.business.cost.bean.AdmixtureDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface AdmixtureDetailMapper extends BaseCrudMapper<AdmixtureDetailEntity> {

}
