/*
 * Spring bean named maPushErpRecordsService implementing IMaPushErpRecordsService entirely through
 * BaseServiceImpl bound to MaPushErpRecordsMapper and MaPushErpRecordsEntity; it has no code of
 * its own.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.service.impl;

import com.lorlalio.business.zdsmaterial.asynchandler.bean.MaPushErpRecordsEntity;
import com.lorlalio.business.zdsmaterial.asynchandler.mapper.MaPushErpRecordsMapper;
import com.lorlalio.business.zdsmaterial.asynchandler.service.IMaPushErpRecordsService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("maPushErpRecordsService")
public class MaPushErpRecordsServiceImpl extends BaseServiceImpl<MaPushErpRecordsMapper, MaPushErpRecordsEntity> implements IMaPushErpRecordsService {
}
