/*
 * Builds the detailed view of a talk record. queryDetail loads the entity by id, copies it into a
 * SubTalkRecordVO, and fetches the matching document from ISubDocumentService using the record's
 * bill id and talk number. It then attaches two of that document's lists to the view. The
 * remaining persistence operations are inherited from BaseServiceImpl, bound to
 * SubTalkRecordMapper.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubTalkRecordEntity;
import com.lorlalio.business.tender.sub.mapper.SubTalkRecordMapper;
import com.lorlalio.business.tender.sub.service.ISubDocumentService;
import com.lorlalio.business.tender.sub.service.ISubTalkRecordService;
import com.lorlalio.business.tender.sub.vo.SubDocumentVO;
import com.lorlalio.business.tender.sub.vo.SubTalkRecordVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("subTalkRecordService")
public class SubTalkRecordServiceImpl   extends BaseServiceImpl<SubTalkRecordMapper, SubTalkRecordEntity> implements ISubTalkRecordService {

    @Autowired
    private ISubDocumentService subDocumentService ;

    @Override
    public SubTalkRecordVO queryDetail(Long id) {
        SubTalkRecordEntity baseEntity = super.selectById(id);
        // BeanMapper copies the fields into a new SubTalkRecordVO, so the lists set below go on
        // this copy and not on the loaded entity.
        SubTalkRecordVO subTalkRecordVO = BeanMapper.map(baseEntity,SubTalkRecordVO.class);
        Integer talkNum = subTalkRecordVO.getTalkNum();
        // Both values come from the stored record. A record with billId 10 and talkNum 2 gets the
        // document returned for the pair (10, 2).
        SubDocumentVO subDocumentVO = subDocumentService.queryDocDetail(subTalkRecordVO.getBillId(),talkNum);
        // Only the sell-detail and supplier-scheme lists are taken from the document, and its
        // other fields are left off the view.
        subTalkRecordVO.setSubDocumentDetailSellList(subDocumentVO.getSubDocumentDetailSellList());
        subTalkRecordVO.setSubDocumentSupplierSchemeList(subDocumentVO.getSubDocumentSupplierSchemeList());

        return subTalkRecordVO ;
    }
}
