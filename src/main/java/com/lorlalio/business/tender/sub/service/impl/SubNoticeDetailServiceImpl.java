/*
 * Registers the bean subNoticeDetailService for SubNoticeDetailEntity records; everything comes
 * from BaseServiceImpl typed with SubNoticeDetailMapper, and the class itself is empty.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubNoticeDetailEntity;
import com.lorlalio.business.tender.sub.mapper.SubNoticeDetailMapper;
import com.lorlalio.business.tender.sub.service.ISubNoticeDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subNoticeDetailService")
public class SubNoticeDetailServiceImpl extends BaseServiceImpl<SubNoticeDetailMapper, SubNoticeDetailEntity> implements ISubNoticeDetailService {

}
