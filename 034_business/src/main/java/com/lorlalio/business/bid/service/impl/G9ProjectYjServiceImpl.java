package com.lorlalio.business.bid.service.impl;

import com.lorlalio.business.bid.bean.G9ProjectYjEntity;
import com.lorlalio.business.bid.mapper.G9ProjectYjMapper;
import com.lorlalio.business.bid.service.IG9ProjectYjService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * @ClassName: G9ProjectYjServiceImpl
 * @Description:服务实现类
 */
@Service("g9ProjectYjService")
public class G9ProjectYjServiceImpl extends BaseServiceImpl<G9ProjectYjMapper, G9ProjectYjEntity> implements IG9ProjectYjService {
}
