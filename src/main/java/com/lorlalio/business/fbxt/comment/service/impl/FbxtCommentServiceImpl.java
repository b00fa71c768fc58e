/*
 * Registers the Spring service bean fbxtCommentService, which binds FbxtCommentMapper and
 * FbxtCommentEntity to BaseServiceImpl. Its operations all come from that generic base.
 */
package com.lorlalio.business.fbxt.comment.service.impl;

import com.lorlalio.business.fbxt.comment.bean.FbxtCommentEntity;
import com.lorlalio.business.fbxt.comment.mapper.FbxtCommentMapper;
import com.lorlalio.business.fbxt.comment.service.IFbxtCommentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("fbxtCommentService")
public class FbxtCommentServiceImpl extends BaseServiceImpl<FbxtCommentMapper, FbxtCommentEntity> implements IFbxtCommentService {

}
