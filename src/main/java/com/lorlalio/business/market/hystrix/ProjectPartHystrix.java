/*
 * Implements IProjectPartApi by answering saveOrUpdate with CommonResponse.error and a fixed
 * message, ignoring its argument, so a caller gets a failure result and nothing is stored.
 */
package com.lorlalio.business.market.hystrix;

import com.lorlalio.business.market.api.IProjectPartApi;
import com.lorlalio.business.market.vo.ProjectPartVO;
import com.lorlalio.framework.core.response.CommonResponse;

import org.springframework.stereotype.Component;

@Component
public class ProjectPartHystrix implements IProjectPartApi {

    /**
    * @Description 服务熔断处理: 修改或新增项目报备
    * @Param saveOrUpdateVO
    */
   @Override
   public CommonResponse<ProjectPartVO> saveOrUpdate(ProjectPartVO saveOrUpdateVO){
       return CommonResponse.error("网络问题,新增失败！");
   }
}
