package com.lorlalio.business.tender.equipment.mapper;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import java.util.List;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

@Mapper
public interface EquipmentDocumentSupplierMapper extends BaseCrudMapper<EquipmentDocumentSupplierEntity> {
    /**
     * Gives one row per supplier_id among the document's dr = 0 rows, so a supplier listed twice
     * appears once, as its row with the lowest id.
     */
    @Select("SELECT * FROM `ejc_tender_equipment_document_supplier` WHERE id IN (SELECT MIN(id) FROM `ejc_tender_equipment_document_supplier` WHERE document_id = #{documentId} and dr =0 GROUP BY supplier_id)")
    List<EquipmentDocumentSupplierEntity> selectEquipmentSupplierList(Long documentId);

}
