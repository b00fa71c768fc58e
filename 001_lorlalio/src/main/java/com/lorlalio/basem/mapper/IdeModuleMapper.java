/*
 * MyBatis mapper for IdeModulePo rows, adding one custom list query to the inherited MyBatis-Plus
 * CRUD methods.
 */
package com.lorlalio.basem.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lorlalio.basem.bean.IdeModulePo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface IdeModuleMapper extends BaseMapper<IdeModulePo> {
    /**
     * The mapped SQL refers to the two arguments by the names appId and code.
     */
    List<IdeModulePo> selectMyPageInfo(@Param("appId") String appId, @Param("code") String code);
}
