/*
 * Exposes rectification notice content persistence as the bean
 * "rectificationNoticeContentService". It inherits every data operation from BaseServiceImpl over
 * RectificationNoticeContentMapper and RectificationNoticeContentEntity.
 */
package com.lorlalio.business.costinspection.service.impl;

import com.lorlalio.business.costinspection.bean.RectificationNoticeContentEntity;
import com.lorlalio.business.costinspection.mapper.RectificationNoticeContentMapper;
import com.lorlalio.business.costinspection.service.IRectificationNoticeContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("rectificationNoticeContentService")
public class RectificationNoticeContentServiceImpl extends BaseServiceImpl<RectificationNoticeContentMapper, RectificationNoticeContentEntity> implements IRectificationNoticeContentService {

}
