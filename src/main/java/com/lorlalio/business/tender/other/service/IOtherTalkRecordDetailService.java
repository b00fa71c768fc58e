package com.lorlalio.business.tender.other.service;

import com.lorlalio.business.tender.other.bean.OtherTalkRecordDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * <p>
 * 其他生产资料采购列表开始商品明细 服务类
 * </p>
 *
 */
public interface IOtherTalkRecordDetailService extends IBaseService<OtherTalkRecordDetailEntity> {

}
