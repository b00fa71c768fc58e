/*
 * Service contract for ReceiveQuteDetailEntity rows that adds nothing to the generic IBaseService
 * operations.
 */
package com.lorlalio.business.promaterial.finance.service;

import com.lorlalio.business.promaterial.finance.bean.ReceiveQuteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IReceiveQuteDetailService extends IBaseService<ReceiveQuteDetailEntity> {
}
