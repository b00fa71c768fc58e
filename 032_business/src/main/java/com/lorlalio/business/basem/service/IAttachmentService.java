/*
 * Service contract for AttachmentEntity, taking all of its operations from IBaseService unchanged.
 */
package com.lorlalio.business.basem.service;

import com.lorlalio.business.basem.bean.AttachmentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAttachmentService extends IBaseService<AttachmentEntity> {

}
