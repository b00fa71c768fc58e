/*
 * Implements IOddImportInfoService, the type OddImportBpmServiceImpl injects as infoService; it
 * declares no members, so the queryList and saveOrUpdateBatch calls made there run inherited code
 * typed by OddImportInfoMapper and OddImportInfoEntity.
 */
package com.lorlalio.business.fbxt.odd.service.impl;

import com.lorlalio.business.fbxt.odd.bean.OddImportInfoEntity;
import com.lorlalio.business.fbxt.odd.mapper.OddImportInfoMapper;
import com.lorlalio.business.fbxt.odd.service.IOddImportInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("oddImportInfoService")
public class OddImportInfoServiceImpl extends BaseServiceImpl<OddImportInfoMapper, OddImportInfoEntity> implements IOddImportInfoService {

}
