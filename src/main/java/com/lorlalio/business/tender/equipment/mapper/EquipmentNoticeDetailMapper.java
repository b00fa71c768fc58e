/*
 * MyBatis mapper for EquipmentNoticeDetailEntity that also totals a notice's detail lines into
 * grouped sums.
 */
package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentNoticeDetailEntity;
import com.lorlalio.business.tender.equipment.vo.EquipmentNoticeDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface EquipmentNoticeDetailMapper extends BaseCrudMapper<EquipmentNoticeDetailEntity> {
    /**
     * Uses only detail rows of notice id whose dr is 0 and collapses those with equal material_id,
     * material_type_id, rate and calculate_type. For example, lines with money 100 and 50 in one
     * group yield one VO with sum_money 150.
     */
    @Select("SELECT *,sum(num) sum_num,sum(money_tax) sum_money_tax,sum(money) sum_money  FROM `ejc_tender_equipment_notice_detail` where notice_id = #{id} and dr = 0 GROUP BY material_id ,material_type_id,rate,calculate_type")
    List<EquipmentNoticeDetailVO> selectSumDetail(Long id);
}
