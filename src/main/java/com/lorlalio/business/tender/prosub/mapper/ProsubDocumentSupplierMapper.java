package com.lorlalio.business.tender.prosub.mapper;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * @ClassName ProsubDocumentSupplierMapper
 * @Description 分包定标投标单位Mapper
 **/
@Mapper
public interface ProsubDocumentSupplierMapper extends BaseCrudMapper<ProsubDocumentSupplierEntity> {

    /**
     * Gives one row per supplier_id among non-deleted rows: the supplier's row with the lowest
     * id.
     */
    @Select("SELECT * FROM `ejc_tender_prosub_document_supplier` WHERE id IN (SELECT MIN(id) FROM `ejc_tender_prosub_document_supplier` WHERE document_id = #{documentId} and dr =0 GROUP BY supplier_id)")
    List<ProsubDocumentSupplierEntity> selectProsubSupplierList(Long documentId);
}
