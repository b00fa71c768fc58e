package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.vo.MaterialVO;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Stand-in for the platform's material archive: its tables.
 */
@Mapper
public interface MaterialMapper {

    @Select({"<script>select m.id, m.category_id, c.name category_name",
            " from ejc_share_material m left join ejc_share_material_category c on c.id = m.category_id",
            " where m.dr = 0 and m.id in <foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach>",
            "</script>"})
    List<MaterialVO> selectByIds(@Param("ids") List<Long> ids);
}
