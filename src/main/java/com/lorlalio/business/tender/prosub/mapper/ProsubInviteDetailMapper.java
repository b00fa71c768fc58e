/*
 * Mapper for invite detail lines. It adds a bulk delete by invite and a grouped summary query to
 * the inherited CRUD methods.
 */
package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubInviteDetailEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubNoticeDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Delete;
import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * @ClassName ProsubInviteDetailMapper
 * @Description 分包邀请招标清单Mapper
 **/
@Mapper
public interface ProsubInviteDetailMapper extends BaseCrudMapper<ProsubInviteDetailEntity> {

	/**
	 * Physically deletes the invite's rows that have dr = 0. Rows already flagged with another dr
	 * value stay in the table.
	 */
	@Delete(" DELETE FROM ejc_tender_prosub_invite_detail WHERE invite_id = #{inviteId} and dr = 0")
    void delByInviteId(Long inviteId);

	/**
	 * Reads ejc_tender_prosub_notice_detail for one notice and merges live lines that share
	 * doc_id, doc_category_id, tax_rate, rule and content. It sums num, tax_mny and mny into sum_*
	 * columns and joins memo with commas.
	 */
	@Select("SELECT *,sum(num) sum_num,sum(tax_mny) sum_money_tax,sum(mny) sum_money,GROUP_CONCAT(memo) sum_memo  FROM `ejc_tender_prosub_notice_detail`  where notice_id = #{id} and dr = 0 GROUP BY doc_id ,doc_category_id,tax_rate,rule,content")
	List<ProsubNoticeDetailVO> selectSumDetail(Long id);
}
