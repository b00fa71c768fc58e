/*
 * Spring component implementing IProjectSetApi that never saves anything; its only method always
 * returns an error response.
 */
package com.lorlalio.business.market.hystrix;

import com.lorlalio.business.market.api.IProjectSetApi;
import com.lorlalio.business.market.vo.ProjectSetVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class ProjectSetHystrix implements IProjectSetApi {

    @Override
    public CommonResponse<ProjectSetVO> saveOrUpdateProjectSetVO(ProjectSetVO projectPoolSetVO) {
        // The passed VO is ignored; the message reports a network problem and a failed update.
        return CommonResponse.error("网络问题，修改失败！");
    }
}
