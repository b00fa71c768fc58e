/*
 * Spring MVC endpoints under riskCorrectionDetail. They convert between RiskCorrectionDetailVO and
 * RiskCorrectionDetailEntity with BeanMapper and pass the work to IRiskCorrectionDetailService.
 * Save and detail lookup map straight through, and delete sends only ids. The list and Excel
 * export endpoints both add a tenant filter from InvocationInfoProxy and an orgId filter built
 * from the child organizations that IOrgApi returns for the current org. Both therefore need a
 * tenant and an org in the invocation context. Export runs the same kind of query unpaged and
 * writes a workbook to the servlet response.
 */
package com.lorlalio.business.progress.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.progress.bean.RiskCorrectionDetailEntity;
import com.lorlalio.business.progress.service.IRiskCorrectionDetailService;
import com.lorlalio.business.progress.vo.RiskCorrectionDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("riskCorrectionDetail")
public class RiskCorrectionDetailController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IRiskCorrectionDetailService service;

    /**
     * 保存或修改单据
     * @param saveorUpdateVO
     * @return
     */
    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RiskCorrectionDetailVO> saveOrUpdate(@RequestBody RiskCorrectionDetailVO saveorUpdateVO){
        // The VO is copied into a new entity, and the entity is what gets saved. Mapping it back
        // afterwards lets any values the service wrote into it, such as a generated id, reach the
        // client.
        RiskCorrectionDetailEntity entity = BeanMapper.map(saveorUpdateVO, RiskCorrectionDetailEntity.class);
        service.saveOrUpdate(entity, false);
        RiskCorrectionDetailVO vo = BeanMapper.map(entity, RiskCorrectionDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 按ID查询详情数据
     * @param id
     * @return
     */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RiskCorrectionDetailVO> queryDetail(Long id){
        RiskCorrectionDetailEntity entity = service.selectById(id);
        RiskCorrectionDetailVO vo = BeanMapper.map(entity, RiskCorrectionDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除单据
     * @param vos
     * @return
     */
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RiskCorrectionDetailVO> vos){
        // Only the id of each posted VO is read; all other fields are ignored, and the ids go to
        // removeByIds as one list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 条件查询列表数据
     * @param param
     * @return
     */
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RiskCorrectionDetailVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();

        // put replaces any tenantId entry the client sent, so the list stays limited to the
        // caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //子集组织id集合
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<RiskCorrectionDetailEntity> page = service.queryPage(param, false);
        // A new Page carries over current, size and total, because the records change type from
        // entity to VO. Only the records themselves are converted.
        IPage<RiskCorrectionDetailVO> pageData =  new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RiskCorrectionDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 导出excel
     * @param param
     * @param response
     */
    @RequestMapping(value="/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 asks the service for every matching row instead of a single page, so
        // a large result is exported in full.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //子集组织id集合
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<RiskCorrectionDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows are handed to ExcelExport under the key "records", so the export must read them
        // by that name.
        beans.put("records", list);
        // The workbook is written straight to the HttpServletResponse, which is why the method
        // returns void.
        ExcelExport.getInstance().export("RiskCorrectionDetail-export.xlsx", beans, response);
    }

}
