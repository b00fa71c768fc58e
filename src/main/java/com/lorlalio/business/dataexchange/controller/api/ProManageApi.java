/*
 * REST endpoint at /api/proManage/queryProManageInfo that passes the list from
 * IProManageService.queryProManageInfo straight into a success CommonResponse with a fixed
 * message, without filtering or paging.
 */
package com.lorlalio.business.dataexchange.controller.api;

import com.lorlalio.business.dataexchange.service.IProManageService;
import com.lorlalio.business.dataexchange.vo.ProManageVO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/proManage/")
public class ProManageApi {

    @Autowired
    private IProManageService proManageService;

    @RequestMapping("queryProManageInfo")
    public CommonResponse<List<ProManageVO>> queryConstructorInfo(){
        List<ProManageVO> vo = proManageService.queryProManageInfo();
        return CommonResponse.success("查询成功！", vo);
    }
}
