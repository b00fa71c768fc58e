package com.lorlalio.business.dc.service.impl;

import com.lorlalio.business.dc.bean.DcChangemanageDrawinfoEntity;
import com.lorlalio.business.dc.mapper.DcChangemanageDrawinfoMapper;
import com.lorlalio.business.dc.service.IDcChangemanageDrawinfoService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 变更单与图纸关联信息表 服务实现类
 * </p>
 *
 */
@Service("dcChangemanageDrawinfoService")
public class DcChangemanageDrawinfoServiceImpl extends BaseServiceImpl<DcChangemanageDrawinfoMapper, DcChangemanageDrawinfoEntity> implements IDcChangemanageDrawinfoService {

}
