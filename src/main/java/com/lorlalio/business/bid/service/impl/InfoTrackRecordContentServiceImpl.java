/*
 * Spring bean "infoTrackRecordContentService" linking IInfoTrackRecordContentService to
 * InfoTrackRecordContentEntity through InfoTrackRecordContentMapper; the empty body means all
 * behaviour comes from BaseServiceImpl.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.InfoTrackRecordContentEntity;
import com.lorlalio.business.bid.mapper.InfoTrackRecordContentMapper;
import com.lorlalio.business.bid.service.IInfoTrackRecordContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("infoTrackRecordContentService")
public class InfoTrackRecordContentServiceImpl extends BaseServiceImpl<InfoTrackRecordContentMapper, InfoTrackRecordContentEntity> implements IInfoTrackRecordContentService {

}
