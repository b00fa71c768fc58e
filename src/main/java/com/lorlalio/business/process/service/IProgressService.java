/*
 * Progress service contract: base operations on ProgressEntity plus one lookup returning a
 * ProgressVO for an id.
 */
package com.lorlalio.business.process.service;

import com.lorlalio.business.process.bean.ProgressEntity;
import com.lorlalio.business.process.vo.ProgressVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProgressService extends IBaseService<ProgressEntity> {

    ProgressVO queryDetailByConDesc(Long id);
}
