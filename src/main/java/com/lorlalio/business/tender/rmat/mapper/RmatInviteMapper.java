/*
 * MyBatis mapper for invitation entities: generic CRUD comes from BaseCrudMapper, and two raw SQL
 * reads run over the invite detail and detail-bidder tables, each keeping only rows with dr = 0.
 */
package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatInviteEntity;
import com.lorlalio.business.tender.rmat.vo.RmatInviteDetailBidderVO;
import com.lorlalio.business.tender.rmat.vo.RmatInviteDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * 物资加工邀标单 Mapper 接口
 */
@Mapper
public interface RmatInviteMapper extends BaseCrudMapper<RmatInviteEntity> {

    /**
     * 按税率和计算方式汇总邀标明细的含税金额
     */
    @Select("SELECT invite_id, rate, calculate_type, sum(money_tax) money_tax FROM `ejc_tender_rmat_invite_detail` where invite_id = #{inviteId} and dr = 0 GROUP BY invite_id, rate, calculate_type")
    List<RmatInviteDetailVO> selectSumDetail(Long inviteId);

    /**
     * Returns every column of the bidder rows of one invite detail, mapped onto
     * RmatInviteDetailBidderVO by name; an unknown detailId gives an empty list.
     */
    @Select("SELECT * FROM `ejc_tender_rmat_invite_detail_bidder` where invite_detail_id = #{detailId} and dr = 0")
    List<RmatInviteDetailBidderVO> selectDetailBidder(Long detailId);
}
