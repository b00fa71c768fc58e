/*
 * Service contract for GeneralDetailEntity records that adds nothing to IBaseService.
 */
package com.lorlalio.business.pro.income.service;

import com.lorlalio.business.pro.income.bean.GeneralDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IGeneralDetailService extends IBaseService<GeneralDetailEntity> {

}
