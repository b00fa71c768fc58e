/*
 * Service contract for RecordReturnEntity. It adds recording from a PickReturnEntity and a delete
 * by return id, which in RecordReturnServiceImpl also removes the detail rows.
 */
package com.lorlalio.business.zdssupbusiness.picout.service;

import com.lorlalio.business.zdssupbusiness.picout.bean.PickReturnEntity;
import com.lorlalio.business.zdssupbusiness.picout.bean.RecordReturnEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRecordReturnService extends IBaseService<RecordReturnEntity> {

	public void addRecord(PickReturnEntity entity);

	public boolean deleteByPickReturnId(Long returnId);

}
