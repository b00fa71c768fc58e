/*
 * MyBatis mapper for project timeline entities; it declares no methods, so every operation comes
 * from BaseCrudMapper typed to that entity.
 */
package com.lorlalio.business.market.mapper.planworkbench;

import com.lorlalio.business.market.bean.planworkbench.SrmProjectTimelineEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface SrmProjectTimelineMapper extends BaseCrudMapper<SrmProjectTimelineEntity> {
}
