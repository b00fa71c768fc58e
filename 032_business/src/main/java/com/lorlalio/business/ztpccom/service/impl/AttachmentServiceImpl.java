/*
 * Spring bean named "attachmentService" that serves the attachment contract by passing the
 * caller's map straight to the mapper's selectBySourceId query and returning its rows, with no
 * checks or changes in between.
 */
package com.lorlalio.business.ztpccom.service.impl;

import com.lorlalio.business.ztpccom.bean.AttachmentEntity;
import com.lorlalio.business.ztpccom.mapper.AttachmentMapper;
import com.lorlalio.business.ztpccom.service.IAttachmentService;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("attachmentService")
public class AttachmentServiceImpl extends BaseServiceImpl<AttachmentMapper, AttachmentEntity> implements IAttachmentService {

    @Autowired
    private AttachmentMapper attachmentMapper;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Keys in the map must be the ones the mapped statement reads under "params"; whatever list
     * the mapper returns is passed back unchanged.
     */
    @Override
    public List<AttachmentEntity> getFileId(Map<String, Object> params) {

        List<AttachmentEntity> attachmentEntityPage = attachmentMapper.selectBySourceId(params);

        return attachmentEntityPage;
    }
}
