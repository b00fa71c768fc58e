package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.QualificationItemEntity;
import com.lorlalio.business.honesty.mapper.QualificationItemMapper;
import com.lorlalio.business.honesty.service.IQualificationItemService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registers qualificationItemService for QualificationItemEntity. All IQualificationItemService
 * operations are inherited from BaseServiceImpl, which works through QualificationItemMapper.
 */
@Service("qualificationItemService")
public class QualificationItemServiceImpl extends BaseServiceImpl<QualificationItemMapper, QualificationItemEntity> implements IQualificationItemService {
}
