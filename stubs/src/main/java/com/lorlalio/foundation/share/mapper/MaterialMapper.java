package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.vo.MaterialCodeVO;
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

    String COLUMNS = "select m.id, m.code, m.name, m.spec, m.model, m.def1, m.unit_id, m.unit_name, m.subject_id, m.subject_name, m.category_id,"
            + " c.name category_name from ejc_share_material m left join ejc_share_material_category c on c.id = m.category_id where m.dr = 0 and";

    @Select({"<script>", COLUMNS, " m.id in <foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach>",
            "</script>"})
    List<MaterialVO> selectByIds(@Param("ids") List<Long> ids);

    @Select({"<script>", COLUMNS, " m.category_id in <foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach>",
            " order by m.code</script>"})
    List<MaterialVO> selectByCategoryIds(@Param("ids") List<Long> categoryIds);

    @Select({"<script>", COLUMNS, " m.code in <foreach collection='codes' item='code' open='(' separator=',' close=')'>#{code}</foreach>",
            "</script>"})
    List<MaterialCodeVO> selectByCodes(@Param("codes") List<String> codes);

    @Select({"<script>", COLUMNS, " m.code = #{code} order by m.id</script>"})
    List<MaterialVO> selectByCode(@Param("code") String code);
}
