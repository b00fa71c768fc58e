/*
 * Spring MVC controller serving JSON endpoints for supplementary rent agreements: saving, a
 * pre-entry check against the project's cost-closing state, conversion from a contract, detail
 * lookups, batch deletion and a tenant-filtered paged list. Save and delete both call
 * rentContractService.updateContractIsSupplementFlag with the main contract id, so the main
 * contract's flag tracks its supplements. Reads go through the supplement service and convert
 * entities to VOs with BeanMapper.
 */
package com.lorlalio.business.equipment.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.equipment.bean.SupplementRentContractEntity;
import com.lorlalio.business.equipment.mapper.RentContractMapper;
import com.lorlalio.business.equipment.service.IRentContractService;
import com.lorlalio.business.equipment.service.ISupplementRentContractService;
import com.lorlalio.business.equipment.vo.SupplementRentContractRecordVO;
import com.lorlalio.business.equipment.vo.SupplementRentContractVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 补充协议
 */
@Controller
@RequestMapping("supplementRentContract")
public class SupplementRentContractController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ISupplementRentContractService service;

    @Autowired
    private IRentContractService rentContractService;

    /**
     * Used directly only by checkmakedata, for the cost-closing count and date of a project.
     */
    @Autowired
    private RentContractMapper rentContractMapper;

    //保存
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SupplementRentContractVO> saveOrUpdate(@RequestBody SupplementRentContractVO saveorUpdateVO) {
        // The supplement is written before the flag refresh so that the refresh can see the new or
        // changed record. The main contract id comes from the request VO, not from the saved
        // result.
        SupplementRentContractVO vo = service.insertOrUpdate(saveorUpdateVO);
        rentContractService.updateContractIsSupplementFlag(saveorUpdateVO.getMainContractId());
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/checkmakedata", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> checkmakedata(@RequestParam("projectId") Long projectId) {
        //获取未审批数量
        Integer count = rentContractMapper.countClosing(projectId);
        // Any nonzero count of unapproved cost-closing estimates blocks entry, whatever the
        // closing date is.
        if(count != 0){
            throw new BusinessException("本项目下存在尚未过审的成本关门预估单，请先过审！");
        }
        //获取成本关门日期
        Date endtime = rentContractMapper.getCostClosingTime(projectId);
        Date now = new Date();
        // Date.compareTo returns 1 only when now is strictly later, so entry on the exact closing
        // instant passes. With a closing time of 12:00 and a request at 13:00, the request is
        // rejected. A null closing time means there is no deadline.
        if(endtime != null && now.compareTo(endtime)==1){//当前日期在成本关门日期之后
            throw new BusinessException("当前项目已不在成本关门期限内，无法新增补充协议！");
        }
        String message = "校验成功，允许录入！";
        return CommonResponse.success(message);
    }

    //补充协议合并数据转换新增
    @RequestMapping(value = "/addConvertByConId", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplementRentContractVO> addConvertByConId(Long contractId) {
        SupplementRentContractVO vo = service.addConvertByConId(contractId);
        return CommonResponse.success("新增转换数据成功！", vo);
    }

    //查询详情
    @RequestMapping(value = "/queryDetailRecord", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplementRentContractRecordVO> queryDetailRecord(Long id) {
        SupplementRentContractRecordVO vo = service.queryDetailRecord(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    //查询详情
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SupplementRentContractVO> queryDetail(Long id) {
        SupplementRentContractEntity entity = service.selectById(id);
        // The entity is mapped field by field onto the VO returned to the client.
        SupplementRentContractVO vo = BeanMapper.map(entity, SupplementRentContractVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    //删除
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SupplementRentContractVO> vos) {
        // Main contract ids are read before removal because the supplement rows can no longer be
        // loaded afterwards. ids[i] matches vos.get(i). When two supplements share a main
        // contract, its flag is refreshed twice.
        Long[] ids = new Long[vos.size()];
        for (int i = 0; i < ids.length; i++) {
            SupplementRentContractEntity entity = service.getById(vos.get(i).getId());
            ids[i] = entity.getMainContractId();
        }
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        // Runs after the removal so each flag reflects only the supplements that remain.
        for (int i = 0; i < ids.length; i++) {
            rentContractService.updateContractIsSupplementFlag(ids[i]);
        }
        return CommonResponse.success("删除成功！");
    }

    //查询列表
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SupplementRentContractVO>> queryList(@RequestBody QueryParam param) {

        param.getFuzzyFields();
        // The tenant filter overwrites any tenantId key sent by the client, so the list is always
        // limited to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SupplementRentContractEntity> page = service.queryPage(param, false);

        // The page is rebuilt with the same current page, size and total, and its records are
        // replaced by VOs. A query with 45 matches, page 2 and size 20 still reports current 2,
        // size 20 and total 45.
        IPage pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SupplementRentContractVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

}
