package com.lorlalio.foundation.share.mapper;

import com.lorlalio.foundation.share.vo.EquipmentCategoryVO;
import com.lorlalio.foundation.share.vo.EquipmentVO;
import com.lorlalio.foundation.share.vo.LabsubCategoryVO;
import com.lorlalio.foundation.share.vo.LabsubItemVO;
import com.lorlalio.foundation.share.vo.ManageCategoryVO;
import com.lorlalio.foundation.share.vo.MaterialCategoryCodeVO;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.foundation.share.vo.ProsubCategoryVO;
import com.lorlalio.foundation.share.vo.ProsubItemVO;

import com.baomidou.mybatisplus.core.conditions.Wrapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Param;
import org.apache.ibatis.annotations.Select;

/**
 * Stand-in for the platform's share centre archives: the categories and items of equipment,
 * materials, labour and professional subcontracts and management items.
 */
@Mapper
public interface ShareCategoryMapper {

    String IDS = " and id in <foreach collection='ids' item='id' open='(' separator=',' close=')'>#{id}</foreach></script>";

    @Select({"<script>select id, code, name, inner_code from ejc_share_equipment_category where dr = 0", IDS})
    List<EquipmentCategoryVO> selectEquipmentCategories(@Param("ids") List<Long> ids);

    @Select({"<script>select id, code, name, category_id, subject_id, subject_name, unit_id, unit_name from ejc_share_equipment where dr = 0", IDS})
    List<EquipmentVO> selectEquipments(@Param("ids") List<Long> ids);

    @Select({"<script>select id, code, name, inner_code from ejc_share_material_category where 1 = 1", IDS})
    List<MaterialCategoryVO> selectMaterialCategories(@Param("ids") List<Long> ids);

    @Select({"<script>select id, code, name, inner_code from ejc_share_material_category where code in",
            "<foreach collection='codes' item='code' open='(' separator=',' close=')'>#{code}</foreach></script>"})
    List<MaterialCategoryCodeVO> selectMaterialCategoriesByCodes(@Param("codes") List<String> codes);

    @Select({"with recursive s as (select id from ejc_share_subject_org where dr = 0 and subject_name = #{name}",
            " union all select c.id from ejc_share_subject_org c join s on c.parent_id = s.id where c.dr = 0) select id from s"})
    List<Long> selectSubjectOrgIds(@Param("name") String subjectName);

    @Select("select id, subject_code as subjectCode, subject_name as subjectName, parent_id as parentId from ejc_share_subject_org ${ew.customSqlSegment}")
    List<Map<String, Object>> selectSubjectOrgs(@Param("ew") Wrapper<?> wrapper);

    @Select("select id, code, name, inner_code from ejc_share_material_category where parent_id = #{pid} order by inner_code, code")
    List<MaterialCategoryVO> selectMaterialCategoriesByPid(@Param("pid") Long pid);

    @Select("select parent_id from ejc_share_material_category where id = #{id}")
    Long selectMaterialCategoryParentId(@Param("id") Long id);

    @Select("select id, category_code, category_name, inner_code from ejc_share_labsub_category where dr = 0 and id = #{id}")
    LabsubCategoryVO selectLabsubCategory(@Param("id") Long id);

    @Select("select id, category_code, category_name, inner_code from ejc_share_prosub_category where dr = 0 and id = #{id}")
    ProsubCategoryVO selectProsubCategory(@Param("id") Long id);

    @Select("select id, category_code, category_name, inner_code from ejc_share_manage_category where dr = 0 and id = #{id}")
    ManageCategoryVO selectManageCategory(@Param("id") Long id);

    @Select({"<script>select id, code, name, trawling_code, category_id from ejc_share_labsub_item where dr = 0", IDS})
    List<LabsubItemVO> selectLabsubItems(@Param("ids") List<Long> ids);

    @Select({"<script>select id, code, name, trawling_code, category_id from ejc_share_prosub_item where dr = 0", IDS})
    List<ProsubItemVO> selectProsubItems(@Param("ids") List<Long> ids);
}
