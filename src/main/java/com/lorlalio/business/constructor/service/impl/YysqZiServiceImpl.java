/*
 * Spring service for YysqZiEntity that binds IYysqZiService to the generic BaseServiceImpl, which
 * supplies all behaviour through YysqZiMapper; the bean is named yysqZiService.
 */
package com.lorlalio.business.constructor.service.impl;

import com.lorlalio.business.constructor.bean.YysqZiEntity;
import com.lorlalio.business.constructor.mapper.YysqZiMapper;
import com.lorlalio.business.constructor.service.IYysqZiService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("yysqZiService")
public class YysqZiServiceImpl extends BaseServiceImpl<YysqZiMapper, YysqZiEntity> implements IYysqZiService {

}
