/*
 * CRUD service for InfoTrackEntity over InfoTrackMapper, registered as "infoTrackService". It adds
 * no members, so selectById and every other operation it offers come from BaseServiceImpl.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.InfoTrackEntity;
import com.lorlalio.business.steelstructure.income.mapper.InfoTrackMapper;
import com.lorlalio.business.steelstructure.income.service.IInfoTrackService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("infoTrackService")
public class InfoTrackServiceImpl extends BaseServiceImpl<InfoTrackMapper, InfoTrackEntity> implements IInfoTrackService {

}
