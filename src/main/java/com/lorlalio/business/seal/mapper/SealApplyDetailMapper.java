/*
 * MyBatis mapper for SealApplyDetailEntity; every operation it has comes from BaseCrudMapper, and
 * none is declared here.
 */
package com.lorlalio.business.seal.mapper;

import com.lorlalio.business.seal.bean.SealApplyDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SealApplyDetailMapper extends BaseCrudMapper<SealApplyDetailEntity> {

}
