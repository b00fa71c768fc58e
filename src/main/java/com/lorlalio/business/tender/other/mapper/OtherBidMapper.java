/*
 * Mapper for bid header rows with generic CRUD, plus one aggregate query over the bid-detail
 * table.
 */
package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherBidDetailEntity;
import com.lorlalio.business.tender.other.bean.OtherBidEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * 询比价申报主表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherBidMapper extends BaseCrudMapper<OtherBidEntity>{

    /**
     * Returns one entity per bid_supplier_id for the bid, with tender_num summed and the other
     * fields unset; for example, (S1,2), (S1,3) and (S2,5) yield S1 with 5 and S2 with 5.
     */
    @Select("SELECT sum(tender_num) as tender_num,bid_supplier_id FROM `ejc_tender_other_bid_detail` WHERE bid_id = #{id} GROUP BY bid_supplier_id ")
    List<OtherBidDetailEntity> selectBidSupplier(Long id);
}
