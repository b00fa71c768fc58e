/*
 * Spring bean "infoTrackUpdateContentService" linking IInfoTrackUpdateContentService to
 * InfoTrackUpdateContentEntity through InfoTrackUpdateContentMapper; it declares nothing itself,
 * so every operation is inherited from BaseServiceImpl.
 */
package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.InfoTrackUpdateContentEntity;
import com.lorlalio.business.bid.mapper.InfoTrackUpdateContentMapper;
import com.lorlalio.business.bid.service.IInfoTrackUpdateContentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("infoTrackUpdateContentService")
public class InfoTrackUpdateContentServiceImpl extends BaseServiceImpl<InfoTrackUpdateContentMapper, InfoTrackUpdateContentEntity> implements IInfoTrackUpdateContentService {

}
