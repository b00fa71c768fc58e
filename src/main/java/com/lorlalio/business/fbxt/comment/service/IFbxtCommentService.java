/*
 * Service contract for FbxtCommentEntity that adds nothing to IBaseService's generic operations.
 */
package com.lorlalio.business.fbxt.comment.service;

import com.lorlalio.business.fbxt.comment.bean.FbxtCommentEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IFbxtCommentService extends IBaseService<FbxtCommentEntity> {

}
