/*
 * Exposes HTTP endpoints under subAuditorSet for the per-project contract auditor setting. They
 * read a setting by id, build the setting for a project, page the contract-level detail rows of
 * the caller's tenant, and save a setting. Setting reads and writes go through
 * ISubAuditorSetService, while the paged list goes through ISubAuditorContractDetailService. Each
 * endpoint copies entities to VOs with BeanMapper and wraps the result in CommonResponse, and the
 * controller keeps no state of its own.
 */
package com.lorlalio.business.zdsmaterial.sub.fee.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubAuditorContractDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.bean.SubAuditorSetEntity;
import com.lorlalio.business.zdsmaterial.sub.fee.service.ISubAuditorContractDetailService;
import com.lorlalio.business.zdsmaterial.sub.fee.service.ISubAuditorSetService;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubAuditorContractDetailVO;
import com.lorlalio.business.zdsmaterial.sub.fee.vo.SubAuditorSetVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

import java.io.Serializable;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * @Description: 合同审核人设置
 */

@Controller
@RequestMapping("subAuditorSet")
public class SubAuditorSetController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Handles the setting header: loading by id, the per-project build and saving.
     */
    @Autowired
    private ISubAuditorSetService service;

    /**
     * Source of the paged list, because queryList pages detail rows rather than settings.
     */
    @Autowired
    private ISubAuditorContractDetailService contractDetailService;


    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubAuditorSetVO> queryDetail(Long id) {
        // Loads the setting by primary key, with the id bound from the request parameter of the
        // GET call.
        SubAuditorSetEntity entity = service.selectById(id);
        SubAuditorSetVO vo = BeanMapper.map(entity, SubAuditorSetVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/auditorSetByProjectId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SubAuditorSetVO> auditorSetByProjectId(Long projectId) {
        // Returns the service response unchanged, so an error response from the service, such as a
        // failed project lookup, reaches the client as it is.
        return service.auditorSetByProjectId(projectId);
    }

    /**
     * @Description: 查询表格数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SubAuditorContractDetailVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        //默认开启 租户查询条件
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SubAuditorContractDetailEntity> page = contractDetailService.queryPage(param, false);
        // Builds a new page with the same current, size and total, then fills it with VO copies of
        // the records, so the paging numbers stay those of the query.
        IPage<SubAuditorContractDetailVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<SubAuditorContractDetailVO> records = BeanMapper.mapList(page.getRecords(), SubAuditorContractDetailVO.class);
        pageData.setRecords(records);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SubAuditorSetVO> saveOrUpdate(@RequestBody SubAuditorSetVO saveOrUpdateVO) {
        SubAuditorSetEntity entity = BeanMapper.map(saveOrUpdateVO, SubAuditorSetEntity.class);
        service.saveOrUpdate(entity, false);
        // Maps back from the entity after the save call rather than returning the request VO, so
        // any field the save writes onto the entity appears in the response.
        SubAuditorSetVO vo = BeanMapper.map(entity, SubAuditorSetVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

}
