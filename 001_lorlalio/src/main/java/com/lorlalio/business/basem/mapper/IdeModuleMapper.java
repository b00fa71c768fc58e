/*
 * MyBatis mapper for IdeModulePo rows: BaseMapper supplies the standard CRUD methods, and one
 * custom list query is added.
 */
package com.lorlalio.business.basem.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lorlalio.business.basem.bean.IdeModulePo;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

/**
 * @ClassName IdeModuleMapper
 */
@Mapper
public interface IdeModuleMapper extends BaseMapper<IdeModulePo> {
    List<IdeModulePo> selectMyPageInfo(@Param("appId")String appId, @Param("code") String code);
}
