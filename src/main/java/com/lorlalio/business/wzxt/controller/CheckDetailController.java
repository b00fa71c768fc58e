/*
 * Exposes the checkDetail HTTP endpoints. Each one copies between CheckDetailVO and
 * CheckDetailEntity with BeanMapper, hands the work to ICheckDetailService and wraps the result in
 * a CommonResponse. The only state held is the injected service, so the four endpoints can be
 * called in any order. The list endpoint reads the tenant from InvocationInfoProxy and adds it as
 * a filter, so it relies on that context being set for the request.
 */
package com.lorlalio.business.wzxt.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.wzxt.bean.CheckDetailEntity;
import com.lorlalio.business.wzxt.service.ICheckDetailService;
import com.lorlalio.business.wzxt.vo.CheckDetailVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;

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
 * <p>Title: 控制器</p>
 * <p>Description: 控制器</p>
 */
@Controller
@RequestMapping("checkDetail")
public class CheckDetailController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Spring injects this service, and all four endpoints reach storage only through it.
     */
    @Autowired
    private ICheckDetailService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<CheckDetailVO> saveOrUpdate(@RequestBody CheckDetailVO saveorUpdateVO) {
        // The incoming VO becomes an entity so the service works on its storage type. The same
        // entity is mapped back at 47, so the response shows whatever the save wrote onto it.
        CheckDetailEntity entity = BeanMapper.map(saveorUpdateVO, CheckDetailEntity.class);
        service.saveOrUpdate(entity, false);
        CheckDetailVO vo = BeanMapper.map(entity, CheckDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CheckDetailVO> queryDetail(Long id) {
        // The id comes from the plain query parameter; whatever the service returns goes straight
        // to BeanMapper.
        CheckDetailEntity entity = service.selectById(id);
        CheckDetailVO vo = BeanMapper.map(entity, CheckDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<CheckDetailVO> vos) {
        // Only the id of each posted VO is read and the other fields are ignored. For example,
        // posting two VOs with ids 5 and 9 removes ids [5, 9].
        service.removeByIds(vos.stream().map(item -> item.getId()).collect(Collectors.toList()),true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<CheckDetailVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // An equality filter on tenantId with the caller's tenant limits the page to rows of that
        // tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<CheckDetailEntity> pageData = service.queryPage(param, false);
        // The paging figures are copied into a new MyBatis-Plus Page because the returned page
        // holds entities. The records are converted to VOs separately on the next line.
        IPage<CheckDetailVO> pageResult = new Page<>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        pageResult.setRecords(BeanMapper.mapList(pageData.getRecords(), CheckDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageResult);
    }

}
