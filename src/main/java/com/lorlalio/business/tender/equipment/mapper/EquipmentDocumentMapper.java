/*
 * MyBatis mapper for EquipmentDocumentEntity that also aggregates the document's detail lines into
 * summed totals.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface EquipmentDocumentMapper extends BaseCrudMapper<EquipmentDocumentEntity> {
    /**
     * Reads only detail rows of document id whose dr is 0 and merges those sharing material_id,
     * material_type_id, rate and calculate_type. For example, two such rows with num 2 and 3
     * become one VO with sum_num 5, and money and money_tax are summed the same way.
     */
    @Select("SELECT *,sum(num) sum_num,sum(money_tax) sum_money_tax,sum(money) sum_money  FROM `ejc_tender_equipment_document_detail` where document_id = #{id} and dr = 0 GROUP BY material_id ,material_type_id,rate,calculate_type")
    List<EquipmentDocumentDetailVO> selectSumDetail(Long id);
}
