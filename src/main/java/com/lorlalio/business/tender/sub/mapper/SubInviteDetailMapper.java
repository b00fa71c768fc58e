/*
 * Handles invite detail rows through the base CRUD operations. It adds a hard delete scoped to one
 * invite and a summary over the notice detail lines of a notice.
 */
package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubInviteDetailEntity;
import com.lorlalio.business.tender.sub.vo.SubNoticeDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * C30详细清单 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubInviteDetailMapper extends BaseCrudMapper<SubInviteDetailEntity> {

    /**
     * Removes the rows physically instead of flagging them, and only where dr = 0, so rows with
     * any other dr value stay.
     */
    @Delete(" DELETE FROM ejc_tender_sub_invite_detail WHERE invite_id = #{inviteId} and dr = 0")
    void delByInviteId(Long inviteId);

    /**
     * Groups a notice's lines with dr = 0 by doc_id, doc_category_id, tax_rate, rule and content,
     * then sums the quantities and amounts and comma-joins the memos.
     */
    @Select("SELECT *,sum(num) sum_num,sum(tax_mny) sum_money_tax,sum(mny) sum_money,GROUP_CONCAT(memo) sum_memo  FROM `ejc_tender_sub_notice_detail`  where notice_id = #{id} and dr = 0 GROUP BY doc_id ,doc_category_id,tax_rate,rule,content")
    List<SubNoticeDetailVO> selectSumDetail(Long id);
}
