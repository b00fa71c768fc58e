package com.lorlalio.business.tender.other.service.impl;

import com.lorlalio.business.tender.other.bean.OtherDocumentEntity;
import com.lorlalio.business.tender.other.mapper.OtherDocumentMapper;
import com.lorlalio.business.tender.other.service.IOtherDocumentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 其他招标文件: read and updated by its deadline changes and its approval hook.
 */
@Service("otherDocumentService")
public class OtherDocumentServiceImpl extends BaseServiceImpl<OtherDocumentMapper, OtherDocumentEntity> implements IOtherDocumentService {

}
