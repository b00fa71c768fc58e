/*
 * Service contract for ProgressEntity records that adds nothing to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ProgressEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProgressService extends IBaseService<ProgressEntity> {

}
