/*
 * Service for RecordReturnDetailEntity built on BaseServiceImpl; it adds a delete of detail rows
 * by return id through its own injected mapper.
 */
package com.lorlalio.business.zdssupbusiness.picout.service.impl;

import com.lorlalio.business.zdssupbusiness.picout.bean.RecordReturnDetailEntity;
import com.lorlalio.business.zdssupbusiness.picout.mapper.RecordReturnDetailMapper;
import com.lorlalio.business.zdssupbusiness.picout.service.IRecordReturnDetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("recordReturnDetailService")
public class RecordReturnDetailServiceImpl extends BaseServiceImpl<RecordReturnDetailMapper, RecordReturnDetailEntity> implements IRecordReturnDetailService {

	/**
	 * This injected mapper carries the custom deleteByPickReturnId statement.
	 */
	@Autowired
	private RecordReturnDetailMapper mapper;

	@Override
	public boolean deleteByPickReturnId(Long returnId) {
		mapper.deleteByPickReturnId(returnId);
		// Returns true after the mapper call no matter how many rows were removed, including none.
		return true;
	}
}
