/*
 * Declares the section service, which has only the operations inherited from IBaseService.
 */
package com.lorlalio.business.investmanage.service;

import com.lorlalio.business.investmanage.bean.SectionEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISectionService extends IBaseService<SectionEntity> {

}
