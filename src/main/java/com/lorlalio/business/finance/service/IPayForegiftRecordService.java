/*
 * Service contract over PayForegiftRecordEntity that declares nothing beyond IBaseService.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.PayForegiftRecordEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPayForegiftRecordService extends IBaseService<PayForegiftRecordEntity> {

}
