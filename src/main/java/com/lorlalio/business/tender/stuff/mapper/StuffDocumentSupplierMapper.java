package com.lorlalio.business.tender.stuff.mapper;

import com.lorlalio.business.tender.stuff.bean.StuffDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface StuffDocumentSupplierMapper extends BaseCrudMapper<StuffDocumentSupplierEntity> {

    /**
     * Returns one row per supplier_id among the document's rows with dr = 0; the supplier's row
     * with the lowest id stands for it.
     */
    @Select("SELECT * FROM `ejc_tender_stuff_document_supplier` WHERE id IN (SELECT MIN(id) FROM `ejc_tender_stuff_document_supplier` WHERE document_id = #{documentId} and dr =0 GROUP BY supplier_id)")
    List<StuffDocumentSupplierEntity> selectSupplierList(Long documentId);
}
