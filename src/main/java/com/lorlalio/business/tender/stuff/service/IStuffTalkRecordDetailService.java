/*
 * Service contract for talk record detail rows, adding nothing to IBaseService.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.stuff.bean.StuffTalkRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IStuffTalkRecordDetailService extends IBaseService<StuffTalkRecordDetailEntity> {

}
