/*
 * MyBatis mapper for PushSetReceiveEntity, with no methods beyond those BaseCrudMapper supplies.
 */
package com.lorlalio.business.progress.mapper;

import com.lorlalio.business.progress.bean.PushSetReceiveEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface PushSetReceiveMapper extends BaseCrudMapper<PushSetReceiveEntity> {
}
