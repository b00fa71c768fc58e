/*
 * Types the generic IBaseService to InnerjudgeEntity and declares no methods of its own.
 */
package com.lorlalio.business.profillreport.service;

import com.lorlalio.business.profillreport.bean.InnerjudgeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IInnerjudgeService extends IBaseService<InnerjudgeEntity> {
}
