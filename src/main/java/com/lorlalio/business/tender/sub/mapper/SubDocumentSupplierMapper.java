package com.lorlalio.business.tender.sub.mapper;

import com.lorlalio.business.tender.sub.bean.SubDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * C30评标供应商 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface SubDocumentSupplierMapper extends BaseCrudMapper<SubDocumentSupplierEntity> {

    /**
     * Returns one row per supplier_id among rows with dr = 0: the supplier's row with the lowest
     * id.
     */
    @Select("SELECT * FROM `ejc_tender_sub_document_supplier` WHERE id IN (SELECT MIN(id) FROM `ejc_tender_sub_document_supplier` WHERE document_id = #{documentId} and dr =0 GROUP BY supplier_id)")
    List<SubDocumentSupplierEntity> selectSubSupplierList(Long documentId);
}
