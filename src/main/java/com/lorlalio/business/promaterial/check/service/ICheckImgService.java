package com.lorlalio.business.promaterial.check.service;

import com.lorlalio.business.promaterial.check.bean.CheckImgEntity;
import com.lorlalio.business.promaterial.check.mapper.CheckImgMapper;
import com.lorlalio.business.promaterial.check.service.ICheckImgService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.IBaseService;
import org.springframework.stereotype.Service;

/**
 * CheckImg service.
 */
public interface ICheckImgService extends IBaseService<CheckImgEntity> {
}
