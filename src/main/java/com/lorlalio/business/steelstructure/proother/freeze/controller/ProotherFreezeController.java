/*
 * Web endpoints under prootherfreeze for freeze/unfreeze bills of other contracts: save, detail,
 * delete, paged list and a contract performance-status check. Saving converts the incoming
 * FreezeVO to a FreezeEntity. For a new bill, it first fetches a bill code and refuses to proceed
 * while the same contract already has a matching bill in a not-yet-effective state. The bill
 * endpoints delegate storage to IProotherFreezeService and map entities back to FreezeVO with
 * BeanMapper. The status check instead reads the contract through IProotherContractService.
 */
package com.lorlalio.business.steelstructure.proother.freeze.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.proother.freeze.bean.FreezeEntity;
import com.lorlalio.business.steelstructure.proother.freeze.service.IProotherFreezeService;
import com.lorlalio.business.steelstructure.proother.freeze.vo.FreezeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 其他合同 冻结/解冻
 */
@Controller
@RequestMapping("prootherfreeze")
public class ProotherFreezeController implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Rule code passed to the bill-code service to generate codes for new freeze bills.
     */
    private static final String BILL_CODE = "OTH_FRE"; // 单据编码

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IProotherFreezeService service;

    @Autowired
    private IProotherContractService contractService;

    /**
     * 保存或修改
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<FreezeVO> saveOrUpdate(@RequestBody FreezeVO saveorUpdateVO) {
        FreezeEntity entity = BeanMapper.map(saveorUpdateVO, FreezeEntity.class);
        // A null id marks a new bill, and only then are a code generated and the duplicate check
        // run. Edits take their bill code from the submitted VO.
        if(entity.getId() == null){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code request aborts with a BusinessException before anything is saved or
            // checked.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            // 判断当前合同下是否存在冻结/解冻中的合同
            QueryParam queryParam = new QueryParam();
            // The duplicate check matches on both the contract and the performance status carried
            // by the new bill. A pending bill with a different performance status therefore does
            // not block this one.
            queryParam.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
            queryParam.getParams().put("performanceStatus", new Parameter("eq", entity.getPerformanceStatus()));
            // 未生效的单据状态
            List<Integer> list = new ArrayList<>();
            list.add(0);
            list.add(2);
            list.add(5);
            // States 0, 2 and 5 form the not-yet-effective set. An existing bill in any of them,
            // for example state 2, makes the save throw.
            queryParam.getParams().put("billState", new Parameter("in", list));
            // 判断其是否存在未生效的合同解冻/冻结单据
            List<FreezeEntity> freezeEntities = service.queryList(queryParam);
            if(!freezeEntities.isEmpty()){
                throw new BusinessException("当前合同下有未生效的冻结/解冻 单不能再次发起冻结/解冻请求");
            }
        }
        // 单据状态
        entity.setBillState(0);
        service.saveOrUpdate(entity, false);
        FreezeVO vo = BeanMapper.map(entity, FreezeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情数据
     */
    @RequestMapping(value = "/queryDetail",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<FreezeVO> queryDetail(Long id) {
        FreezeEntity entity = service.selectById(id);
        FreezeVO vo = BeanMapper.map(entity, FreezeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除信息
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<FreezeVO> vos) {
        // Only the ids of the submitted VOs are used; all other VO fields are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页查询列表数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<FreezeVO>> queryList(@RequestBody QueryParam param) {
        // Puts the caller's tenant into the tenantId filter, replacing any value the client sent
        // under that key.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Adds newest-first ordering by create_time to whatever order entries the client supplied.
        param.getOrderMap().put("create_time","desc");
        IPage<FreezeEntity> page = service.queryPage(param, false);
        // Builds a new page with the same current page, size and total, then fills it with the
        // records converted to FreezeVO, because the response type is a page of FreezeVO.
        IPage<FreezeVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), FreezeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 查询合同的履约状态
     */
    @RequestMapping(value = "/getContractPerformanceStatus",method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> getContractPerformanceStatus(Long contractId){
        ProotherContractEntity prootherContractEntity = contractService.selectById(contractId);
        // Success requires both the contract and its performance status to exist. The status
        // string is returned as the response data so the caller can decide whether a freeze bill
        // may be added.
        if (null != prootherContractEntity && null != prootherContractEntity.getPerformanceStatus()) {
            return CommonResponse.success("校验通过，该合同可以新增冻结单！", prootherContractEntity.getPerformanceStatus());
        }
        return CommonResponse.error("校验失败，找不到合同或合同状态为空！");
    }
}
