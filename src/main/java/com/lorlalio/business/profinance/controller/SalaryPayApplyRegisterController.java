/*
 * Spring MVC endpoints under salaryPayApplyRegister that save, read, delete and page through
 * salary pay application records held by ISalaryPayApplyRegisterService. Each endpoint maps
 * between the VO and the entity with BeanMapper and hands the work to the service. The list is
 * filtered by tenant only, with no org-scope filter. Saving sets no bill code and no status
 * defaults.
 */
package com.lorlalio.business.profinance.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.profinance.bean.SalaryPayApplyRegisterEntity;
import com.lorlalio.business.profinance.service.ISalaryPayApplyRegisterService;
import com.lorlalio.business.profinance.vo.SalaryPayApplyRegisterVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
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
 * 工资支付申请登记
 */
@Controller
@RequestMapping("salaryPayApplyRegister")
public class SalaryPayApplyRegisterController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ISalaryPayApplyRegisterService service;

    @Autowired
    private SessionManager sessionManager;



    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SalaryPayApplyRegisterVO> saveOrUpdate(@RequestBody SalaryPayApplyRegisterVO saveOrUpdateVO) {
        // The incoming VO is mapped straight to the entity, so new and existing records take the
        // same path. The response is mapped back from the entity after the save.
        SalaryPayApplyRegisterEntity entity = BeanMapper.map(saveOrUpdateVO, SalaryPayApplyRegisterEntity.class);
        service.saveOrUpdate(entity, false);
        SalaryPayApplyRegisterVO vo = BeanMapper.map(entity, SalaryPayApplyRegisterVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SalaryPayApplyRegisterVO> queryDetail(Long id) {
        SalaryPayApplyRegisterEntity entity = service.selectById(id);
        SalaryPayApplyRegisterVO vo = BeanMapper.map(entity, SalaryPayApplyRegisterVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SalaryPayApplyRegisterVO> vos) {
        // Collects the id of each given VO and removes them all in one removeByIds call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }


    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SalaryPayApplyRegisterVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // The tenant id from the invocation context is the only filter added on the server side.
        // Any other filters come from the client's QueryParam.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));//租户标识

        IPage<SalaryPayApplyRegisterEntity> page = service.queryPage(param, false);
        // Copies the current page, size and total from the entity page so paging metadata survives
        // the mapping to VOs.
        IPage<SalaryPayApplyRegisterVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SalaryPayApplyRegisterVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

}
