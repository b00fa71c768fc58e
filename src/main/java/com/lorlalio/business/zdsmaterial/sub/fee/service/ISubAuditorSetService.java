package com.lorlalio.business.zdsmaterial.sub.fee.service;

import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubAuditorSetEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubAuditorSetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * @Description: 合同审核人设置
 */
public interface ISubAuditorSetService extends IBaseService<SubAuditorSetEntity> {

    /**
     * 根据项目查询审核人设置
     *
     * @param projectId
     * @return
     */
    CommonResponse<SubAuditorSetVO> auditorSetByProjectId(Long projectId);
}
