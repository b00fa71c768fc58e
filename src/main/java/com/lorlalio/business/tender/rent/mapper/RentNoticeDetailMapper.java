/*
 * MyBatis mapper for notice detail rows that inherits the shared CRUD operations and adds a
 * per-material summary of one notice.
 */
package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentNoticeDetailEntity;
import com.lorlalio.business.tender.rent.vo.RentNoticeDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * @desc   mapper接口
 *
 */
@Mapper
public interface RentNoticeDetailMapper extends BaseCrudMapper<RentNoticeDetailEntity> {
    /**
     * Filters by notice_id with dr = 0 and groups by material, material type, rate and
     * calculate_type. The sums fill sum_num, sum_money_tax and sum_money, so money values of 10
     * and 15 under one key give sum_money 25.
     */
    @Select("SELECT *,sum(num) sum_num,sum(money_tax) sum_money_tax,sum(money) sum_money  FROM `ejc_tender_rent_notice_detail` where notice_id = #{id} and dr = 0 GROUP BY material_id ,material_type_id,rate,calculate_type")
    List<RentNoticeDetailVO>  selectSumDetail(Long id);
}
