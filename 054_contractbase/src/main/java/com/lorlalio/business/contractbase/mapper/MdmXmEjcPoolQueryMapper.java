/*
 * MyBatis mapper for MdmXmEjcPoolQueryEntity rows. It adds getList to the inherited MyBatis-Plus
 * CRUD methods, which returns every matching row for a list of project names bound as "proNames".
 */
package com.lorlalio.business.contractbase.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.lorlalio.business.contractbase.df.bean.MdmXmEjcPoolQueryEntity;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;

@Mapper
public interface MdmXmEjcPoolQueryMapper extends BaseMapper<MdmXmEjcPoolQueryEntity> {
    List<MdmXmEjcPoolQueryEntity> getList(@Param("proNames") List<String> proNames);
}
