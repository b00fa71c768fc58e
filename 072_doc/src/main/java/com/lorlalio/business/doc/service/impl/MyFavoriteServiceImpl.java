/*
 * Registers a Spring service bean for MyFavoriteEntity that takes all its behavior from
 * BaseServiceImpl, bound to MyFavoriteMapper, and declares nothing further.
 */
package com.lorlalio.business.doc.service.impl;

import com.lorlalio.business.doc.bean.MyFavoriteEntity;
import com.lorlalio.business.doc.mapper.MyFavoriteMapper;
import com.lorlalio.business.doc.service.IMyFavoriteService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("myFavoriteService")
public class MyFavoriteServiceImpl extends BaseServiceImpl<MyFavoriteMapper, MyFavoriteEntity> implements IMyFavoriteService {
}
