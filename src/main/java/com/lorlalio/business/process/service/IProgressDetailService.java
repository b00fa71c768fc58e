/*
 * Progress detail service contract that adds nothing beyond the base service's generic operations
 * on ProgressDetailEntity.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.ProgressDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProgressDetailService extends IBaseService<ProgressDetailEntity> {
}
