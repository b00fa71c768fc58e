package com.lorlalio.business.zdsstore.service.impl;

import com.lorlalio.business.zdsstore.bean.HandleEntity;
import com.lorlalio.business.zdsstore.mapper.HandleMapper;
import com.lorlalio.business.zdsstore.service.IHandleService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * 盘点处理单：没有调用方的成员（其控制器与钩子不在任何部分）。
 */
@Service("handleService")
public class HandleServiceImpl extends BaseServiceImpl<HandleMapper, HandleEntity> implements IHandleService {

}
