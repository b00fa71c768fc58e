/*
 * Spring bean named winService that implements IWinService entirely through BaseServiceImpl. That
 * base class is typed to WinMapper and WinEntity, so its operations run through that mapper.
 */
package com.lorlalio.business.win.service.impl;

import com.lorlalio.business.win.bean.WinEntity;
import com.lorlalio.business.win.mapper.WinMapper;
import com.lorlalio.business.win.service.IWinService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("winService")
public class WinServiceImpl extends BaseServiceImpl<WinMapper, WinEntity> implements IWinService {

}
