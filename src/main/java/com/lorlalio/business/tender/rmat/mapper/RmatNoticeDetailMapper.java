package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatNoticeDetailEntity;
import com.lorlalio.business.tender.rmat.vo.RmatNoticeDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
* 物资加工-中标公告明细单 Mapper 接口
*/
@Mapper
public interface RmatNoticeDetailMapper extends BaseCrudMapper<RmatNoticeDetailEntity> {

    /**
     * 按物资、物资分类、税率和计算方式汇总中标公告明细的数量与金额
     */
    @Select("SELECT *,sum(num) sum_num,sum(money_tax) sum_money_tax,sum(money) sum_money  FROM `ejc_tender_rmat_notice_detail` where notice_id = #{id} and dr = 0 GROUP BY material_id ,material_type_id,rate,calculate_type")
    List<RmatNoticeDetailVO> selectSumDetail(Long id);
}
