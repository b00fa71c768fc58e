/*
 * Handles bid records through the base CRUD operations and adds one aggregate over the bid detail
 * table that totals each supplier's tendered quantity for a single bid.
 */
package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubBidDetailEntity;
import com.lorlalio.business.tender.sub.bean.SubBidEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * C30公开招标投标单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubBidMapper extends BaseCrudMapper<SubBidEntity> {

    /**
     * Returns one entity per bid_supplier_id, with only tender_num and bid_supplier_id filled. For
     * example, detail rows of 2 and 3 for supplier 7 give a single entity with tender_num 5.
     */
    @Select("SELECT sum(tender_num) as tender_num,bid_supplier_id FROM `ejc_tender_sub_bid_detail` WHERE bid_id = #{id} GROUP BY bid_supplier_id ")
    List<SubBidDetailEntity> selectBidSupplier(Long id);
}
