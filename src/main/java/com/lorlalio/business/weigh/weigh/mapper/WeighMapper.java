/*
 * MyBatis mapper for weigh records that declares nothing beyond what BaseCrudMapper already
 * provides.
 */
package com.lorlalio.business.weigh.weigh.mapper;

import com.lorlalio.business.weigh.weigh.bean.WeighEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WeighMapper extends BaseCrudMapper<WeighEntity> {

}
