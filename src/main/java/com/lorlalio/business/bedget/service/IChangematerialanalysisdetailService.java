package com.lorlalio.business.bedget.service;

import com.lorlalio.business.change.bean.ChangematerialanalysisdetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * The service of Changematerialanalysisdetail; CRUD comes from IBaseService.
 */
public interface IChangematerialanalysisdetailService extends IBaseService<ChangematerialanalysisdetailEntity> {

}
