/*
 * Handles document entities through the base CRUD operations and adds one summary query over
 * detail lines that belong to an invite.
 */
package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubDocumentEntity;
import com.lorlalio.business.tender.sub.vo.SubInviteDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * C30分标 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubDocumentMapper extends BaseCrudMapper<SubDocumentEntity> {

    /**
     * Lines with dr = 0 that share doc_id, doc_category_id, tax_rate, rule and content fold into
     * one VO. Their num, tax_mny and mny are summed and their memo values joined with commas, so
     * two lines of num 4 and 6 give sum_num 10.
     */
    @Select("SELECT *,sum(num) sum_num,sum(tax_mny) sum_money_tax,sum(mny) sum_money,GROUP_CONCAT(memo) sum_memo  FROM `ejc_tender_sub_invite_detail` where invite_id = #{id} and dr = 0 GROUP BY doc_id ,doc_category_id,tax_rate,rule,content")
    List<SubInviteDetailVO> selectSumDetail(Long id);
}
