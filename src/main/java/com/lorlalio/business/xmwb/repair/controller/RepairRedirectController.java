/*
 * Serves redirect rows as JSON under the repairRedirect path, with the same four operations as the
 * repair line controller: save, detail, delete and paged list. Requests are mapped from
 * RepairRedirectVO to RepairRedirectEntity with BeanMapper and passed to IRepairRedirectService.
 * Results are mapped back to VOs and wrapped in a CommonResponse. Listing always adds a tenant
 * filter taken from the invocation context, so the client cannot choose the tenant.
 */
package com.lorlalio.business.xmwb.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.xmwb.repair.bean.RepairRedirectEntity;
import com.lorlalio.business.xmwb.repair.service.IRepairRedirectService;
import com.lorlalio.business.xmwb.repair.vo.RepairRedirectVO;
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

@Controller
@RequestMapping("repairRedirect")
public class RepairRedirectController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    /**
     * The one collaborator: each handler delegates to this service and adds no rules of its own.
     */
    @Autowired
    private IRepairRedirectService service;

    @RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RepairRedirectVO> saveOrUpdate(@RequestBody RepairRedirectVO saveOrUpdateVO) {
        RepairRedirectEntity entity = BeanMapper.map(saveOrUpdateVO,RepairRedirectEntity.class);
        // Saving works on the mapped entity, and the response is rebuilt from that same object
        // after the call rather than from the request body.
        service.saveOrUpdate(entity, false);
        RepairRedirectVO vo = BeanMapper.map(entity, RepairRedirectVO.class);
        return CommonResponse.success("保存或修改单据成功！" , vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RepairRedirectVO> queryDetail(Long id) {
        // The id comes from the query string by parameter name. If no row matches, the looked-up
        // value is passed on to BeanMapper as is.
        RepairRedirectEntity entity = service.selectById(id);
        RepairRedirectVO vo = BeanMapper.map(entity, RepairRedirectVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RepairRedirectVO> vos) {
        // The ids are collected in request order. Ids repeated in the body are passed on as
        // repeats, because no de-duplication happens here.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RepairRedirectVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // A tenantId key supplied in the request is overwritten here, so the query filters on the
        // tenant of the current invocation.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<RepairRedirectEntity> page = service.queryPage(param, false);
        // A new page object keeps current, size and total from the entity page. Its records are
        // then replaced with VO copies, one per entity, in the same order.
        IPage<RepairRedirectVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RepairRedirectVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
