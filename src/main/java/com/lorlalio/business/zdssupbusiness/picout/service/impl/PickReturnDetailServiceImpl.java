/*
 * Reads and deletes the lines of a pick return by their pid. It runs as the bean
 * pickReturnDetailService, the name that PickReturnEntity's @SubEntity gives.
 */
package com.lorlalio.business.zdssupbusiness.picout.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnDetailEntity;
import com.lorlalio.business.zdssupbusiness.picout.mapper.PickReturnDetailMapper;
import com.lorlalio.business.zdssupbusiness.picout.service.IPickReturnDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * The rows of a return of picked material (pid: the return's id).
 */
@Service("pickReturnDetailService")
public class PickReturnDetailServiceImpl extends BaseServiceImpl<PickReturnDetailMapper, PickReturnDetailEntity> implements IPickReturnDetailService {

	/**
	 * The argument is matched against the pid column, so pass the return's id. An id with no lines
	 * yields an empty list.
	 */
	@Override
	public List<PickReturnDetailEntity> getAllByDeliveryId(Long deliveryId) {
		return super.list(new QueryWrapper<PickReturnDetailEntity>().eq("pid", deliveryId));
	}

	/**
	 * Deletion goes through the mapper's own deleteByPickReturnId statement rather than a query
	 * wrapper.
	 */
	@Override
	public void deleteByPickReturnId(Long returnId) {
		baseMapper.deleteByPickReturnId(returnId);
	}
}
