package com.lorlalio.business.bedget.service;

import com.lorlalio.business.bedget.bean.RecordsubpackagematerialanalysisEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Recordsubpackagematerialanalysis; CRUD comes from IBaseService.
 */
public interface IRecordsubpackagematerialanalysisService extends IBaseService<RecordsubpackagematerialanalysisEntity> {

}
