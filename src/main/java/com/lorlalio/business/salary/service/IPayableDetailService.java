/*
 * Generic CRUD service for PayableDetailEntity rows, declaring nothing beyond IBaseService.
 */
package com.lorlalio.business.salary.service;

import com.lorlalio.business.salary.bean.PayableDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayableDetailService extends IBaseService<PayableDetailEntity> {
}
