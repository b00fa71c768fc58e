/*
 * Serves repair lines as JSON under the repairInfo path, with endpoints to save, read one, delete
 * and list a page. Each handler converts between RepairInfoVO and RepairInfoEntity with BeanMapper
 * and hands the persistence work to the injected IRepairInfoService. Results are wrapped in a
 * CommonResponse with a fixed success message. The list query is always narrowed to the tenant of
 * the current invocation.
 */
package com.lorlalio.business.xmwb.repair.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.xmwb.repair.bean.RepairInfoEntity;
import com.lorlalio.business.xmwb.repair.service.IRepairInfoService;
import com.lorlalio.business.xmwb.repair.service.IRepairService;
import com.lorlalio.business.xmwb.repair.vo.RepairInfoVO;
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
@RequestMapping("repairInfo")
public class RepairInfoController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IRepairService repairservice;

    /**
     * The service is used by all four handlers.
     */
    @Autowired
    private IRepairInfoService service;

    @RequestMapping(value = "/saveOrUpdate",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RepairInfoVO> saveOrUpdate(@RequestBody RepairInfoVO saveOrUpdateVO) {
        RepairInfoEntity entity = BeanMapper.map(saveOrUpdateVO,RepairInfoEntity.class);
        // The entity is saved in place, so mapping it back afterwards lets the response carry any
        // fields the save wrote onto it.
        service.saveOrUpdate(entity, false);
        RepairInfoVO vo = BeanMapper.map(entity, RepairInfoVO.class);
        return CommonResponse.success("保存或修改单据成功！" , vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RepairInfoVO> queryDetail(Long id) {
        // Spring binds id from the request parameter of the same name. A missing parameter leaves
        // it null, and the lookup result goes to BeanMapper without a null check.
        RepairInfoEntity entity = service.selectById(id);
        RepairInfoVO vo = BeanMapper.map(entity, RepairInfoVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete",method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RepairInfoVO> vos) {
        // Only the id of each posted VO is used; every other field in the body is ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RepairInfoVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // put replaces any tenantId condition sent by the client with an equality match on the
        // tenant from the invocation context.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<RepairInfoEntity> page = service.queryPage(param, false);
        // The page numbers are copied and only the records are remapped. For example, page 2 of
        // size 10 with total 35 keeps those three values and carries up to 10 converted records.
        IPage<RepairInfoVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RepairInfoVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
