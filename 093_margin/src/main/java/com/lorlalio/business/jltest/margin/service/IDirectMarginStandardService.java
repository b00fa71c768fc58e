/*
 * Service contract for DirectMarginStandardEntity that adds nothing to the operations inherited
 * from IBaseService.
 */
package com.lorlalio.business.jltest.margin.service;

import com.lorlalio.business.jltest.margin.bean.DirectMarginStandardEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDirectMarginStandardService extends IBaseService<DirectMarginStandardEntity> {

}
