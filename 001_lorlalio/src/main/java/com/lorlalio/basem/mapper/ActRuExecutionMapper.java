/*
 * MyBatis mapper for ActRuExecutionPo rows; every method comes from the inherited MyBatis-Plus
 * BaseMapper.
 */
package com.lorlalio.basem.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lorlalio.basem.bean.ActRuExecutionPo;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ActRuExecutionMapper extends BaseMapper<ActRuExecutionPo> {

}
