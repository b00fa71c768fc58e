/*
 * MyBatis mapper for ActRuTaskPo rows, adding one lookup by business key to the inherited
 * MyBatis-Plus CRUD methods.
 */
package com.lorlalio.basem.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lorlalio.basem.bean.ActRuTaskPo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface ActRuTaskMapper  extends BaseMapper<ActRuTaskPo> {
    /**
     * The mapped SQL refers to the argument by the name businessKey.
     */
    List<ActRuTaskPo> selectByBizKey(@Param("businessKey") String businessKey);
}
