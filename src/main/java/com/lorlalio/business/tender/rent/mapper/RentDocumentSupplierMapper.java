package com.lorlalio.business.tender.rent.mapper;

import com.lorlalio.business.tender.rent.bean.RentDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * @desc   mapper接口
 *
 */
@Mapper
public interface RentDocumentSupplierMapper extends BaseCrudMapper<RentDocumentSupplierEntity> {

    /**
     * Returns one row per supplier among the document's undeleted rows: the supplier's row with
     * the lowest id.
     */
    @Select("SELECT * FROM `ejc_tender_rent_document_supplier` WHERE id IN (SELECT MIN(id) FROM `ejc_tender_rent_document_supplier` WHERE document_id = #{documentId} and dr =0 GROUP BY supplier_id)")
    List<RentDocumentSupplierEntity> selectRentSupplierList(Long documentId);
}
