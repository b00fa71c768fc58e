package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.vo.UnitShareVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Stand-in for the platform's share centre units of measure (table ejc_share_unit).
 */
@Mapper
public interface UnitMapper {

    @Select({"<script>select id, unit_name, unit_code, alias_name from ejc_share_unit where dr = 0 and enabled = 1 and unit_name in",
            "<foreach collection='names' item='n' open='(' separator=',' close=')'>#{n}</foreach></script>"})
    List<UnitShareVO> selectEnabledByNames(@Param("names") List<String> names);

    @Select({"<script>select id, unit_name, unit_code, alias_name from ejc_share_unit where dr = 0 and id in",
            "<foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>"})
    List<UnitShareVO> selectByIds(@Param("ids") List<Long> ids);
}
