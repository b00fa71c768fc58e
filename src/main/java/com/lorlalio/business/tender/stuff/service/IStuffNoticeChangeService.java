/*
 * Service contract for notice change rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffNoticeChangeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffNoticeChangeService extends IBaseService<StuffNoticeChangeEntity> {

}
