package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.RecordmaterialanalysisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordmaterialanalysis; CRUD comes from IBaseService.
 */
public interface IRecordmaterialanalysisService extends IBaseService<RecordmaterialanalysisEntity> {

}
