/*
 * Registers the Spring bean "imageProgressService", which binds ImageProgressMapper to
 * ImageProgressEntity through BaseServiceImpl. It adds no members, so all of its behaviour is
 * inherited from that generic base class.
 */
package com.lorlalio.business.scene.service.impl;

import com.lorlalio.business.scene.bean.ImageProgressEntity;
import com.lorlalio.business.scene.mapper.ImageProgressMapper;
import com.lorlalio.business.scene.service.IImageProgressService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("imageProgressService")
public class ImageProgressServiceImpl extends BaseServiceImpl<ImageProgressMapper, ImageProgressEntity> implements IImageProgressService {
}
