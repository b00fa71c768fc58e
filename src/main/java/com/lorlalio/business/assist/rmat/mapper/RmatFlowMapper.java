/*
 * MyBatis mapper for flow entities; it declares no methods, so every query it offers is inherited
 * from BaseCrudMapper.
 */
package com.lorlalio.business.assist.rmat.mapper;

import com.lorlalio.business.assist.rmat.bean.RmatFlowEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface RmatFlowMapper extends BaseCrudMapper<RmatFlowEntity> {
}
