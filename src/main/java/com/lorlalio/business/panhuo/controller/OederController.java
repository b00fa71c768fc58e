/*
 * Exposes the order records as JSON endpoints under "oeder" that convert between the
 * request-facing OederVO and the stored OederEntity with BeanMapper, handing all persistence to
 * IOederService. Save, detail, delete and list calls are independent of one another and share no
 * state beyond the injected service. The list endpoint alone adds a tenant filter before querying.
 */
package com.lorlalio.business.panhuo.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.panhuo.bean.OederEntity;
import com.lorlalio.business.panhuo.service.IOederService;
import com.lorlalio.business.panhuo.vo.OederVO;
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
@RequestMapping("oeder")
public class OederController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IOederService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<OederVO> saveOrUpdate(@RequestBody OederVO saveorUpdateVO) {
        OederEntity entity = BeanMapper.map(saveorUpdateVO, OederEntity.class);
        service.saveOrUpdate(entity, false);
        // The entity is mapped back only after the service call, so the returned VO carries its
        // state after saving rather than the raw request body.
        OederVO vo = BeanMapper.map(entity, OederVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<OederVO> queryDetail(Long id) {
        OederEntity entity = service.selectById(id);
        // The entity from selectById is mapped as is, so whatever the service returns for an
        // unknown id decides the response data.
        OederVO vo = BeanMapper.map(entity, OederVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<OederVO> vos) {
        // Only the ids of the posted VOs are used; an empty list yields an empty id list for the
        // service.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<OederVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant condition is set last, so it overrides any tenantId entry the client put in
        // the params.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<OederEntity> page = service.queryPage(param, false);
        // The page metadata is copied into a new Page because the records change type; the
        // converted records are set afterwards.
        IPage<OederVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), OederVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
