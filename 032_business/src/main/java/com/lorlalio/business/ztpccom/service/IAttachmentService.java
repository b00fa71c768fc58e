/*
 * Service contract for attachment records that extends the base service with a lookup returning
 * attachments for a parameter map.
 */
package com.lorlalio.business.ztpccom.service;

import com.lorlalio.business.ztpccom.bean.AttachmentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;
import java.util.Map;

public interface IAttachmentService extends IBaseService<AttachmentEntity> {
    List<AttachmentEntity> getFileId(Map<String, Object> params);
}
