/*
 * Extends the generic IBaseService for linker access entities with six extra operations.
 * MatLinkerInviteController calls rejectBill with the pushed invite id whenever a synced invite
 * arrives in the 已驳回供方 status.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.linker.service;

import com.lorlalio.business.zdssupbusiness.sup.material.linker.bean.MatLinkerAccessEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.linker.vo.MatLinkerAccessVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IMatLinkerAccessService extends IBaseService<MatLinkerAccessEntity> {

    List<MatLinkerAccessVO> linkerSaveOrUpdate(MatLinkerAccessVO vo);

    List<MatLinkerAccessVO> detailList(Long id);

    String pushBill(MatLinkerAccessEntity bill);

    void checkLinkerBySupplier(MatLinkerAccessVO vo);

    MatLinkerAccessVO accessDetail(String supplierCode);

    void rejectBill(Long id);
}
