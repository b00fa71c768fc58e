/*
 * MyBatis mapper for StuffDocumentEntity that adds a summary of detail rows and two further
 * queries.
 */
package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentEntity;
import com.lorlalio.business.tender.stuff.vo.StuffDocumentDetailVO;
import com.lorlalio.business.tender.stuff.vo.StuffDocumentVO;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface StuffDocumentMapper extends BaseCrudMapper<StuffDocumentEntity> {

    /**
     * Groups a document's rows that have dr = 0 by material, material type, rate and calculate
     * type. Each group gives the sums of num, money_tax and money, plus the memos joined by
     * GROUP_CONCAT. Because of SELECT * with GROUP BY, the other columns come from one row of each
     * group.
     */
    @Select("SELECT *,sum(num) sum_num,sum(money_tax) sum_money_tax,sum(money) sum_money,GROUP_CONCAT(memo) sum_memo  FROM `ejc_tender_stuff_document_detail` where document_id = #{id} and dr = 0 GROUP BY material_id ,material_type_id,rate,calculate_type")
    List<StuffDocumentDetailVO> selectSumDetail(Long id);

    SupplierDTO querySupplierIdByTaxPayerIdentifier(String taxPayerIdentifier);

    List<StuffDocumentVO> queryDocListLtThree();
}
