/*
 * Adds to IBaseService a lookup of AccbookEntity by code, which AccbookServiceImpl scopes to the
 * current tenant.
 */
package com.lorlalio.business.accplat.config.service;

import com.lorlalio.business.accplat.config.bean.AccbookEntity;
import com.lorlalio.business.accplat.config.vo.AccbookVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAccbookService extends IBaseService<AccbookEntity> {

    AccbookVO getOneByCode(String code);
}
