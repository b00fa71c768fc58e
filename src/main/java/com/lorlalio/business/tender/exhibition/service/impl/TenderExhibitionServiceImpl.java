/*
 * Spring service that binds TenderExhibitionMapper to TenderExhibitionEntity through
 * BaseServiceImpl; it adds no methods, so all of its behavior is inherited.
 */
package com.lorlalio.business.tender.exhibition.service.impl;

import com.lorlalio.business.tender.exhibition.bean.TenderExhibitionEntity;
import com.lorlalio.business.tender.exhibition.mapper.TenderExhibitionMapper;
import com.lorlalio.business.tender.exhibition.service.ITenderExhibitionService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under this bean name, which any injection by name must match exactly.
 */
@Service("tenderExhibitionService")
public class TenderExhibitionServiceImpl extends BaseServiceImpl<TenderExhibitionMapper, TenderExhibitionEntity> implements ITenderExhibitionService {
}
