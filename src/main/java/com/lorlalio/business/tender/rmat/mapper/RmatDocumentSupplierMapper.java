package com.lorlalio.business.tender.rmat.mapper;

import com.lorlalio.business.tender.rmat.bean.RmatDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
* 物资招标-定标-投标单位供应商信息表 Mapper 接口
*/
@Mapper
public interface RmatDocumentSupplierMapper extends BaseCrudMapper<RmatDocumentSupplierEntity> {
    /**
     * One row per supplier among the document's non-deleted rows: the supplier's row with the
     * lowest id.
     */
    @Select("SELECT * FROM `ejc_tender_rmat_document_supplier` WHERE id IN (SELECT MIN(id) FROM `ejc_tender_rmat_document_supplier` WHERE document_id = #{documentId} and dr =0 GROUP BY supplier_id)")
    List<RmatDocumentSupplierEntity> selectRmatSupplierList(Long documentId);
}
