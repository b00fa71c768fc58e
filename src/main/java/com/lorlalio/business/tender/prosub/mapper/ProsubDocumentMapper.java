/*
 * Mapper for the document table. Besides the inherited CRUD methods, it provides a summary query
 * that rolls up the invite detail lines of one invite into totals.
 */
package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubInviteDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * @ClassName ProsubDocumentMapper
 * @Description 分包定标Mapper
 **/
@Mapper
public interface ProsubDocumentMapper extends BaseCrudMapper<ProsubDocumentEntity> {

    /**
     * Reads ejc_tender_prosub_invite_detail, not the document table. It merges the live (dr = 0)
     * lines of one invite that share doc_id, doc_category_id, tax_rate, rule and content, summing
     * num, tax_mny and mny and joining memo with commas. Columns taken by * come from one row of
     * each group. Example: two matching lines with num 2 and 3 and memos "a" and "b" give sum_num
     * 5 and sum_memo "a,b".
     */
    @Select("SELECT *,sum(num) sum_num,sum(tax_mny) sum_money_tax,sum(mny) sum_money,GROUP_CONCAT(memo) sum_memo  FROM `ejc_tender_prosub_invite_detail` where invite_id = #{id} and dr = 0 GROUP BY doc_id ,doc_category_id,tax_rate,rule,content")
    List<ProsubInviteDetailVO> selectSumDetail(Long id);
}
