/*
 * Service for change detail rows, limited to the generic operations of IBaseService.
 */
package com.lorlalio.business.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeDetailService extends IBaseService<ChangeDetailEntity> {
}
