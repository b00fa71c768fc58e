/*
 * Reads aggregated disposal-detail rows for materials, one row per material and project, with the
 * quantity column summed. getMaterialDetail reads ejc_zdsmaterial.out_dispose_detail and keeps
 * only headers whose bill_state is 1 or 3. getDisposeDetail and getDisposeDetails read
 * ejc_material_dispose_detail, are limited to a comma-separated list of material ids, and do not
 * filter on bill state. Every query joins each detail to its header in ejc_material_dispose and
 * skips rows where either side has dr other than 0.
 */
package com.lorlalio.business.zdsmaterial.out.mapper;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdsmaterial.out.bean.DisposeDetailEntity;
import com.lorlalio.business.zdsmaterial.out.vo.DisposeDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface DisposeDetailMapper extends BaseCrudMapper<DisposeDetailEntity> {
    /**
     * The LEFT JOIN behaves like an inner join here, because the WHERE tests p.dr, so details
     * without a header row are dropped. Aliasing d.material_id as id makes the returned VO's id
     * the material id rather than a detail id. The wrapper's customSqlSegment is appended after
     * the derived table a, so its conditions and ordering must use a's columns, such as
     * project_id, material_id or sumNum.
     */
    @Select("select * from (SELECT SUM(d.num) as sumNum,p.project_id,p.tenant_id,\n" +
            "\t\t\t\t\t d.dispose_id,\n" +
            "\t\t\t\t\t d.material_id as id,\n" +
            "\t\t\t\t\t d.material_id,\n" +
            "\t\t\t\t\t d.material_source_id,\n" +
            "\t\t\t\t\t d.material_name,\n" +
            "\t\t\t\t\t d.material_type_id,\n" +
            "\t\t\t\t\t d.material_type_name,\n" +
            "\t\t\t\t\t d.material_code,\n" +
            "\t\t\t\t\t d.unit_id,\n" +
            "\t\t\t\t\t d.unit_name,\n" +
            "\t\t\t\t\t d.spec\n" +
            "\t\t\t  from ejc_zdsmaterial.out_dispose_detail d\n" +
            "\t\t\t\t\t   LEFT JOIN ejc_material_dispose p on p.id = d.dispose_id\n" +
            "\t\t\t  WHERE p.dr = 0\n" +
            "\t\t\t\tand d.dr = 0\n" +
            "\t\t\t\tand p.bill_state in (1, 3)\n" +
            "\t\t\t  GROUP BY d.material_id, p.project_id\n" +
            "\t\t\t  order by d.create_time desc) a\n" +
            "\t\t\t${ew.customSqlSegment}")
    public List<DisposeDetailVO> getMaterialDetail(@Param("ew") QueryWrapper wrapper);

    /**
     * ids is split on commas by OGNL, and each piece is bound as its own parameter. For example,
     * "12,15" gives material_id in (?, ?) with 12 and 15. Besides sumNum, it also sums loss_rate
     * as sumLossRate. Extra filters come from the wrapper, applied on alias a.
     */
    @Select("<script>select *\n" +
            "\t\tfrom (SELECT SUM(d.num)    as sumNum,\n" +
            "\t\t SUM(d.loss_rate) as sumLossRate,\n" +
            "\t\t\t\t\t p.project_id,\n" +
            "\t\t\t\t\t d.dispose_id,\n" +
            "\t\t\t\t\t p.tenant_id,\n" +
            "\t\t\t\t\t d.material_id as id,\n" +
            "\t\t\t\t\t d.material_id,\n" +
            "\t\t\t\t\t d.material_source_id,\n" +
            "\t\t\t\t\t d.material_name,\n" +
            "\t\t\t\t\t d.material_type_id,\n" +
            "\t\t\t\t\t d.material_type_name,\n" +
            "\t\t\t\t\t d.material_code,\n" +
            "\t\t\t\t\t d.unit_id,\n" +
            "\t\t\t\t\t d.unit_name,\n" +
            "\t\t\t\t\t d.spec\n" +
            "\t\t\t  from ejc_material_dispose_detail d\n" +
            "\t\t\t\t\t   LEFT JOIN ejc_material_dispose p on p.id = d.dispose_id\n" +
            "\t\t\t  WHERE p.dr = 0\n" +
            "\t\t\t\tand d.dr = 0 and d.material_id in <foreach collection=\"ids.split(',')\" item=\"item\" open=\"(\" separator=\",\" close=\")\">#{item}</foreach>\n" +
            "\t\t\t  GROUP BY d.material_id, p.project_id\n" +
            "\t\t\t  order by d.create_time desc) a\n" +
            "\t\t\t${ew.customSqlSegment}</script>")
    public List<DisposeDetailVO> getDisposeDetail(@Param("ids") String ids,@Param("ew") QueryWrapper wrapper);

    /**
     * Same grouping as getDisposeDetail, but the summed num comes back as sumLossNum instead of
     * sumNum. The outer filter is a fixed project_id = #{id} rather than a wrapper. For example,
     * ids "7" and id 3 give one row for material 7 in project 3, if it has live rows.
     */
    @Select("<script>select *\n" +
            "\t\tfrom (SELECT SUM(d.num)    as sumLossNum,\n" +
            "\t\t SUM(d.loss_rate) as sumLossRate,\n" +
            "\t\t\t\t\t p.project_id,\n" +
            "\t\t\t\t\t d.dispose_id,\n" +
            "\t\t\t\t\t p.tenant_id,\n" +
            "\t\t\t\t\t d.material_id as id,\n" +
            "\t\t\t\t\t d.material_id,\n" +
            "\t\t\t\t\t d.material_source_id,\n" +
            "\t\t\t\t\t d.material_name,\n" +
            "\t\t\t\t\t d.material_type_id,\n" +
            "\t\t\t\t\t d.material_type_name,\n" +
            "\t\t\t\t\t d.material_code,\n" +
            "\t\t\t\t\t d.unit_id,\n" +
            "\t\t\t\t\t d.unit_name,\n" +
            "\t\t\t\t\t d.spec\n" +
            "\t\t\t  from ejc_material_dispose_detail d\n" +
            "\t\t\t\t\t   LEFT JOIN ejc_material_dispose p on p.id = d.dispose_id\n" +
            "\t\t\t  WHERE p.dr = 0\n" +
            "\t\t\t\tand d.dr = 0 and d.material_id in <foreach collection=\"ids.split(',')\" item=\"item\" open=\"(\" separator=\",\" close=\")\">#{item}</foreach>\n" +
            "\t\t\t  GROUP BY d.material_id, p.project_id\n" +
            "\t\t\t  order by d.create_time desc) a where a.project_id = #{id}</script>")
    public List<DisposeDetailVO> getDisposeDetails(@Param("ids") String ids,@Param("id") Long id);
}
