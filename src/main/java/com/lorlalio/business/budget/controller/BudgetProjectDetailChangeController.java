/*
 * Exposes POST and GET endpoints under budgetProjectDetailChange to save, read, delete and page
 * BudgetProjectDetailChange records. Each handler converts the wire VO to the stored entity (or to
 * a list of ids), delegates to the injected service, maps the result back to VOs and wraps it in a
 * CommonResponse success message. The list query also pins the search to the caller's tenant
 * before paging.
 */
package com.lorlalio.business.budget.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.bean.BudgetProjectDetailChangeEntity;
import com.lorlalio.business.budget.service.IBudgetProjectDetailChangeService;
import com.lorlalio.business.budget.vo.BudgetProjectDetailChangeVO;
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
 * 目标成本
 * @description: 目标成本
 */
@Controller
@RequestMapping("budgetProjectDetailChange")
public class BudgetProjectDetailChangeController implements Serializable {

    private static final long serialVersionUID=1L;

	private Logger logger=LoggerFactory.getLogger(this.getClass());

    /**
     * Every handler delegates persistence and lookup to this service and keeps no state of its own
     * between requests.
     */
    @Autowired
    private IBudgetProjectDetailChangeService service;


    /**
     * 保存业务对象
     * @param saveorUpdateVO 业务VO对象
     * @return com.lorlalio.framework.core.response.CommonResponse<BudgetProjectDetailChangeVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BudgetProjectDetailChangeVO> saveOrUpdate(@RequestBody BudgetProjectDetailChangeVO
		saveorUpdateVO){
        // The VO is copied into a new entity because the service works on entities, not on the
        // request body.
        BudgetProjectDetailChangeEntity saveOrUpdateEntity = BeanMapper.map(saveorUpdateVO, BudgetProjectDetailChangeEntity.class);
        service.saveOrUpdate(saveOrUpdateEntity, false);
        // The response is mapped from the entity after the save rather than echoed from the
        // request, so whatever the service set on the entity during the save is what the caller
        // gets back.
        BudgetProjectDetailChangeVO vo = BeanMapper.map(saveOrUpdateEntity, BudgetProjectDetailChangeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     * @param id 业务主键
     * @return com.lorlalio.framework.core.response.CommonResponse<BudgetProjectDetailChangeVO>
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BudgetProjectDetailChangeVO> queryDetail(Long id){
        BudgetProjectDetailChangeEntity entity = service.selectById(id);
        // The service returns an entity, which is mapped to a VO here so the response has the same
        // shape that saveOrUpdate accepts and returns.
        BudgetProjectDetailChangeVO result = BeanMapper.map(entity, BudgetProjectDetailChangeVO.class);
        return CommonResponse.success("查询详情数据成功！", result);
    }

    /**
     * 删除业务对象
     * @param vos 删除VO对象
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BudgetProjectDetailChangeVO> vos) {
        // Only the id of each posted VO is read; the other fields are ignored, so a client may
        // send objects that contain nothing but ids.
        this.service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表数据
     * @param param 查询参数Query
     * @return com.lorlalio.framework.core.response.CommonResponse<com.baomidou.mybatisplus.core.metadata.IPage<BudgetProjectDetailChangeVO>>
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<BudgetProjectDetailChangeVO>> queryList(@RequestBody QueryParam param){
        param.getFuzzyFields();

        // Map put replaces any tenantId entry the client sent, so the eq filter always uses the
        // tenant id from the invocation context, not the request.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<BudgetProjectDetailChangeEntity> pageList = service.queryPage(param, false);

	    // A new page copies current, size and total from the entity page, so paging metadata
	    // survives the conversion; for example page 2, size 10, total 35 stays 2, 10, 35 and only
	    // the records are swapped for VOs on the next line.
	    IPage<BudgetProjectDetailChangeVO> pageData = new Page(pageList.getCurrent(),pageList.getSize(),pageList.getTotal());
        pageData.setRecords(BeanMapper.mapList(pageList.getRecords(), BudgetProjectDetailChangeVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
