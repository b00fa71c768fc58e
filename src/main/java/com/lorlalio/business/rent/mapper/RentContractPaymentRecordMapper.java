package com.lorlalio.business.rent.mapper;

import com.lorlalio.business.rent.bean.RentContractPaymentRecordEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 设备租赁付款单附件信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RentContractPaymentRecordMapper extends BaseCrudMapper<RentContractPaymentRecordEntity> {

}
