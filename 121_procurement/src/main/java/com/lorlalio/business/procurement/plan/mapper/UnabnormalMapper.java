/*
 * Declares the MyBatis mapper for UnabnormalEntity; every operation it offers comes from
 * BaseCrudMapper, with none added.
 */
package com.lorlalio.business.procurement.plan.mapper;

import com.lorlalio.business.procurement.plan.bean.UnabnormalEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface UnabnormalMapper extends BaseCrudMapper<UnabnormalEntity> {

}
