/*
 * Service contract for ProgressDetailEntity records that adds nothing to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.ProgressDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProgressDetailService extends IBaseService<ProgressDetailEntity> {

}
