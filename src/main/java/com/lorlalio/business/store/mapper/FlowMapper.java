/*
 * MyBatis mapper for FlowEntity with no SQL of its own; FlowServiceImpl uses it through
 * BaseServiceImpl.
 */
package com.lorlalio.business.store.mapper;

import com.lorlalio.business.store.bean.FlowEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface FlowMapper extends BaseCrudMapper<FlowEntity> {
}
