/*
 * Exposes HTTP endpoints for plan history records: save or update, detail by id, batch delete and
 * a paged list. Each handler converts between SchemePlanHistoryVO and SchemePlanHistoryEntity with
 * BeanMapper around a single call to the injected service. Results are wrapped in
 * CommonResponse.success with a fixed message. The service is the only state the handlers share.
 */
package com.lorlalio.business.scheme.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scheme.bean.SchemePlanHistoryEntity;
import com.lorlalio.business.scheme.service.ISchemePlanHistoryService;
import com.lorlalio.business.scheme.vo.SchemePlanHistoryVO;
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
@RequestMapping("schemePlanHistory")
public class SchemePlanHistoryController implements Serializable {


    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Spring injects this by field, so it is null in instances created outside the container.
     */
    @Autowired
    private ISchemePlanHistoryService service;

    /**
     * 功能描述: 保存或更新单据
     * @param saveorUpdateVO
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.scheme.vo.SchemePlanHistoryVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<SchemePlanHistoryVO> saveOrUpdate(@RequestBody SchemePlanHistoryVO saveorUpdateVO) {
        SchemePlanHistoryEntity entity = BeanMapper.map(saveorUpdateVO, SchemePlanHistoryEntity.class);
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after the save rather than echoing the request
        // VO, so any values the save wrote onto the entity are returned.
        SchemePlanHistoryVO vo = BeanMapper.map(entity, SchemePlanHistoryVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 功能描述: 查询详情数据
     * @param id
     * @return com.lorlalio.framework.core.response.CommonResponse<com.lorlalio.business.scheme.vo.SchemePlanHistoryVO>
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<SchemePlanHistoryVO> queryDetail(Long id) {
        SchemePlanHistoryEntity entity = service.selectById(id);
        SchemePlanHistoryVO vo = BeanMapper.map(entity, SchemePlanHistoryVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 功能描述: 删除单据
     * @param vos
     * @return com.lorlalio.framework.core.response.CommonResponse<java.lang.String>
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<SchemePlanHistoryVO> vos) {
        // Only the id of each posted VO is read. Two VOs with ids 3 and 7 become the list [3, 7];
        // all other fields are ignored.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 功能描述: 查询总集合
     * @param param
     * @return com.lorlalio.framework.core.response.CommonResponse<com.baomidou.mybatisplus.core.metadata.IPage<com.lorlalio.business.scheme.vo.SchemePlanHistoryVO>>
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<SchemePlanHistoryVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant filter comes from the invocation context rather than from the request body,
        // and is added as an equality parameter keyed tenantId.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SchemePlanHistoryEntity> page = service.queryPage(param, false);
        // A new page is built because the record type changes from entity to VO. It copies
        // current, size and total, and the records are filled in separately on the next line.
        IPage<SchemePlanHistoryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SchemePlanHistoryVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

}
