/*
 * Service for RecordReturnEntity that removes the record rows and their detail rows for one return
 * id. It deletes the header through its own mapper first, then the details through
 * IRecordReturnDetailService, and reports the pair as a single true.
 */
package com.lorlalio.business.zdssupbusiness.picout.service.impl;

import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnEntity;
import com.lorlalio.business.zdssupbusiness.picout.bean.RecordReturnEntity;
import com.lorlalio.business.zdssupbusiness.picout.mapper.RecordReturnMapper;
import com.lorlalio.business.zdssupbusiness.picout.service.IRecordReturnDetailService;
import com.lorlalio.business.zdssupbusiness.picout.service.IRecordReturnService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("recordReturnService")
public class RecordReturnServiceImpl extends BaseServiceImpl<RecordReturnMapper, RecordReturnEntity> implements IRecordReturnService {
	private Logger logger = LoggerFactory.getLogger(this.getClass());
	@Autowired
	private RecordReturnMapper mapper;

	/**
	 * This detail service is used only by deleteByPickReturnId, to clear the detail rows after the
	 * header rows.
	 */
	@Autowired
	private IRecordReturnDetailService detailService;

	@Override
	public void addRecord(PickReturnEntity entity) {
	}

	@Override
	public boolean deleteByPickReturnId(Long returnId) {
		mapper.deleteByPickReturnId(returnId);
		// The details are deleted after the header with no check in between; if this call throws,
		// the header delete has already been issued.
		detailService.deleteByPickReturnId(returnId);
		// The value is true whenever both calls return without throwing, whatever row counts they
		// affected.
		return true;
	}
}
