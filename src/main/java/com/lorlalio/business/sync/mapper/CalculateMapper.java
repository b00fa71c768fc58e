/*
 * MyBatis mapper for Calculate records, relying entirely on the operations inherited from
 * BaseCrudMapper.
 */
package com.lorlalio.business.sync.mapper;

import com.lorlalio.business.sync.bean.Calculate;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface CalculateMapper extends BaseCrudMapper<Calculate> {

}
