/*
 * Spring service for attachments that binds AttachmentMapper and AttachmentEntity into
 * BaseServiceImpl and adds no behaviour of its own, so all methods come from the base class.
 */
package com.lorlalio.business.basem.service.impl;

import com.lorlalio.business.basem.bean.AttachmentEntity;
import com.lorlalio.business.basem.mapper.AttachmentMapper;
import com.lorlalio.business.basem.service.IAttachmentService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Registered under the explicit bean name attachmentService, so injection or lookup by that name
 * resolves to this class.
 */
@Service("attachmentService")
public class AttachmentServiceImpl extends BaseServiceImpl<AttachmentMapper, AttachmentEntity> implements IAttachmentService {

}
