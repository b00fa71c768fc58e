package com.lorlalio.business.QRCode.mapper;

import com.lorlalio.business.QRCode.bean.QrCodeEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * 二维码申请编制Mapper接口， 服务于业务单据
 */

@Mapper
public interface QrCodeMapper extends BaseCrudMapper<QrCodeEntity> {
}
