/*
 * Service for OtherDetailEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.finance.service;

import com.lorlalio.business.finance.bean.OtherDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherDetailService extends IBaseService<OtherDetailEntity> {
}
