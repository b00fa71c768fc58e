/*
 * MyBatis mapper for DemoEntity that declares no queries of its own, relying on BaseCrudMapper.
 */
package com.lorlalio.business.hktrain.mapper;

import com.lorlalio.business.hktrain.bean.DemoEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DemoMapper extends BaseCrudMapper<DemoEntity> {


}
