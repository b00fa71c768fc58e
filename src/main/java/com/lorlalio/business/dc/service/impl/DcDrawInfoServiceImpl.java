/*
 * Data service for drawing base records. Besides the inherited generic operations, it adds one
 * lookup that passes a whole list of drawing entities to a single mapper query.
 */
package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcDrawInfoEntity;
import com.lorlalio.business.dc.mapper.DcDrawInfoMapper;
import com.lorlalio.business.dc.service.IDcDrawInfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 图纸基本表 服务实现类
 * </p>
 *
 */
@Service("dcDrawInfoService")
public class DcDrawInfoServiceImpl extends BaseServiceImpl<DcDrawInfoMapper, DcDrawInfoEntity> implements IDcDrawInfoService {

	@Override
	public List<DcDrawInfoEntity> checkExist(List<DcDrawInfoEntity> entities) {
		// Returns the mapper's result list as it is, with no filtering done here.
		return this.baseMapper.checkDcDrawInfoEntityList(entities);
	}
}
