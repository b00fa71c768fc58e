/*
 * Service contract for JzsEntity; JzsServiceImpl treats the first argument of queryConstructorInfo
 * as a one-based page number, not as an offset.
 */
package com.lorlalio.business.dataexchange.service;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.lorlalio.business.dataexchange.bean.JzsEntity;
import com.lorlalio.business.dataexchange.vo.JzsVo;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IJzsService extends IBaseService<JzsEntity>{

    IPage<List<JzsVo>> queryConstructorInfo(Integer begin, Integer pageSize);
}
