/*
 * REST endpoints under proothercontractRelieve for termination agreements: save or update, detail
 * by id, bulk delete, and tenant-scoped paged listing. Saving carries all the rules. A new record
 * gets a generated bill code and unarchived filing status, the referenced contract must exist and
 * be performing, and only one agreement may exist per contract. Entities and VOs are converted
 * with BeanMapper in both directions, and saveOrUpdate returns the entity after these fields are
 * set.
 */
package com.lorlalio.business.steelstructure.proother.relieve.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.contractbase.filing.enums.FilingStatusEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractPerformanceStateEnum;
import com.lorlalio.business.steelstructure.proother.contract.bean.ProotherContractEntity;
import com.lorlalio.business.steelstructure.proother.contract.service.IProotherContractService;
import com.lorlalio.business.proother.relieve.bean.ContractRelieveEntity;
import com.lorlalio.business.steelstructure.proother.relieve.service.IProotherContractRelieveService;
import com.lorlalio.business.proother.relieve.vo.ContractRelieveVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * 其他合同解除协议
 */
@RestController
@RequestMapping(value="proothercontractRelieve")
public class ProotherContractRelieveController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    //单据编码前缀
    private static final String BILL_CODE = "OTH_REL";

    @Autowired
    private IProotherContractRelieveService service;

    @Autowired
    private IProotherContractService contractService;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    public CommonResponse<ContractRelieveVO> saveOrUpdate(@RequestBody ContractRelieveVO saveOrUpdateVO) {
        //转为实体
        ContractRelieveEntity entity = BeanMapper.map(saveOrUpdateVO, ContractRelieveEntity.class);
        // An id of null or 0 marks a new record. Only then is a bill code requested, built from
        // the OTH_REL prefix, the current tenant id and the submitted VO, so editing an existing
        // record keeps its code.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam =BillCodeParam.build(BILL_CODE,InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                // A failed code request aborts before anything is saved.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
            //设置未归档
            entity.setFilingStatus(FilingStatusEnum.未归档.getTypeCode());
        }
        // 查询合同 判断合同是否履约中
        ProotherContractEntity prootherContractEntity = contractService.selectById(entity.getContractId());
        if(prootherContractEntity != null && ContractPerformanceStateEnum.履约中.getStateCode().equals(prootherContractEntity.getPerformanceStatus())){
            //判断是否存在同合同下的解除协议 不能存在两条
            QueryParam param = new QueryParam();
            param.getParams().put("contract_id", new Parameter("eq",  entity.getContractId()));
            List<ContractRelieveEntity> list = service.queryList(param);
            // Any agreement on the same contract with a different id blocks the save. Editing id 7
            // when only 7 exists passes, while a new record, whose id is null or 0, fails as soon
            // as any agreement for that contract exists.
            if(list.stream().anyMatch(item -> !item.getId().equals(entity.getId()))){
                throw new BusinessException("一个合同只能有一份合同解除协议!");
            }
            //如果是正式 修改签收状态
            if(entity.getDraftType() == 1){
                entity.setSignatureStatus("1");
            }
            // The only save point, reached when the contract is performing and no other agreement
            // exists for it.
            service.saveOrUpdate(entity, false);
        }else{
            // 查询不到合同 或者合同状态 非履约中 抛出异常 不能保存
            throw new BusinessException("查询不到合同或合同状态非履约中！");
        }
        // Mapped from the entity so the response carries the generated bill code, the filing
        // status and any signature status set above.
        ContractRelieveVO vo = BeanMapper.map(entity, ContractRelieveVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public CommonResponse<ContractRelieveVO> queryDetail(Long id) {
        // Looks up the record by id and returns the mapped VO with no further checks.
        ContractRelieveEntity entity = service.selectById(id);
        ContractRelieveVO vo = BeanMapper.map(entity, ContractRelieveVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    public CommonResponse<String> delete(@RequestBody List<ContractRelieveVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (ContractRelieveVO vo : vos) {
            }
        }
        // Collects the id of each submitted VO and removes those records in one call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryList",method = RequestMethod.POST)
    public CommonResponse<IPage<ContractRelieveVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();
        // Puts a tenantId equality filter for the caller's tenant into the params, replacing any
        // tenantId entry the client sent, so the listing stays within the current tenant.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<ContractRelieveEntity> page = service.queryPage(param,false);
        // Rebuilds the page with the same current page, size and total, so only the record type
        // changes from entity to VO.
        IPage<ContractRelieveVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),ContractRelieveVO.class));
        return CommonResponse.success("查询列表数据成功！",pageData);
    }

    /**
     * Returns the response data. It throws BusinessException when isMustSuc is set and the call
     * failed, and a blank errMsg falls back to a generic RPC-failure message.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }
}
