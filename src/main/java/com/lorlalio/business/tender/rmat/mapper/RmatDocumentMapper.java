package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentEntity;
import com.lorlalio.business.tender.rmat.vo.RmatDocumentDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
* 定标主表 Mapper 接口
*/
@Mapper
public interface RmatDocumentMapper extends BaseCrudMapper<RmatDocumentEntity> {
    /**
     * 按物资、物资分类、税率和计算方式汇总定标明细的数量与金额
     */
    @Select("SELECT *,sum(num) sum_num,sum(money_tax) sum_money_tax,sum(money) sum_money  FROM `ejc_tender_rmat_document_detail` where document_id = #{id} and dr = 0 GROUP BY material_id ,material_type_id,rate,calculate_type")
    List<RmatDocumentDetailVO> selectSumDetail(Long id);
}
