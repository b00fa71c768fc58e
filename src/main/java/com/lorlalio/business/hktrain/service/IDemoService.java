/*
 * Service contract for DemoEntity that adds nothing to IBaseService.
 */
package com.lorlalio.business.hktrain.service;

import com.lorlalio.business.hktrain.bean.DemoEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IDemoService extends IBaseService<DemoEntity> {
}
