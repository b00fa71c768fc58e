/*
 * Declares a detail lookup that turns one record id into an OtherTalkRecordVO, on top of the
 * IBaseService operations.
 */
package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherTalkRecordEntity;
import com.lorlalio.business.tender.other.vo.OtherTalkRecordVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 其他生产资料采购谈判时间记录明细 服务类
 * </p>
 *
 */
public interface IOtherTalkRecordService extends IBaseService<OtherTalkRecordEntity> {

    OtherTalkRecordVO queryDetail(Long recordId);
}
