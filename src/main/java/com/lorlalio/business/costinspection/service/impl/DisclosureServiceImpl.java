package com.lorlalio.business.costinspection.service.impl;

import com.lorlalio.business.costinspection.bean.DisclosureEntity;
import com.lorlalio.business.costinspection.mapper.DisclosureMapper;
import com.lorlalio.business.costinspection.service.IDisclosureService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 交底
 */
@Service("disclosureService")
public class DisclosureServiceImpl extends BaseServiceImpl<DisclosureMapper, DisclosureEntity> implements IDisclosureService {

}
