/*
 * Exposes rectification notice persistence as the bean "rectificationNoticeService". It inherits
 * all data operations from BaseServiceImpl over RectificationNoticeMapper and
 * RectificationNoticeEntity and adds nothing.
 */
package com.lorlalio.business.costinspection.service.impl;

import com.lorlalio.business.costinspection.bean.RectificationNoticeEntity;
import com.lorlalio.business.costinspection.mapper.RectificationNoticeMapper;
import com.lorlalio.business.costinspection.service.IRectificationNoticeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rectificationNoticeService")
public class RectificationNoticeServiceImpl extends BaseServiceImpl<RectificationNoticeMapper, RectificationNoticeEntity> implements IRectificationNoticeService {

}
