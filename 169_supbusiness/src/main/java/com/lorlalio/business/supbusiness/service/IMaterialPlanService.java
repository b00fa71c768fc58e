/*
 * Service contract for material plans: save from an HTTP request with an uploaded file,
 * sign-status update and delete, beside generic IBaseService operations.
 */
package com.lorlalio.business.supbusiness.service;

import com.lorlalio.business.supbusiness.bean.MaterialPlanEntity;
import com.lorlalio.business.supbusiness.vo.MaterialPlanVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartFile;

public interface IMaterialPlanService extends IBaseService<MaterialPlanEntity> {

    boolean savePlan(HttpServletRequest request, MultipartFile uploadFile);

    MaterialPlanVO updateSignStatus(MaterialPlanVO materialPlanVO);

    /**
     * Takes the whole VO, not just an id.
     */
    Boolean delSupPLan(MaterialPlanVO vo);

}
