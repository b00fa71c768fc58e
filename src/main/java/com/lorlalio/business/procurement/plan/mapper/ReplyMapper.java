/*
 * Declares the MyBatis mapper for ReplyEntity; all of its operations are inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.procurement.plan.mapper;

import com.lorlalio.business.procurement.plan.bean.ReplyEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ReplyMapper extends BaseCrudMapper<ReplyEntity> {

}
