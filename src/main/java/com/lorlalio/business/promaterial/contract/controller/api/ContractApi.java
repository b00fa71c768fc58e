/*
 * Exposes read-only GET endpoints under /api/contract/, each answering with CommonResponse.success
 * and a fixed success message. The target-result lookup goes through IContractService and logs its
 * input and output as JSON. The single-contract lookup turns the service's entity into a
 * ContractVO with BeanMapper. The two project queries call ContractMapper's SQL directly, without
 * the service.
 */
package com.lorlalio.business.promaterial.contract.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.promaterial.contract.mapper.ContractMapper;
import com.lorlalio.business.promaterial.contract.service.IContractService;
import com.lorlalio.business.promaterial.contract.vo.ContractVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/contract/")
public class ContractApi {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IContractService service;

    @Autowired
    private ContractMapper mapper;

    /**
     * Spring binds targetResultIdList from repeated or comma-separated request values, and because
     * the parameter is required it rejects a request without it before this method runs.
     */
    @ApiOperation(value = "根据定标参照id查询对应的合同")
    @RequestMapping(value = "/queryContractByTargetResultId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<SignContractVo>> queryContractByTargetResultId(@RequestParam(value = "targetResultIdList") List<String> targetResultIdList) {
        logger.info("根据定标结果id查询合同，查询参数：{}", JSONObject.toJSONString(targetResultIdList));
        List<SignContractVo> list = service.queryContractByTargetResultId(targetResultIdList);
        logger.info("根据定标结果id查询合同，查询结果：{}", JSONObject.toJSONString(list));
        return CommonResponse.success("查询成功", list);
    }

    /**
     * Reads one entity by id through the service and copies its properties into a ContractVO, so
     * callers get the view type rather than the entity.
     */
    @RequestMapping(value = "/queryContractById", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ContractVO> queryContractById(@RequestParam("id") Long id) {
        return CommonResponse.success("查询成功", BeanMapper.map(service.selectById(id), ContractVO.class));
    }

    /**
     * Returns contract ids from both contract tables for the project; the mapper's UNION merges an
     * id found in both into one.
     */
    @RequestMapping(value = "/queryContractByProjectId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<Long>> queryContractByProjectId(@RequestParam("projectId") Long projectId) {
        return CommonResponse.success("查询成功", mapper.queryContractByProjectId(projectId));
    }

    /**
     * The count comes straight from the mapper and is null when the project has no rows in either
     * table.
     */
    @RequestMapping(value = "/queryBpmNumByProjectId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Integer> queryBpmNumByProjectId(@RequestParam("projectId") Long projectId) {
        return CommonResponse.success("查询成功", mapper.queryBpmNumByProjectId(projectId));
    }

}
