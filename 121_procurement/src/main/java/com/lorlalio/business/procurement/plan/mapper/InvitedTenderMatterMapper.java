/*
 * Declares the MyBatis mapper for InvitedTenderMatterEntity; all of its data access is inherited
 * from BaseCrudMapper, with nothing added.
 */
package com.lorlalio.business.procurement.plan.mapper;

import com.lorlalio.business.procurement.plan.bean.InvitedTenderMatterEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface InvitedTenderMatterMapper extends BaseCrudMapper<InvitedTenderMatterEntity> {

}
