/*
 * REST endpoints that other services call to update a contract's performance status, fetch its
 * link URL, read settled amounts for a supplier, and list contracts by award result ids. Most
 * handlers delegate to the contract service and wrap the result in a CommonResponse. The amount
 * query instead resolves the current org's children through the org API and passes their ids to
 * the settle mapper. The injected beans are the only state the class holds.
 */
package com.lorlalio.business.steelstructure.prosub.prosub.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.prosub.vo.ContractVO;
import com.lorlalio.business.prosub.vo.SourceBliVO;
import com.lorlalio.business.steelstructure.prosub.prosub.service.IContractService;
import com.lorlalio.business.steelstructure.prosub.settle.mapper.SettleMapper;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@RestController
@RequestMapping
public class ContractApiController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IContractService service;

    @Autowired
    private SettleMapper settleMapper;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Only the id of the posted VO is used; every other field is ignored.
     */
    @PostMapping("/api/contract/updatePerformanceStatusById")
    public CommonResponse<ContractVO> updatePerformanceStatusById(@RequestBody ContractVO vo) {
        // The service reports the outcome as a boolean. A false result produces an error response
        // rather than an exception, so callers must check the response status.
        if (service.updatePerformanceStatusById(vo.getId())) {
            return CommonResponse.success("修改合同履约状态成功！");
        }
        return CommonResponse.error("修改合同履约状态失败！");
    }


    @GetMapping("/api/contract/getLinkUrl")
    public CommonResponse<String> getLinkUrl(@RequestParam("contractId") Long contractId) {
        // A null link is still wrapped in a success response.
        String linkUrl = service.getLinkUrl(contractId);
        return CommonResponse.success("查询合同穿透URL成功！", linkUrl);
    }

    /**
     * @Description 此方法用于合同池中同步合同的履约状态
     */
    @PostMapping("/api/contract/updatePerformanceStatusByContractId")
    public CommonResponse<ContractVO> updatePerformanceStatusByContractId(@RequestBody ContractVO vo) {
        // The full incoming VO is logged as JSON before the update, so each synced payload can be
        // traced.
        logger.info("接收合同同步数据: {}", JSONObject.toJSONString(vo));
        ContractVO resp = service.updatePerformanceStatusByContractId(vo);
        // There is no error branch here: the service's VO is returned as a success, and failures
        // surface only as exceptions.
        return CommonResponse.success("更新合同池中合同的履约状态成功", resp);
    }

    /**
     * 根据范围 查询金额
     */
    @GetMapping("/api/contract/getSourceBliVO")
    @ResponseBody
    CommonResponse<SourceBliVO> getSourceBliVO(@RequestParam("supplierId") Long supplierId, @RequestParam(value = "dateIn", required = false) String dateIn) {
        // The org id comes from the current invocation context, so the result depends on the
        // calling org. The org API's child list is mapped down to ids only.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        // dateIn is optional and reaches the mapper as null when it is omitted.
        SourceBliVO vo = settleMapper.getSourceBliVO(supplierId, orgIds , dateIn);
        return CommonResponse.success("查询成功", vo);
    }

    /**
     * 根据定标的id集合查询合同的集合
     */
    @GetMapping("/api/contract/queryContractByTargetResultId")
    @ResponseBody
    CommonResponse<List<SignContractVo>> queryContractByTargetResultId(@RequestParam("targetResultIdList") List<String> targetResultIdList) {
        // The parameter is required, so Spring rejects a request that omits it. An empty list
        // skips the service call and returns an error response instead.
        if (CollectionUtils.isNotEmpty(targetResultIdList)) {
            logger.info("接收定标id集合数据：{}", JSONObject.toJSONString(targetResultIdList));
            List<SignContractVo> signContractVoList = service.queryContractByTargetResultId(targetResultIdList);
            return CommonResponse.success("根据招标id查询合同集合成功！", signContractVoList);
        }
        return CommonResponse.error("请传入正确的定标id集参数！");
    }

}
