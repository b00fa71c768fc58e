/*
 * Exposes a REST lookup under api/archives that returns archive records for a batch of ids or
 * criteria. The body is passed straight to IArchivesService and its result is wrapped in a success
 * response, with no checks in this layer.
 */
package com.lorlalio.business.rmat.controller.api;

import com.lorlalio.business.rmat.service.IArchivesService;
import com.lorlalio.business.rmat.vo.ArchivesVO;
import com.lorlalio.business.rmat.vo.ArchivesVOS;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * <周转材档案API接口>
 *
 */
@RestController
@RequestMapping("/api/archives/")
@Api(value = "周转材档案API接口", tags = "周转材档案API接口")
public class ArchivesApi {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IArchivesService service;

    @ApiOperation("查询操作")
    @RequestMapping(value = "/queryIds", method = RequestMethod.POST)
    @ResponseBody
    CommonResponse<List<ArchivesVO>> queryIds(@RequestBody ArchivesVOS vos){
        // Any result from the service, including an empty list, comes back as a success response.
        return CommonResponse.success("查询成功！", service.queryIds(vos));
    }

}
