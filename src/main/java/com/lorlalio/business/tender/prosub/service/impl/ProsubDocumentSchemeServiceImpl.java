package com.lorlalio.business.tender.prosub.service.impl;

import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSchemeEntity;
import com.lorlalio.business.tender.prosub.mapper.ProsubDocumentSchemeMapper;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentSchemeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @Description 专业招标文件施工方案接口实现类
 */
@Service("prosubDocumentSchemeService")
public class ProsubDocumentSchemeServiceImpl extends BaseServiceImpl<ProsubDocumentSchemeMapper, ProsubDocumentSchemeEntity> implements IProsubDocumentSchemeService {

}
