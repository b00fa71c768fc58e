/*
 * MyBatis mapper for the supplier rows of a tender document, adding to the inherited CRUD a query
 * that returns one row per supplier.
 */
package com.lorlalio.business.tender.other.mapper;

import com.lorlalio.business.tender.other.bean.OtherDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * Mapper 接口
 * </p>
 *
 */
@Mapper
public interface OtherDocumentSupplierMapper extends BaseCrudMapper<OtherDocumentSupplierEntity>{

    /**
     * Among a document's rows with dr = 0, this keeps only the lowest id for each supplier_id. If
     * supplier 3 has rows 5 and 9, only row 5 is returned.
     */
    @Select("SELECT * FROM `ejc_tender_other_document_supplier` WHERE id IN (SELECT MIN(id) FROM `ejc_tender_other_document_supplier` WHERE document_id = #{documentId} and dr =0 GROUP BY supplier_id)")
    List<OtherDocumentSupplierEntity> selectOtherSupplierList(Long documentId);
}
