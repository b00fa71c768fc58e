/*
 * Service contract for BillAccbookSetEntity with no methods beyond those in IBaseService.
 */
package com.lorlalio.business.accplat.config.service;

import com.lorlalio.business.accplat.config.bean.BillAccbookSetEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBillAccbookSetService extends IBaseService<BillAccbookSetEntity> {
}
