/*
 * Binds IBaseService to RentTalkRecordDetailEntity and declares no operations of its own beyond
 * it.
 */
package com.lorlalio.business.tender.rent.service;

import com.lorlalio.business.tender.rent.bean.RentTalkRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRentTalkRecordDetailService extends IBaseService<RentTalkRecordDetailEntity> {

}
