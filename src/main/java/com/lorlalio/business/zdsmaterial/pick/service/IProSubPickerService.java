package com.lorlalio.business.zdsmaterial.pick.service;

import com.lorlalio.business.zdsmaterial.pick.bean.ProSubPickerEntity;
import com.lorlalio.business.zdsmaterial.pick.vo.ProSubPickerVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * Picker service; resultDelList takes entities, while the other calls take a VO or project id and
 * return CommonResponse.
 */
public interface IProSubPickerService extends IBaseService<ProSubPickerEntity> {

    CommonResponse<ProSubPickerVO> querySupByPhone(ProSubPickerVO vo);

    CommonResponse<ProSubPickerVO> accCoordination(ProSubPickerVO vo);

    void resultDelList(List<ProSubPickerEntity> list);

    CommonResponse<ProSubPickerVO> enablePickerSupAcc(Long projectId);
}
