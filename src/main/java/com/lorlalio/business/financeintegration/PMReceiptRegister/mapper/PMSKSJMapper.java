package com.lorlalio.business.financeintegration.PMReceiptRegister.mapper;

import com.lorlalio.business.financeintegration.PMReceiptRegister.bean.PMSKSJEntity;
import com.lorlalio.framework.skeleton.template.BaseCrudMapper;

import org.apache.ibatis.annotations.Mapper;

/**
 *
 * @Description: 项目收款数据
 */
@Mapper
public interface PMSKSJMapper extends BaseCrudMapper<PMSKSJEntity> {

}
