/*
 * Service contract for the default-signature child rows. It offers a bulk delete by ids, the
 * default seal name of a single signing unit, and view rows for several units.
 */
package com.lorlalio.business.signaturemanage.service;

import com.lorlalio.business.signaturemanage.bean.SignatureSettingSubEntity;
import com.lorlalio.business.signaturemanage.vo.SignatureSettingSubVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

import org.apache.ibatis.annotations.Param;

/**
 * <p>
 * 默认签章子表  服务类
 * </p>
 *
 *
 */
public interface ISignatureSettingSubService extends IBaseService<SignatureSettingSubEntity> {

    void deleteUserByIdList(@Param("idList") List<Long> idList);

    String getDefaultSealName(Long signUnitId);

    /**
     * The second argument is named isTen here, while the mapper method of the same name calls its
     * second parameter sourceStatus.
     */
    List<SignatureSettingSubVO> getByUnitIds(List<Long> unitIds, String isTen);
}
