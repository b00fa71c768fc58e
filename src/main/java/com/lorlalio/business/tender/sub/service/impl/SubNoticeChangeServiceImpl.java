/*
 * Provides SubNoticeChangeEntity persistence as the bean subNoticeChangeService purely through
 * BaseServiceImpl parameterized with SubNoticeChangeMapper; the class body declares no members.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.lorlalio.business.tender.sub.bean.SubNoticeChangeEntity;
import com.lorlalio.business.tender.sub.mapper.SubNoticeChangeMapper;
import com.lorlalio.business.tender.sub.service.ISubNoticeChangeService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("subNoticeChangeService")
public class SubNoticeChangeServiceImpl extends BaseServiceImpl<SubNoticeChangeMapper, SubNoticeChangeEntity> implements ISubNoticeChangeService {

}
