/*
 * MyBatis mapper for WeighDetailEntity that adds no queries to BaseCrudMapper; @Mapper lets
 * MyBatis register it.
 */
package com.lorlalio.business.wzxt.mapper;

import com.lorlalio.business.wzxt.bean.WeighDetailEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;
import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface WeighDetailMapper extends BaseCrudMapper<WeighDetailEntity> {
}
