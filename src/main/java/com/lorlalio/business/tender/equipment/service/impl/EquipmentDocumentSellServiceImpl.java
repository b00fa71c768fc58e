/*
 * Reads the price rows suppliers offer on tender documents; supplierPushSell in the document
 * service writes them. selectMaterialType passes the document id to the mapper's own query, and
 * queryListByIds lists a document's prices through the generic list with a lambda filter and maps
 * them to VOs.
 */
package com.lorlalio.business.tender.equipment.service.impl;

import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSellEntity;
import com.lorlalio.business.tender.equipment.mapper.EquipmentDocumentSellMapper;
import com.lorlalio.business.tender.equipment.service.IEquipmentDocumentSellService;
import com.lorlalio.business.tender.equipment.vo.EquipmentDocumentSellVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

@Service("equipmentDocumentSellService")
public class EquipmentDocumentSellServiceImpl extends BaseServiceImpl<EquipmentDocumentSellMapper, EquipmentDocumentSellEntity> implements IEquipmentDocumentSellService {

    @Override
    public List<EquipmentDocumentSellEntity> selectMaterialType(Long documentId) {
        // The query is the mapper's own, and this method passes the id through unchanged.
        return baseMapper.selectMaterialType(documentId);
    }

    /**
     * The prices offered on one tender document: documentId is the document's id.
     */
    @Override
    public List<EquipmentDocumentSellVO> queryListByIds(Long documentId) {
        // There is no round filter: price rows of every talkNum come back together, in no set
        // order.
        return BeanMapper.mapList(super.list(Wrappers.<EquipmentDocumentSellEntity>lambdaQuery()
                .eq(EquipmentDocumentSellEntity::getDocumentId, documentId)), EquipmentDocumentSellVO.class);
    }
}
