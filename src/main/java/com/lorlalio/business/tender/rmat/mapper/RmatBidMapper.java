package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatBidDetailEntity;
import com.lorlalio.business.tender.rmat.bean.RmatBidEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
* 招标管理-投标 Mapper 接口
*/
@Mapper
public interface RmatBidMapper extends BaseCrudMapper<RmatBidEntity> {


    /**
     * 按投标供应商汇总投标数量
     */
    @Select("SELECT sum(tender_num) as tender_num,bid_supplier_id FROM `ejc_tender_rmat_bid_detail` WHERE bid_id = #{id} GROUP BY bid_supplier_id ")
    List<RmatBidDetailEntity> selectBidSupplier(Long id);
}
