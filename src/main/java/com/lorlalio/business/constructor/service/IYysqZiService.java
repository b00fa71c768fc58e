/*
 * Service contract for YysqZiEntity that adds nothing to the operations inherited from
 * IBaseService.
 */
package com.lorlalio.business.constructor.service;

import com.lorlalio.business.constructor.bean.YysqZiEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IYysqZiService extends IBaseService<YysqZiEntity> {

}
