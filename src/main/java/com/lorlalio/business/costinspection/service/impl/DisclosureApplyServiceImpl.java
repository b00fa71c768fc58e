package com.lorlalio.business.costinspection.service.impl;

import com.lorlalio.business.costinspection.bean.DisclosureApplyEntity;
import com.lorlalio.business.costinspection.mapper.DisclosureApplyMapper;
import com.lorlalio.business.costinspection.service.IDisclosureApplyService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * 交底申请
 */
@Service("disclosureApplyService")
public class DisclosureApplyServiceImpl extends BaseServiceImpl<DisclosureApplyMapper, DisclosureApplyEntity> implements IDisclosureApplyService {

}
