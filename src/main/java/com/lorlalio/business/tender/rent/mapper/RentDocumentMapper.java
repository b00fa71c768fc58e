/*
 * MyBatis mapper for rent documents that inherits the shared CRUD operations and adds a summary of
 * a document's detail lines.
 */
package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentDocumentEntity;
import com.lorlalio.business.tender.rent.vo.RentDocumentDetailVO;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * @desc   mapper接口
 *
 */
@Mapper
public interface RentDocumentMapper extends BaseCrudMapper<RentDocumentEntity> {

    /**
     * Takes the non-deleted (dr = 0) detail rows of one document and groups them by material,
     * material type, rate and calculate_type. The totals go into sum_num, sum_money_tax and
     * sum_money, so two rows with num 2 and 3 under the same key yield one VO with sum_num 5.
     */
    @Select("SELECT *,sum(num) sum_num,sum(money_tax) sum_money_tax,sum(money) sum_money  FROM `ejc_tender_rent_document_detail` where document_id = #{id} and dr = 0 GROUP BY material_id ,material_type_id,rate,calculate_type")
    List<RentDocumentDetailVO> selectSumDetail(Long id);
}
