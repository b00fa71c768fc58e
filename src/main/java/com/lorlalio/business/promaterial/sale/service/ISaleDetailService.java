/*
 * Service contract for sale detail rows, adding nothing beyond the generic IBaseService
 * operations.
 */
package com.lorlalio.business.promaterial.sale.service;

import com.lorlalio.business.promaterial.sale.bean.SaleDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISaleDetailService extends IBaseService<SaleDetailEntity> {

}
