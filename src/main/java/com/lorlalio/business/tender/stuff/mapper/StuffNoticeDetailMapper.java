/*
 * MyBatis mapper for StuffNoticeDetailEntity that adds a grouped summary of a notice's detail
 * rows.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffNoticeDetailEntity;
import com.lorlalio.business.tender.stuff.vo.StuffNoticeDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface StuffNoticeDetailMapper extends BaseCrudMapper<StuffNoticeDetailEntity> {

    /**
     * Groups a notice's rows that have dr = 0 by material, material type, rate and calculate type.
     * Each group sums num, money_tax and money and joins the memos. The other columns come from
     * one row of each group.
     */
    @Select("SELECT *,sum(num) sum_num,sum(money_tax) sum_money_tax,sum(money) sum_money,GROUP_CONCAT(memo) sum_memo  FROM `ejc_tender_stuff_notice_detail` where notice_id = #{id} and dr = 0 GROUP BY material_id ,material_type_id,rate,calculate_type")
    List<StuffNoticeDetailVO> selectSumDetail(Long id);


}
