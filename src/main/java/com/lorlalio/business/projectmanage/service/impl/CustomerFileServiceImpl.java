package com.lorlalio.business.projectmanage.service.impl;

import com.lorlalio.business.projectmanage.bean.CustomerFileEntity;
import com.lorlalio.business.projectmanage.mapper.CustomerFileMapper;
import com.lorlalio.business.projectmanage.service.ICustomerFileService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 客户文件实现类
 * </p>
 *
 */
@Service("customerFileService")
public class CustomerFileServiceImpl extends BaseServiceImpl<CustomerFileMapper, CustomerFileEntity> implements ICustomerFileService {

}
