/*
 * Provides the NewsViewEntity service by extending BaseServiceImpl over NewsViewMapper, so every
 * operation is inherited. It is registered in Spring as newsViewService.
 */
package com.lorlalio.business.news.service.impl;

import com.lorlalio.business.news.bean.NewsViewEntity;
import com.lorlalio.business.news.mapper.NewsViewMapper;
import com.lorlalio.business.news.service.INewsViewService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("newsViewService")
public class NewsViewServiceImpl extends BaseServiceImpl<NewsViewMapper, NewsViewEntity> implements INewsViewService {

}
